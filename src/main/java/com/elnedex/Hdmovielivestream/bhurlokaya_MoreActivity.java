/*
 * Shows a grid of videos for the category given in the "which" extra. onCreate sets up the toolbar
 * with up navigation and a grid whose column count comes from a resource. Only when NetworkUtil
 * reports a connection does it start CategoryLoadTask on one of four URLs, chosen by
 * AppFlags.useAlternateUrls and by whether the category is "0". The task shows a progress bar,
 * fetches JSON on a worker thread, parses it on the UI thread into the items list and calls
 * setupAdapter, which wraps CategoryItemAdapter in a Facebook native ad adapter. Banner ads use
 * the same AdMob, Facebook and StartApp fallback chain as the main screen.
 */
package com.elnedex.Hdmovielivestream;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters.CategoryItemAdapter;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.GridItemDecoration;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.InterstitialAdHelper;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.NetworkUtil;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;

import me.timos.thuanle.fbnativeadadapter.FBNativeAdAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class bhurlokaya_MoreActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Filled only in parseResponse, on the UI thread. setupAdapter hands it to the adapter after
     * parsing is finished.
     */
    ArrayList<VideoDetails> items;
    CategoryItemAdapter adapter;
    private LinearLayout notFoundLayout;
    private ProgressBar progressBar;

    /**
     * Taken from the "which" extra. It is only compared with "0" to pick between the ZERO and
     * OTHER list URLs.
     */
    String category;

    AdView admobBanner;

    public com.facebook.ads.AdView facebookBanner;
    public RelativeLayout admobContainer;
    public RelativeLayout facebookContainer;


    /**
     * Same chain as the main screen: an AdMob smart banner in fbads, then Facebook on failure,
     * then StartApp on a second failure, all in that one container. It ends by asking for an
     * interstitial.
     */
    public void loadAds() {

        admobContainer = findViewById(R.id.fbads);
        admobBanner = new AdView(getApplicationContext());
        admobBanner.setAdUnitId(AdConfig.admobBannerUnitId);
        admobBanner.setAdSize(AdSize.SMART_BANNER);
        admobContainer.addView(admobBanner);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        admobBanner.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                facebookContainer = findViewById(R.id.fbads);
                facebookBanner = new com.facebook.ads.AdView(getApplicationContext(), AdConfig.fbBannerPlacement,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                facebookContainer.addView(facebookBanner);
                facebookBanner.loadAd();

                facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {

                    }

                    // Facebook banner failed as well: fall back to a StartApp banner
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        RelativeLayout startAppContainer = findViewById(R.id.fbads);
                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        startAppContainer.addView(startAppBanner, bannerParameters);
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    }
                });
            }
        });
        admobBanner.loadAd(adRequest);

        InterstitialAdHelper.showInterstitial(getApplicationContext());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhurlokaya_activity_category_item);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // When the device is connected, this extra must be present, because equals is called on it
        // below.
        category = getIntent().getStringExtra("which");

        items = new ArrayList<>();

        notFoundLayout = findViewById(R.id.lyt_not_found);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.vertical_courses_list);
        // The column count is a resource integer, so it can differ by device configuration without
        // code changes.
        int cols = getResources().getInteger(R.integer.number_of_column);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, cols));
        recyclerView.addItemDecoration(new GridItemDecoration(this, R.dimen.item_offset));

        boolean isConnected = NetworkUtil.isNetworkConnected(this);

        // Offline, no task runs, so the progress bar, list and not-found layout keep the
        // visibility the layout file gives them.
        if (isConnected) {
            CategoryLoadTask categoryLoadTask = new CategoryLoadTask();

            // Two flags pick the URL. For example, useAlternateUrls true with category "0" gives
            // ALT_LIST_URL_ZERO, and false with category "5" gives LIST_URL_OTHER.
            if (AppFlags.useAlternateUrls) {
                if (category.equals("0")) {
                    categoryLoadTask.execute(ApiConstants.ALT_LIST_URL_ZERO);
                } else {
                    categoryLoadTask.execute(ApiConstants.ALT_LIST_URL_OTHER);
                }
            } else {
                if (category.equals("0")) {
                    categoryLoadTask.execute(ApiConstants.LIST_URL_ZERO);
                } else {
                    categoryLoadTask.execute(ApiConstants.LIST_URL_OTHER);
                }
            }
        }
        // execute returns at once, so the banners load while the list is still being fetched.
        loadAds();
    }

    /**
     * true hides both the list and the not-found view behind the progress bar. false shows the
     * list but leaves the not-found view alone, because the caller sets it afterwards from the
     * result.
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

    /**
     * Called only after parsing, so the adapter sees the complete filtered list. Native ads are
     * requested at an interval of 9 items. The empty check counts only the wrapped
     * CategoryItemAdapter, so ad rows never count: if every entry was filtered out, the count is 0
     * and not-found is shown.
     */
    private void setupAdapter() {
        // The ad adapter sets its ad rows' span on the grid set on the list in onCreate.
        GridLayoutManager mLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        adapter = new CategoryItemAdapter(this, items);

        FBNativeAdAdapter adAdapter = FBNativeAdAdapter.Builder
                .with(AdConfig.fbNativePlacement, adapter)
                .adItemInterval(9)
                .enableSpanRow(mLayoutManager)
                .build();


        recyclerView.setAdapter(adAdapter);

        if (adapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as a back press and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * onPreExecute runs on the UI thread and shows the loader. doInBackground does the network
     * fetch on a worker thread. onPostExecute parses on the UI thread, where touching views and
     * items is allowed.
     */
    private class CategoryLoadTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg0) {
            return fetchJson(arg0);
        }

        @Override
        protected void onPostExecute(String result) {
            parseResponse(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(true);
        }

        protected String fetchJson(String... urls) {
            // Only the first URL is used; execute is always given exactly one.
            return NetworkUtil.fetchUrl(urls[0]);
        }

        /**
         * A null or empty response shows the not-found view and never sets an adapter. Otherwise
         * the top-level object must hold an array under JSON_ARRAY_KEY, and each element needs an
         * int "id" plus name, description and thumbnail keys. A missing key throws JSONException,
         * which ends the loop, but entries added before it are kept and setupAdapter still runs:
         * for example, if the third element lacks "id", two items are shown.
         */
        protected void parseResponse(String response) {
            super.onPostExecute(response);
            showLoading(false);

            if (response != null && response.length() != 0) {
                try {
                    JSONObject mainJson = new JSONObject(response);
                    JSONArray jsonArray = mainJson.getJSONArray(ApiConstants.JSON_ARRAY_KEY);
                    JSONObject objJson;
                    VideoDetails VideoDetails;
                    for (int i = 0; i < jsonArray.length(); i++) {

                        objJson = jsonArray.getJSONObject(i);
                        VideoDetails = new VideoDetails();

                        VideoDetails.setId(objJson.getInt("id"));
                        VideoDetails.setName(objJson.getString(ApiConstants.NAME_KEY));
                        VideoDetails.setDescription(objJson.getString(ApiConstants.DESCRIPTION_KEY));
                        VideoDetails.setThumbnailUrl(objJson.getString(ApiConstants.THUMBNAIL_KEY));

                        // Entries whose name or description contains "UPDATE" are dropped. The
                        // check is case-sensitive: "UPDATE 2" is skipped, but "update 2" is kept.
                        if (!VideoDetails.getName().contains("UPDATE") && !VideoDetails.getDescription().contains("UPDATE")) {
                            items.add(VideoDetails);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setupAdapter();
            } else {
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
