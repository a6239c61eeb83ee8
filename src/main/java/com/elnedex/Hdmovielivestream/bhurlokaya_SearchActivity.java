/*
 * Shows search results as a grid of videos. onCreate reads the query from the launching intent
 * and, if a network connection is present, starts SearchTask on the search URL with the encoded
 * query appended. SearchTask shows the progress bar, fetches the response text off the main
 * thread, then parses its JSON array into VideoDetails objects collected in the shared items list.
 * setupAdapter then binds that list to the grid through an adapter that mixes in native ads.
 * Banner ads load separately through a fallback chain, and an interstitial is requested on each
 * creation.
 */
package com.elnedex.Hdmovielivestream;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters.CategoryItemAdapter;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.GridItemDecoration;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.InterstitialAdHelper;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.NetworkUtil;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.timos.thuanle.fbnativeadadapter.FBNativeAdAdapter;

public class bhurlokaya_SearchActivity extends AppCompatActivity {


    /**
     * fbAdLayout and adContainer both resolve to the same R.id.fbads container, so every banner in
     * the fallback chain is added to one layout.
     */
    public RelativeLayout fbAdLayout;
    public com.facebook.ads.AdView fbBanner;
    public RelativeLayout adContainer;
    AdView adView;


    String searchQuery;
    /**
     * Filled by parseResults and handed to CategoryItemAdapter as the same instance, so the
     * adapter shows exactly what was appended here.
     */
    ArrayList<VideoDetails> items;
    public RecyclerView recyclerView;

    CategoryItemAdapter adapter;
    private LinearLayout notFoundLayout;
    private ProgressBar progressBar;

    // AdMob banner first; on failure Facebook banner, then StartApp banner
    public void loadAds() {
        adContainer = findViewById(R.id.fbads);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AdConfig.admobBannerUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);

        adContainer.addView(adView);

        // The request marks one device as a test device; all other devices get normal ad requests.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Runs only when AdMob reports a failure, so the Facebook banner is added next to
                // the failed AdMob view in the same container.
                fbAdLayout = findViewById(R.id.fbads);
                fbBanner = new com.facebook.ads.AdView(getApplicationContext(), AdConfig.fbBannerPlacement, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                fbAdLayout.addView(fbBanner);
                fbBanner.loadAd();
                fbBanner.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {


                        // Third step of the chain, reached only when the Facebook banner also
                        // errors; the StartApp banner wraps its content and is centered
                        // horizontally.
                        RelativeLayout banner = findViewById(R.id.fbads);
                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        banner.addView(startAppBanner, bannerParameters);

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });


            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
            }
        });
        // The listener is attached before loading, so a failure on this request reaches the
        // fallback above.
        adView.loadAd(adRequest);


        // Requested on every call, whatever happens with the banners, so each creation of this
        // screen asks for an interstitial.
        InterstitialAdHelper.showInterstitial(getApplicationContext());


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhurlokaya_activity_category_item);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_search));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The key must match the extra set by the caller; the value is appended to the search URL
        // encoded.
        searchQuery = getIntent().getStringExtra("search");
        items = new ArrayList<>();
        notFoundLayout = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.vertical_courses_list);
        // The column count comes from resources, so it can differ by device configuration.
        int numberOfColumns = getResources().getInteger(R.integer.number_of_column);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        recyclerView.addItemDecoration(new GridItemDecoration(this, R.dimen.item_offset));

        // Without a connection no task starts, so neither the grid nor the not-found layout is
        // switched on by code.
        if (NetworkUtil.isNetworkConnected(this))
            new SearchTask().execute(ApiConstants.SEARCH_URL + Uri.encode(searchQuery));

        loadAds();
    }

    /**
     * With false, only the progress bar and grid change; the not-found layout is left for
     * parseResults or setupAdapter to set.
     */
    private void showLoading(boolean show) {

        if (show) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            notFoundLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdapter() {
        // The cast holds because onCreate installed a GridLayoutManager; the wrapper uses it so ad
        // rows can span the full row width.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        adapter = new CategoryItemAdapter(bhurlokaya_SearchActivity.this, items);

        // wraps the list adapter so that native ads are mixed into the grid
        FBNativeAdAdapter adAdapter = FBNativeAdAdapter.Builder.with(
                AdConfig.fbNativePlacement, adapter).adItemInterval(9).enableSpanRow(gridLayoutManager).build();


        // The wrapping adapter, not CategoryItemAdapter, is attached, so positions in the grid
        // include ad slots inserted at the interval of 9 items.
        recyclerView.setAdapter(adAdapter);

        // if there is no any item
        if (adapter.getItemCount() == 0) {
            // The count comes from the inner adapter, so inserted ads alone never hide this
            // layout.
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate; it behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * As an inner class it reaches the activity's fields and views directly; only the first URL
     * passed to execute is used.
     */
    private class SearchTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(true);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a background thread, so it does the network fetch and touches no views.
            return fetchJson(strings);
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread, where the views can be changed after the fetch.
            parseResults(s);
        }

        protected String fetchJson(String... urls) {
            return NetworkUtil.fetchUrl(urls[0]);
        }

        protected void parseResults(String result) {
            super.onPostExecute(result);


            showLoading(false);

            // A null or empty response shows the not-found layout and never builds an adapter.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject response = new JSONObject(result);
                    // Each element needs id, name, description and thumbnail keys; a missing key
                    // or wrong type throws and ends the loop, but items added before that are
                    // kept.
                    JSONArray posts = response.getJSONArray(ApiConstants.JSON_ARRAY_NAME);
                    for (int i = 0; i < posts.length(); i++) {
                        JSONObject obj = posts.getJSONObject(i);
                        VideoDetails item = new VideoDetails();
                        item.setId(obj.getInt("id"));
                        item.setName(obj.getString(ApiConstants.VIDEO_NAME));
                        item.setDescription(obj.getString(ApiConstants.VIDEO_DESCRIPTION));
                        item.setThumbnailUrl(obj.getString(ApiConstants.VIDEO_THUMBNAIL));

                        // Entries whose name or description contains the uppercase text UPDATE are
                        // skipped; for example "UPDATE 2" is dropped while "update 2" is kept,
                        // since contains is case-sensitive.
                        if (!item.getName().contains("UPDATE") && !item.getDescription().contains("UPDATE"))
                            items.add(item);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // Called after the try, so even a parse failure still binds whatever was collected
                // and settles the not-found state.
                setupAdapter();
            } else {
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
