/*
 * Shows the related channels held by bhurlokaya_SingleChannelActivity in a horizontal row, with
 * native ad rows mixed in through a wrapping adapter. All the work happens in onCreateView, and
 * nothing is fetched here, so the row shows whatever the activity's list holds when the view is
 * created.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnedex.Hdmovielivestream.AdConfig;
import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.bhurlokaya_SingleChannelActivity;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters.CategoryItemAdapter;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.GridItemDecoration;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;

import java.util.ArrayList;

import me.timos.thuanle.fbnativeadadapter.FBNativeAdAdapter;

public class RelatedFragment extends Fragment {

    public RecyclerView relatedRecycler;
    ArrayList<VideoDetails> relatedItems;
    CategoryItemAdapter relatedAdapter;

    public RelatedFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bhurlokaya_fragment_related, container, false);

        // Java assigns the reference, so relatedItems is the same list object as the activity's
        // static field, not a copy.
        relatedItems = bhurlokaya_SingleChannelActivity.relatedChannels;

        relatedRecycler = view.findViewById(R.id.recycleView);

        relatedRecycler.setHasFixedSize(false);
        relatedRecycler.setNestedScrollingEnabled(false);
        relatedRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getActivity(), R.dimen.item_offset);
        relatedRecycler.addItemDecoration(gridItemDecoration);

        // This three-column manager is passed only to enableSpanRow; the recycler keeps the
        // horizontal LinearLayoutManager set above.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3);
        relatedAdapter = new CategoryItemAdapter(getActivity(), relatedItems);
        // The wrapper takes relatedAdapter as its content source and 9 as its ad item interval;
        // the recycler shows the wrapper, not relatedAdapter.
        FBNativeAdAdapter adapterWrapper = FBNativeAdAdapter.Builder.with(AdConfig.fbNativePlacement, relatedAdapter)
                .adItemInterval(9)
                .enableSpanRow(gridManager)
                .build();

        relatedRecycler.setAdapter(adapterWrapper);

        return view;
    }
}
