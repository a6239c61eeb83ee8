/*
 * Shows a grid of categories loaded from a JSON endpoint. onCreateView builds the grid and, only
 * when a network is connected, starts one of two AsyncTasks depending on AppFlags.useNewEndpoint.
 * Each task shows the progress bar, fetches the URL through NetworkUtil.fetchUrl on a worker
 * thread, and parses the list on the UI thread into the shared categories list. showCategories
 * then attaches a fresh CategoryAdapter, or shows the not-found layout when the list is empty. The
 * two tasks differ only in URL and in whether a category link is read.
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

import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters.CategoryAdapter;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.GridItemDecoration;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.NetworkUtil;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.MediaItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment fetches the category
 * and shows the category in recycler view
 */
public class CategoryFragment extends Fragment {

    public RecyclerView recyclerView;
    CategoryAdapter adapter;
    /**
     * Created empty in onCreateView and filled by whichever loader runs. The adapter is built over
     * this same list.
     */
    ArrayList<MediaItem> categories;
    private LinearLayout notFoundLayout;

    /**
     * Toggled together with the grid and the not-found layout by setLoading.
     */
    private ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bhurlokaya_cat_recyclerview, container, false);
        // initialize our categories arrayList
        categories = new ArrayList<>();
        notFoundLayout = view.findViewById(R.id.lyt_not_found);
        progressBar = view.findViewById(R.id.progressBar);
// RecyclerView for viewing category
        recyclerView = view.findViewById(R.id.horizontal_courses_list);
        // The column count comes from a resource, so it can differ between screen configurations.
        int spanCount = getResources().getInteger(R.integer.number_of_rows);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        GridItemDecoration itemDecoration = new GridItemDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
        // When offline, no task starts, so the progress bar, grid and not-found layout keep the
        // visibility set in the layout file and no adapter is attached.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            // Fetch the categories in the background
            if (AppFlags.useNewEndpoint) {
                new CategoryLoader().execute(ApiConstants.categoryUrl);
            } else {
                new LegacyCategoryLoader().execute(ApiConstants.legacyCategoryUrl);
            }
        }
        return view;
    }

    /**
     * Passing true hides both the grid and the not-found layout while a fetch runs. Passing false
     * shows the grid but leaves the not-found layout alone, so the caller decides whether it
     * appears.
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
     * Builds a new adapter on each call over the current categories list. The not-found layout
     * follows the adapter's item count, so a list that parsed to zero entries also shows it.
     */
    private void showCategories() {
        //Add categories to adapter
        adapter = new CategoryAdapter(getActivity(), categories);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class which extends AsyncTask.
     * Used for loading data in background.
     */
    private class CategoryLoader extends AsyncTask<String, String, String> {
        /**
         * Runs on the UI thread before doInBackground, so the progress bar is visible before the
         * network call starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //display loading view while fetching data
            setLoading(true);
        }

        //fetch the data from the link
        @Override
        protected String doInBackground(String... voids) {
            // Runs on a worker thread. It passes the varargs straight through, and only the first
            // URL is used.
            return fetchData(voids);
        }

        /**
         * Returns the response body or null, following NetworkUtil.fetchUrl.
         */
        protected String fetchData(String... urlString) {
            return NetworkUtil.fetchUrl(urlString[0]);
        }

        @Override
        protected void onPostExecute(String jsonString) {
            // Runs on the UI thread once the fetch finishes, which is why views can be changed in
            // parseJson.
            parseJson(jsonString);
        }

        protected void parseJson(String jsonString) {
            super.onPostExecute(jsonString);
            setLoading(false);
            // A null or empty body means the fetch failed or returned nothing. The not-found
            // layout is shown and showCategories is skipped, so no adapter is attached.
            if (jsonString == null || jsonString.length() == 0) {
                notFoundLayout.setVisibility(View.VISIBLE);
            } else {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonString);
                    // Expects a top-level object whose array sits under ApiConstants.listKey. Each
                    // entry supplies an int id and string fields, and a missing key throws
                    // JSONException.
                    JSONArray jsonArray = jsonObject.getJSONArray(ApiConstants.listKey);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectList = jsonArray.getJSONObject(i);
                        MediaItem item = new MediaItem();
                        item.setId(jsonObjectList.getInt(ApiConstants.idKey));
                        item.setImageUrl(jsonObjectList.getString(ApiConstants.titleKey));
                        item.setName(jsonObjectList.getString(ApiConstants.categoryNameKey));
                        // Only this loader reads the link, so items from the legacy endpoint leave
                        // it unset.
                        item.setLink(jsonObjectList.getString("category_link"));
                        categories.add(item);
                    }
                } catch (JSONException e) {
                    // Entries added before the failing one stay in the list and are still shown,
                    // because showCategories runs after the catch. For example, if entry 3 of 5
                    // lacks a key, entries 1 and 2 are displayed.
                    e.printStackTrace();
                }

                showCategories();

            }
        }
    }

    /**
     * Same flow as CategoryLoader but for the legacy URL, and it does not read a category link.
     */
    private class LegacyCategoryLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setLoading(true);
        }

        @Override
        protected String doInBackground(String... voids) {
            return fetchData(voids);
        }

        protected String fetchData(String... urlString) {
            return NetworkUtil.fetchUrl(urlString[0]);
        }

        @Override
        protected void onPostExecute(String jsonString) {
            parseJson(jsonString);
        }

        protected void parseJson(String jsonString) {
            super.onPostExecute(jsonString);
            setLoading(false);
            // Same empty-result rule as CategoryLoader: the not-found layout is shown and no
            // adapter is attached.
            if (jsonString == null || jsonString.length() == 0) {
                notFoundLayout.setVisibility(View.VISIBLE);
            } else {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(jsonString);
                    JSONArray jsonArray = jsonObject.getJSONArray(ApiConstants.listKey);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectList = jsonArray.getJSONObject(i);
                        MediaItem item = new MediaItem();
                        item.setId(jsonObjectList.getInt(ApiConstants.idKey));
                        item.setImageUrl(jsonObjectList.getString(ApiConstants.titleKey));
                        item.setName(jsonObjectList.getString(ApiConstants.categoryNameKey));
                        categories.add(item);
                    }
                } catch (JSONException e) {
                    // As in CategoryLoader, entries parsed before the error are still shown.
                    e.printStackTrace();
                }

                showCategories();

            }
        }
    }
}
