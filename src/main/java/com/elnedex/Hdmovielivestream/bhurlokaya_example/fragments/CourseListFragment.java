/*
 * Shows a grid of video entries fetched as JSON. onCreateView builds the grid and, when a network
 * is present, starts LoadCoursesTask on one of two endpoints chosen by AppFlags.useAlternate. The
 * task shows the progress bar, fetches the body off the main thread, and then parseResponse turns
 * each entry of the data array into a VideoDetails in the shared courses list. parseResponse then
 * calls setupAdapter, which wraps the list adapter with native ad rows and toggles the empty view.
 * The courses list exists before any task starts, because onCreateView creates it first.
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

public class CourseListFragment extends Fragment {
    /**
     * Filled only by parseResponse and read by the adapter built in setupAdapter; each
     * onCreateView creates it again, empty.
     */
    ArrayList<VideoDetails> courses;
    CategoryItemAdapter adapter;
    public RecyclerView courseRecycler;
    private ProgressBar progressBar;
    private LinearLayout emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bhurlokaya_row_recyclerview, container, false);
        courses = new ArrayList<>();
        emptyView = v.findViewById(R.id.lyt_not_found);
        progressBar = v.findViewById(R.id.progressBar);
        courseRecycler = v.findViewById(R.id.vertical_courses_list);
        // The column count comes from a resource, so it can differ per screen configuration;
        // setupAdapter later reads this same GridLayoutManager back from the recycler.
        int numberOfColumns = getResources().getInteger(R.integer.number_of_column);
        courseRecycler.setHasFixedSize(true);
        courseRecycler.setLayoutManager(new GridLayoutManager(getActivity(), numberOfColumns));
        courseRecycler.addItemDecoration(new GridItemDecoration(getActivity(), R.dimen.item_offset));

        // With no connection no task starts, so neither showLoading nor the empty view is touched
        // and the views keep their layout defaults.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            if (AppFlags.useAlternate) {
                new LoadCoursesTask().execute(ApiConstants.altCoursesUrl);
            } else {
                new LoadCoursesTask().execute(ApiConstants.coursesUrl);
            }
        }

        return v;
    }

    /**
     * Hiding the loader leaves emptyView alone; the caller sets it afterwards from the response or
     * the item count.
     */
    private void showLoading(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            courseRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            courseRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdapter() {

        // The wrapper builder sets its ad rows' span on courseRecycler's numberOfColumns grid.
        GridLayoutManager gridManager = (GridLayoutManager) courseRecycler.getLayoutManager();

        adapter = new CategoryItemAdapter(getActivity(), courses);
        FBNativeAdAdapter adapterWrapper = FBNativeAdAdapter.Builder.with(AdConfig.fbNativePlacement, adapter)
                .adItemInterval(9)
                .enableSpanRow(gridManager)
                .build();
        courseRecycler.setAdapter(adapterWrapper);

        // Checks the inner course adapter rather than the wrapper, so the empty view depends on
        // the parsed courses alone.
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    private class LoadCoursesTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(true);
        }

        @Override
        protected String doInBackground(String... strings) {
            return fetchJson(strings);
        }

        protected String fetchJson(String... strings) {
            return NetworkUtil.fetchUrl(strings[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            // A task that finishes after the fragment is detached would touch the views and
            // resources of a fragment no longer shown, so its result is dropped.
            if (!isAdded()) return;
            parseResponse(s);
        }

        protected void parseResponse(String response) {
            super.onPostExecute(response);
            showLoading(false);
            // A null or empty body shows the empty view and skips setupAdapter, so no adapter is
            // attached.
            if (response == null || response.length() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                try {
                    JSONObject contents = new JSONObject(response);
                    JSONArray dataArray = contents.getJSONArray(ApiConstants.dataKey);

                    // Each entry must hold id, name, description, video URL and thumbnail; a
                    // missing one throws and ends the loop. Entries added before the failure stay:
                    // if the third entry lacks id, the first two are still shown, since
                    // setupAdapter runs after the catch.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        VideoDetails v = new VideoDetails();
                        v.setId(obj.getInt("id"));
                        v.setName(obj.getString(ApiConstants.nameKey));
                        v.setDescription(obj.getString(ApiConstants.descriptionKey));
                        v.setVideoUrl(obj.getString(ApiConstants.videoUrlKey));
                        v.setThumbnailUrl(obj.getString(ApiConstants.thumbnailKey));
                        // The match is case-sensitive on name or description: "UPDATE 2" is
                        // dropped, while "update" is kept.
                        if (!v.getName().contains("UPDATE") && !v.getDescription().contains("UPDATE")) {
                            courses.add(v);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setupAdapter();
            }
        }
    }
}
