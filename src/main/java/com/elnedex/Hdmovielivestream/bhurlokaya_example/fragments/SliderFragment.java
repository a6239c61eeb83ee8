/*
 * Shows HomeFragment's slider entries in a ViewPager, one page each with a title and an image. A
 * tap on a page opens VideoPlay with that entry's URL, title and image. The adapter is created
 * inline and works from the list the fragment captured when its view was created.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.VideoPlay;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.SliderItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * HomeFragment's slider entries as swipeable pages; a page plays its video.
 */
public class SliderFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bhurlokaya_fragment_slider, container, false);
        ViewPager pager = view.findViewById(R.id.slider_pager);
        // The entries loaded for this slider; a later HomeFragment puts a new list in the field.
        final ArrayList<SliderItem> sliderItems = HomeFragment.sliderItems;
        // The adapter creates each page when the pager asks for it, and removes it when the pager
        // drops it.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Counts the captured list, so entries added to it later only appear once the
                // adapter is notified.
                return sliderItems.size();
            }

            @Override
            public boolean isViewFromObject(View page, Object object) {
                // Pages are returned from instantiateItem as their own key objects, so an identity
                // check is enough.
                return page == object;
            }

            @Override
            public Object instantiateItem(ViewGroup pagerView, int position) {
                final SliderItem item = sliderItems.get(position);
                // Inflated without attaching, because PagerAdapter expects instantiateItem to add
                // the page to the container itself, which happens below.
                View page = LayoutInflater.from(getActivity()).inflate(R.layout.bhurlokaya_item_slider, pagerView, false);
                ((TextView) page.findViewById(R.id.slider_title)).setText(item.getTitle());
                // The image path is relative, so it is prefixed with the current IMAGE_BASE_URL.
                Picasso.with(getActivity()).load(ApiConstants.IMAGE_BASE_URL + item.getImageUrl())
                        .into((ImageView) page.findViewById(R.id.slider_image));
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras are "url", "Name" and "Image". The image goes along as the
                        // relative path, without the base-URL prefix.
                        Intent intent = new Intent(getActivity(), VideoPlay.class);
                        intent.putExtra("url", item.getVideoUrl());
                        intent.putExtra("Name", item.getTitle());
                        intent.putExtra("Image", item.getImageUrl());
                        startActivity(intent);
                    }
                });
                // The page is added before it is returned; the pager shows only views that have
                // been added to the container.
                pagerView.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup pagerView, int position, Object object) {
                // Removes exactly the view that instantiateItem returned for this position.
                pagerView.removeView((View) object);
            }
        });
        return view;
    }
}
