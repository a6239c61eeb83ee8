/*
 * Shows a grid of videos fetched as JSON, with Facebook native ads mixed in. onCreateView builds
 * the grid and, only when a network is connected, runs RowLoader against the new or legacy URL
 * chosen by AppFlags.useNewEndpoint. RowLoader shows the progress bar, fetches on a worker thread
 * and parses each entry into VideoDetails on the UI thread, dropping entries marked UPDATE. It
 * then calls setupRecycler, which wraps the adapter for ads and shows the not-found layout when no
 * items remain.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments;

import android.os.AsyncTask;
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
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.GridItemDecoration;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.NetworkUtil;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.timos.thuanle.fbnativeadadapter.FBNativeAdAdapter;

public class RowFragment extends Fragment {

    public RecyclerView recyclerView;
    CategoryItemAdapter adapter;
    /**
     * Filled only by RowLoader. Entries filtered out for UPDATE never reach it.
     */
    ArrayList<VideoDetails> items;
    private LinearLayout notFoundLayout;
private ProgressBar progressBar;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bhurlokaya_row_recyclerview, container, false);

        items = new ArrayList<>();
        notFoundLayout = view.findViewById(R.id.lyt_not_found);
 progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.vertical_courses_list);
        int spanCount = getResources().getInteger(R.integer.number_of_column);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        GridItemDecoration itemDecoration = new GridItemDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // Both endpoints go through the same RowLoader, so both must return the same JSON shape.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            if (AppFlags.useNewEndpoint) {
                new RowLoader().execute(ApiConstants.rowUrl);
            } else {
                new RowLoader().execute(ApiConstants.legacyRowUrl);
            }
        }

        return view;

    }



    /**
     * Passing false leaves the not-found layout as it is, so the parse step decides whether it
     * shows.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

/**
 * Needs the GridLayoutManager set in onCreateView for the cast. It builds a new inner adapter over
 * items on each call, and a native ad is placed at an interval of 9 items.
 */
private void setupRecycler(){
    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

    adapter = new CategoryItemAdapter(getActivity(), items);
    FBNativeAdAdapter wrappedAdapter = FBNativeAdAdapter.Builder.with(AdConfig.fbNativePlacement, adapter)
            .adItemInterval(9)
            .enableSpanRow(layoutManager)
            .build();

    recyclerView.setAdapter(wrappedAdapter);
    // Counts only the inner adapter's items, so if every entry was filtered out, the not-found
    // layout shows even though ads are attached.
    if (adapter.getItemCount() == 0) {
        notFoundLayout.setVisibility(View.VISIBLE);
    } else {
        notFoundLayout.setVisibility(View.GONE);
    }
}

    /**
     * Only the first URL passed to execute is fetched.
     */
    private class RowLoader extends AsyncTask <String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoading(true);
        }

        @Override
        protected String doInBackground(String... voids) {
            return fetchData(voids);
        }

        /**
         * Returns the body, or null on a failed request or a non-200 status.
         */
        protected String fetchData(String... urlString) {
            return NetworkUtil.fetchUrl(urlString[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            parseJson(result);
        }

        /**
         * Runs on the UI thread from onPostExecute. Passing false to setLoading comes first so the
         * grid is visible before the adapter is attached.
         */
        protected void parseJson(String result) {
            super.onPostExecute(result);
            setLoading(false);
            // With no body, the not-found layout shows and setupRecycler is skipped, so the grid
            // has no adapter.
            if (result == null || result.length() == 0) {
                notFoundLayout.setVisibility(View.VISIBLE);
            } else {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray(ApiConstants.listKey);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectList = jsonArray.getJSONObject(i);
                        VideoDetails item = new VideoDetails();
                        // Here the id is read as a string under the literal key "id" and then
                        // parsed to an int.
                        item.setId(Integer.parseInt(jsonObjectList.getString("id")));
                        item.setTitle(jsonObjectList.getString(ApiConstants.titleKey));
                        item.setName(jsonObjectList.getString(ApiConstants.nameKey));
                        item.setDescription(jsonObjectList.getString(ApiConstants.descriptionKey));
                        item.setVideoUrl(jsonObjectList.getString(ApiConstants.videoUrlKey));
                        item.setThumbnailUrl(jsonObjectList.getString(ApiConstants.thumbnailKey));

                        // Skip entries whose name or description contains "UPDATE"
                        if (!item.getName().contains("UPDATE") && !item.getDescription().contains("UPDATE")) {
                            items.add(item);
                        }
                    }

                } catch (JSONException e) {
                    // Items added before the failing entry are kept and displayed, because
                    // setupRecycler runs after the catch.
                    e.printStackTrace();
                }


                setupRecycler();
            }

        }

    }
}
