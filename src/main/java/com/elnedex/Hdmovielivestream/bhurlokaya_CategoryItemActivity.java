/*
 * Shows the videos of one category in a grid with banner, interstitial and in-list native ads.
 * onCreate reads the category from intent extras and builds the request URL. Depending on
 * AppSettings.useCategoryUrl, that URL is either the passed caturl or
 * ApiConstants.CATEGORY_ITEM_URL plus the item id. CategoryItemLoader starts only when a network
 * is connected; it fetches on a background thread, then on the UI thread parses the JSON into the
 * items list and calls setupAdapter. loadAds runs separately from the fetch and tries AdMob, then
 * Facebook, then StartApp banners in one container.
 */
package com.elnedex.Hdmovielivestream;

import android.content.Intent;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters.CategoryItemAdapter;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppSettings;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.GridItemDecoration;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.NetworkUtil;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.timos.thuanle.fbnativeadadapter.FBNativeAdAdapter;

public class bhurlokaya_CategoryItemActivity extends AppCompatActivity {


    AdView adView;
    public com.facebook.ads.AdView facebookBanner;

    public RelativeLayout adContainer;
    public RelativeLayout facebookBannerContainer;

    /**
     * Puts an AdMob smart banner into the fbads container, with a fallback chain driven by load
     * failures. It also calls the interstitial helper on every call, whatever happens to the
     * banner.
     */
    public void loadAds() {
        adContainer = findViewById(R.id.fbads);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AdConfig.admobBannerUnitId);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adContainer.addView(adView);
        // The request marks one device as a test device, so that device is served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // Fall back to a Facebook banner, then to a StartApp banner
                facebookBannerContainer = findViewById(R.id.fbads);
                // The Facebook banner is 50 dp tall and goes into the same fbads container that
                // already holds the AdMob view.
                facebookBanner = new com.facebook.ads.AdView(getApplicationContext(), AdConfig.fbBannerPlacement, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                facebookBannerContainer.addView(facebookBanner);
                facebookBanner.loadAd();
                facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        // The last fallback is a StartApp banner, centered horizontally in that
                        // same container.
                        RelativeLayout fbads = findViewById(R.id.fbads);
                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParameters =
                                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        fbads.addView(startAppBanner, bannerParameters);
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {

                    }
                });
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
        //Load Admob Ad

        adView.loadAd(adRequest);
        // Runs right after the AdMob load request, before any banner callback has fired.
        com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.InterstitialAdHelper.showInterstitial(getApplicationContext());
    }

    private LinearLayout notFoundLayout;
    private ProgressBar progressBar;

    /**
     * Filled by the loader's parseResponse and handed to CategoryItemAdapter, so the same list
     * instance backs the grid.
     */
    ArrayList<VideoDetails> items;
    CategoryItemAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * categoryUrl is assigned only when AppSettings.useCategoryUrl is true; otherwise the URL is
     * built from itemId.
     */
    String itemId, categoryUrl, categoryTitle;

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

        Intent intent = getIntent();
        itemId = intent.getStringExtra("Id");
        if (AppSettings.useCategoryUrl)
            categoryUrl = intent.getStringExtra("caturl");

        categoryTitle = intent.getStringExtra(ApiConstants.CATEGORY_TITLE);

        setTitle(categoryTitle);


        items = new ArrayList<>();
        notFoundLayout = findViewById(R.id.lyt_not_found);
        progressBar = this.findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.vertical_courses_list);
        // The column count comes from resources, so it can differ by screen configuration. The
        // native-ad wrapper later reads it through this layout manager.
        int columnCount = getResources().getInteger(R.integer.number_of_column);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));
        recyclerView.addItemDecoration(new GridItemDecoration(this, R.dimen.item_offset));

        // Without a connection no request is made, so the not-found layout is not shown and the
        // views keep their layout defaults.
        if (NetworkUtil.isNetworkConnected(this)) {

            if (AppSettings.useCategoryUrl)
                new CategoryItemLoader().execute(categoryUrl);
            else
                new CategoryItemLoader().execute(ApiConstants.CATEGORY_ITEM_URL + itemId);
        }

        // Ads are loaded whether or not the fetch was started.
        loadAds();
    }


    /**
     * Showing hides both the list and the not-found view. Hiding only brings the list back and
     * leaves the not-found view for the caller to set.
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
     * Standard AsyncTask flow: onPreExecute and onPostExecute run on the UI thread, and the
     * network call between them runs on a background thread.
     */
    private class CategoryItemLoader extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(true);

        }

        @Override
        protected String doInBackground(String... params) {
            return fetchData(params);
        }

        protected String fetchData(String... params) {
            // Only the first parameter is used as the URL. The raw body is returned unchanged, and
            // a null or empty result is handled in parseResponse.
            String response = NetworkUtil.fetchUrl(params[0]);
            return response;
        }

        @Override
        protected void onPostExecute(String response) {
            parseResponse(response);
        }

        protected void parseResponse(final String result) {
            super.onPostExecute(result);
            showLoading(false);
            // Null or empty means the fetch gave nothing, so the not-found view shows and no
            // adapter is set.
            if (result == null || result.length() == 0) {
                notFoundLayout.setVisibility(View.VISIBLE);
                return;
            }

            // Expects a top-level object holding an array under ApiConstants.JSON_ARRAY_NAME,
            // where each element has an integer id and four string fields. A missing or mistyped
            // field throws and ends the loop, but the items already added stay and setupAdapter
            // still runs. For example, if element 3 lacks its description, the kept items among
            // elements 0 to 2 are shown.
            try {
                JSONObject parentObject = new JSONObject(result);
                JSONArray contentArray = parentObject.getJSONArray(ApiConstants.JSON_ARRAY_NAME);

                for (int i = 0; i < contentArray.length(); i++) {
                    JSONObject objJson = contentArray.getJSONObject(i);
                    VideoDetails objItem = new VideoDetails();
                    objItem.setId(objJson.getInt("id"));
                    objItem.setName(objJson.getString(ApiConstants.VIDEO_TITLE));
                    objItem.setThumbnailUrl(objJson.getString(ApiConstants.THUMBNAIL));
                    objItem.setDescription(objJson.getString(ApiConstants.DESCRIPTION));
                    objItem.setVideoUrl(objJson.getString(ApiConstants.URl));
                    // The match is case-sensitive: a title containing UPDATE is left out, while
                    // one containing Update is kept.
                    if (!objItem.getName().contains("UPDATE")) {
                        items.add(objItem);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            setupAdapter();
        }
    }

    /**
     * Builds the adapter from items and wraps it so that native ads are mixed into the grid.
     */
    private void setupAdapter() {
        GridLayoutManager layoutManager;
        // The wrapper sets its ad rows' span on the number_of_column grid on the RecyclerView.
        layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        adapter = new CategoryItemAdapter(this, items);
        // Wrap the adapter to insert native ads every 9 items
        RecyclerView.Adapter mWrappedAdapter = FBNativeAdAdapter.Builder.with
                (AdConfig.fbNativePlacement, adapter).adItemInterval(9).enableSpanRow(layoutManager).build();
        recyclerView.setAdapter(mWrappedAdapter);
        // The count comes from the unwrapped adapter, so ad rows don't count, and an empty list
        // shows the not-found view.
        if (adapter.getItemCount() == 0) {
            notFoundLayout.setVisibility(View.VISIBLE);
        } else {
            notFoundLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow acts like the back button.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
