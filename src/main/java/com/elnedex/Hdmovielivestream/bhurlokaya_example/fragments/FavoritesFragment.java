/*
 * Shows the saved favorites in a grid with Facebook native ads mixed in. onCreateView only builds
 * the grid and opens the FavoritesStore. Each onResume reloads the favorites list from the store
 * and attaches a new wrapped adapter, so changes made on other screens show up when the user
 * returns. The not-found layout is shown when the store returns no items.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.elnedex.Hdmovielivestream.AdConfig;
import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters.CategoryItemAdapter;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.storage.FavoritesStore;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.GridItemDecoration;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;

import java.util.ArrayList;

import me.timos.thuanle.fbnativeadadapter.FBNativeAdAdapter;

/**
 * This Fragment fetches the favorite
 * and shows then in the recyclerview
 */
public class FavoritesFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Opened once per view creation and read again on every resume.
     */
    FavoritesStore favorites;
    ArrayList<VideoDetails> items;
    CategoryItemAdapter adapter;
    private LinearLayout notFoundLayout;
private ProgressBar progressBar;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Using the same row recylerview
        View view = inflater.inflate(R.layout.bhurlokaya_row_recyclerview, container, false);

        // Starts empty and is replaced on each resume by the list the store returns.
        items = new ArrayList<>();
        favorites = new FavoritesStore(getActivity());
        notFoundLayout = view.findViewById(R.id.lyt_not_found);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.vertical_courses_list);
        int spanCount = getResources().getInteger(R.integer.number_of_column);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        GridItemDecoration itemDecoration = new GridItemDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // Loading is left to onResume, which runs after this, so the grid is filled on first
        // display and again on every return.
        return view;

    }
/**
 * Relies on onCreateView having set a GridLayoutManager, because the cast fails on any other
 * manager type.
 */
private void setupRecycler(){
    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

    adapter = new CategoryItemAdapter(getActivity(), items);
    // Wraps the real adapter so a native ad is placed at an interval of 9 items. The grid's layout
    // manager is passed to enableSpanRow.
    FBNativeAdAdapter wrappedAdapter = FBNativeAdAdapter.Builder.with(AdConfig.fbNativePlacement, adapter)
            .adItemInterval(9)
            .enableSpanRow(layoutManager)
            .build();

    recyclerView.setAdapter(wrappedAdapter);
    // Checks the inner adapter, so ads never count as items. With no favorites, the not-found
    // layout appears even though an ad adapter is attached.
    if (adapter.getItemCount() == 0) {
        notFoundLayout.setVisibility(View.VISIBLE);
    } else {
        notFoundLayout.setVisibility(View.GONE);
    }
}


    @Override
    public void onResume() {
        super.onResume();
        // Reload the saved favorites
        items = favorites.getFavorites();
        setupRecycler();
    }


}
