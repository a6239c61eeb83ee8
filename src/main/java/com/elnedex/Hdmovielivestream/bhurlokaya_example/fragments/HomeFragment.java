/*
 * Builds the home screen from one JSON request: an ad slot, a horizontal "latest" row with native
 * ad rows mixed in, a horizontal "featured" row and an optional slider. onCreateView wires the
 * views, starts loadAds and, when connected, starts LoadHomeTask on the endpoint picked by
 * AppFlags.useAlternate. The task parses the slider, latest and featured arrays into three lists;
 * setupAdapters then attaches adapters and adds SliderFragment only if sliders were found. loadAds
 * runs a fallback chain in which each ad's failure callback starts the next: Facebook native,
 * AdMob banner, Facebook banner, then StartApp banner.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elnedex.Hdmovielivestream.AdConfig;
import com.elnedex.Hdmovielivestream.R;
import com.elnedex.Hdmovielivestream.bhurlokaya_MoreActivity;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.adapters.CategoryItemAdapter;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.AppFlags;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.GridItemDecoration;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.NetworkUtil;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.SliderItem;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.timos.thuanle.fbnativeadadapter.FBNativeAdAdapter;

public class HomeFragment extends Fragment {

    ScrollView scrollView;
    ProgressBar progressBar;
    ArrayList<VideoDetails> latestItems;
    RecyclerView latestRecycler;
    CategoryItemAdapter latestAdapter;
    Button latestButton;
    ArrayList<VideoDetails> featuredItems;
    RecyclerView featuredRecycler;
    CategoryItemAdapter featuredAdapter;
    Button featuredButton;
    /**
     * Static, so it is shared by every instance; onCreateView replaces it with a new empty list
     * before each load.
     */
    static ArrayList<SliderItem> sliderItems;
    private FragmentManager fragmentManager;
    public com.facebook.ads.AdView facebookBanner;
    public RelativeLayout facebookBannerContainer;
    RelativeLayout nativeAdContainer;
    AdView adMobBanner;
    public RelativeLayout adMobContainer;
    RelativeLayout startAppContainer;

    public HomeFragment() {

    }

    /**
     * Only the first request starts here; each later stage is created only inside the previous
     * stage's failure callback, so a success at any stage ends the chain.
     */
    private void loadAds() {
        NativeAd nativeAd = new NativeAd(getContext(), AdConfig.fbNativePlacement);

        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed: fall back to an AdMob banner
                    adMobBanner = new AdView(getContext());
                    adMobBanner.setAdUnitId(AdConfig.admobBannerUnitId);
                    adMobBanner.setAdSize(AdSize.SMART_BANNER);
                    adMobContainer.addView(adMobBanner);
                    // The request is built here, but loading starts only at adMobBanner.loadAd at
                    // the end of onError, after the listener below is in place.
                    AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                            .build();

                    adMobBanner.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            //Fb Ads Banner
                            facebookBanner = new com.facebook.ads.AdView(getContext(), AdConfig.fbBannerPlacement, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                            facebookBannerContainer.addView(facebookBanner);
                            facebookBanner.loadAd();
                            facebookBanner.setAdListener(new com.facebook.ads.AdListener() {
                                @Override
                                public void onError(Ad ad, AdError error) {
                                    // Facebook banner failed: fall back to a StartApp banner
                                    Banner startAppBanner = new Banner(getContext());

                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);

                                    // Wrap-content size, centred horizontally inside the
                                    // RelativeLayout container.
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    startAppContainer.addView(startAppBanner, layoutParams);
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
                adMobBanner.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any Ad other than the one this listener was made for.
                if (ad != nativeAd) {
                    return;
                }
                // Add the Ad view into the ad container.

                nativeAdContainer.setVisibility(View.VISIBLE);

                // Renders the loaded native ad into a ready-made view of the HEIGHT_300 type.
                View adView = NativeAdView.render(getContext(), nativeAd, NativeAdView.Type.HEIGHT_300);

                // Removing and add an Ad view into the ad container.
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }


            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        // Initiate a request to load an ad.
        nativeAd.loadAd();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bhurlokaya_fragment_home, container, false);
        // All four ad fields are looked up with the same id, so every stage of the ad chain adds
        // its view to that one container. They are assigned before loadAds because its callbacks
        // add views through these fields.
        facebookBannerContainer = view.findViewById(R.id.fbnative);
        adMobContainer = view.findViewById(R.id.fbnative);
        startAppContainer = view.findViewById(R.id.fbnative);
        nativeAdContainer = view.findViewById(R.id.fbnative);

        loadAds();

        scrollView = view.findViewById(R.id.scrollView);
        progressBar = view.findViewById(R.id.progressBar);
        latestButton = view.findViewById(R.id.btn_latest);
        featuredButton = view.findViewById(R.id.btn_featured);
        latestRecycler = view.findViewById(R.id.rv_latest);
        featuredRecycler = view.findViewById(R.id.rv_featured);
        latestItems = new ArrayList<>();
        featuredItems = new ArrayList<>();
        sliderItems = new ArrayList<>();
        // Taken from the host activity, so the slider transaction in setupAdapters places
        // SliderFragment in R.id.ContainerSlider through the activity's manager.
        fragmentManager = getActivity().getSupportFragmentManager();

        latestRecycler.setHasFixedSize(false);
        latestRecycler.setNestedScrollingEnabled(false);
        latestRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance is shared by both rows, so both get the same item_offset
        // spacing.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(getActivity(), R.dimen.item_offset);
        latestRecycler.addItemDecoration(gridItemDecoration);

        featuredRecycler.setHasFixedSize(false);
        featuredRecycler.setNestedScrollingEnabled(false);
        featuredRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        featuredRecycler.addItemDecoration(gridItemDecoration);

        // Offline, only a toast is shown; the progress bar and scroll view keep their layout
        // visibility and no list is filled.
        if (NetworkUtil.isNetworkConnected(getActivity())) {
            if (AppFlags.useAlternate) {
                new LoadHomeTask().execute(ApiConstants.altHomeUrl);
            } else {
                new LoadHomeTask().execute(ApiConstants.homeUrl);
            }
        } else {
            showToast(getString(R.string.conne_msg1));
        }

        latestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent moreIntent = new Intent(getActivity(), bhurlokaya_MoreActivity.class);
                // The extra is passed as a String, "0" for latest and "1" for featured, not as an
                // int.
                moreIntent.putExtra("which", "0");
                startActivity(moreIntent);
            }
        });

        featuredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent moreIntent = new Intent(getActivity(), bhurlokaya_MoreActivity.class);
                moreIntent.putExtra("which", "1");
                startActivity(moreIntent);
            }
        });

        return view;
    }

    private void setupAdapters() {

        // Passed only to the wrapper's enableSpanRow; latestRecycler keeps the horizontal
        // LinearLayoutManager set in onCreateView.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3);

        latestAdapter = new CategoryItemAdapter(getActivity(), latestItems);
        FBNativeAdAdapter latestAdapterWrapper = FBNativeAdAdapter.Builder.with(AdConfig.fbNativePlacement, latestAdapter)
                .adItemInterval(9)
                .enableSpanRow(gridManager)
                .build();
        latestRecycler.setAdapter(latestAdapterWrapper);


        // Featured items use the plain adapter, so this row has no ad rows mixed in.
        featuredAdapter = new CategoryItemAdapter(getActivity(), featuredItems);
        featuredRecycler.setAdapter(featuredAdapter);

        // The slider is added only when parsing produced at least one slider item; replace swaps
        // out any fragment already in that container.
        if (!sliderItems.isEmpty()) {
            fragmentManager.beginTransaction().replace(R.id.ContainerSlider, new SliderFragment()).commit();
        }
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    private class LoadHomeTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The scroll view stays hidden while the request runs, so the rows appear only after
            // parsing.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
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
            // A task that finishes after the fragment is detached would use the views and
            // getString of a fragment no longer shown, so its result is dropped.
            if (!isAdded()) return;
            parseResponse(s);
        }

        protected void parseResponse(String response) {
            super.onPostExecute(response);
            // The loader hides and the scroll view shows before parsing, whether or not the body
            // is usable.
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // A null or empty body only shows a toast; setupAdapters is skipped, so neither row
            // gets an adapter and no slider is added.
            if (response == null || response.length() == 0) {
                showToast(getString(R.string.nodata));
            } else {
                try {
                    JSONObject contents = new JSONObject(response);
                    // Here the data key holds an object with three arrays, while the course list
                    // response holds an array under it.
                    JSONObject dataObj = contents.getJSONObject(ApiConstants.dataKey);

                    // Arrays are parsed in the order slider, latest, featured, and one
                    // JSONException skips all the rest: if the slider array is missing, both rows
                    // stay empty, yet setupAdapters still runs after the catch.
                    JSONArray sliderArray = dataObj.getJSONArray(ApiConstants.sliderArrayKey);

                    for (int i = 0; i < sliderArray.length(); i++) {
                        JSONObject obj = sliderArray.getJSONObject(i);
                        SliderItem sliderItem = new SliderItem();
                        sliderItem.setTitle(obj.getString(ApiConstants.sliderTitleKey));
                        sliderItem.setImageUrl(obj.getString(ApiConstants.sliderImageKey));
                        sliderItem.setVideoUrl(obj.getString(ApiConstants.sliderVideoKey));

                        // A slider item is dropped if its title, video URL or image URL contains
                        // the upper-case text "UPDATE".
                        if (!sliderItem.getTitle().contains("UPDATE") && !sliderItem.getVideoUrl().contains("UPDATE") && !sliderItem.getImageUrl().contains("UPDATE")) {
                            sliderItems.add(sliderItem);
                        }
                    }

                    JSONArray latestArray = dataObj.getJSONArray(ApiConstants.latestArrayKey);

                    // Latest and featured entries need id, name, thumbnail, description and video
                    // URL, but the filter checks only name and description.
                    for (int i = 0; i < latestArray.length(); i++) {
                        JSONObject obj = latestArray.getJSONObject(i);
                        VideoDetails v = new VideoDetails();
                        v.setId(obj.getInt("id"));
                        v.setName(obj.getString(ApiConstants.nameKey));
                        v.setThumbnailUrl(obj.getString(ApiConstants.thumbnailKey));
                        v.setDescription(obj.getString(ApiConstants.descriptionKey));
                        v.setVideoUrl(obj.getString(ApiConstants.videoUrlKey));
                        if (!v.getName().contains("UPDATE") && !v.getDescription().contains("UPDATE")) {
                            latestItems.add(v);
                        }
                    }

                    JSONArray featuredArray = dataObj.getJSONArray(ApiConstants.featuredArrayKey);

                    for (int i = 0; i < featuredArray.length(); i++) {
                        JSONObject obj = featuredArray.getJSONObject(i);
                        VideoDetails v = new VideoDetails();
                        v.setId(obj.getInt("id"));
                        v.setName(obj.getString(ApiConstants.nameKey));
                        v.setThumbnailUrl(obj.getString(ApiConstants.thumbnailKey));
                        v.setDescription(obj.getString(ApiConstants.descriptionKey));
                        v.setVideoUrl(obj.getString(ApiConstants.videoUrlKey));
                        if (!v.getName().contains("UPDATE") && !v.getDescription().contains("UPDATE")) {
                            featuredItems.add(v);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setupAdapters();
            }
        }
    }
}
