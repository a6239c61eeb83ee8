/*
 * Shows one intro image, chosen by an index that newInstance stores in the arguments bundle;
 * onCreateView reads the index back to pick from slideImages.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnedex.Hdmovielivestream.R;

public class IntroFragment extends Fragment {

    /**
     * Four drawables, so the indexes that select an image are 0 to 3.
     */
    Integer[] slideImages = {
            R.drawable.mobile_intro_1,
            R.drawable.mobile_intro_2,
            R.drawable.mobile_intro_3,
            R.drawable.mobile_intro_4,
    };
    ImageView slideImage;

    public static IntroFragment newInstance(int layoutId) {
        IntroFragment introFragment = new IntroFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutid", layoutId);
        introFragment.setArguments(bundle);
        return introFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bhurlokaya_fragment_intro, container, false);
        slideImage = view.findViewById(R.id.image_intro);
        // Reads the index saved by newInstance and uses it directly as the array position:
        // newInstance(2) shows mobile_intro_3.
        slideImage.setImageResource(slideImages[getArguments().getInt("layoutid", -1)]);
        return view;
    }
}
