/*
 * Home screen that fills two ad slots, asks for storage access and opens one of two video screens
 * from its tiles. The banner slot tries an AdMob smart banner; if that fails, a Facebook 50dp
 * banner is added to the same container, and if that fails too, a StartApp banner is added. The
 * native slot tries a Facebook native ad rendered into its container, with the same
 * Facebook-banner-then-StartApp chain on failure. Both ad loads start at the top of onCreate, and
 * their callbacks arrive later on the UI thread while the rest of setup runs. Tapping a tile
 * starts the all-videos screen or the folder screen.
 */
package com.elnedex.Hdmovielivestream.avyagraya_Player;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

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
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.InterstitialAdHelper;
import com.startapp.android.publish.ads.banner.Banner;

public class Avyagraya_MainActivity extends AppCompatActivity {


    /**
     * Tiles looked up and wired in onCreate; the first opens all videos, the second opens folders.
     */
    RelativeLayout allVideoTile;
    RelativeLayout videoFolderTile;

    /**
     * Set to 1 by the all-videos tile and 2 by the folder tile just before each launches its
     * screen.
     */
    int selectedMediaType;


    /**
     * fbBannerAd is the native slot's first fallback; fbFallbackBannerAd is the banner slot's
     * first fallback.
     */
    public com.facebook.ads.AdView fbBannerAd, fbFallbackBannerAd;
    /**
     * Both containers are looked up from the same view id, admobViewContainer.
     */
    public RelativeLayout admobContainer, admobFallbackContainer;


    AdView adView;

    /**
     * Builds the AdMob banner inside admobViewContainer and attaches a listener whose failure path
     * builds the fallback chain, then sends the request and calls the interstitial helper.
     */
    public void loadAdMobBanner() {
        admobContainer=findViewById(R.id.admobViewContainer);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AdConfig.admobBannerUnitId);

        // SMART_BANNER lets AdMob pick the banner height from the screen size and stretch it to
        // full width.
        adView.setAdSize(AdSize.SMART_BANNER);
        admobContainer.addView(adView);


        // One request object is built here and only sent at the end of the method.
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.setAdListener(new AdListener() {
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

            // Fallback views are appended next to the failed AdView rather than replacing it, so
            // the container can hold all three banners after two failures.
            @Override
            public void onAdFailedToLoad(int i) {
                // AdMob failed: fall back to a Facebook banner in the same container
                admobFallbackContainer=findViewById(R.id.admobViewContainer);

                fbFallbackBannerAd = new com.facebook.ads.AdView(getApplicationContext(), AdConfig.fbBannerPlacement, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                admobFallbackContainer.addView(fbFallbackBannerAd);

                //loading the ad
                fbFallbackBannerAd.loadAd();
                fbFallbackBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        // Last step of the chain: the StartApp banner is wrapped to its own size
                        // and centred, and nothing further happens if it also fails.
                        RelativeLayout fbcontainer = findViewById(R.id.admobViewContainer);
                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        fbcontainer.addView(startAppBanner, bannerParams);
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
        });

        // The listener is attached before the request is sent, so a quick failure still reaches
        // the fallback code.
        adView.loadAd(adRequest);


        // Runs straight after the banner request is sent, without waiting for the banner to load
        // or fail.
        InterstitialAdHelper.showInterstitial(getApplicationContext());
    }

    /**
     * Tries a native ad in R.id.fbnative. A Facebook banner and then a StartApp Banner are added
     * to that same container as fallbacks.
     */
    private void loadNativeAd() {
        // Declared final so the anonymous listener below can reach the container and the ad.
        final RelativeLayout nativeContainer = findViewById(R.id.fbnative);
        final NativeAd nativeAd;
        nativeAd = new NativeAd(getApplicationContext(), AdConfig.fbNativePlacement);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // native ad failed: fall back to a Facebook banner
                RelativeLayout fbcontainer = findViewById(R.id.fbnative);

                // Stored in a field rather than a local, so the banner object outlives this
                // callback.
                fbBannerAd = new com.facebook.ads.AdView(getApplicationContext(), AdConfig.fbBannerPlacement, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                fbcontainer.addView(fbBannerAd);

                //loading the ad
                fbBannerAd.loadAd();
                fbBannerAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        // Same container as the failed native ad, so the StartApp banner sits
                        // beside the Facebook banner that failed.
                        RelativeLayout fbcontainer = findViewById(R.id.fbnative);
                        Banner startAppBanner = new Banner(getApplicationContext());
                        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        bannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        fbcontainer.addView(startAppBanner, bannerParams);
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
            public void onAdLoaded(Ad ad) {
                // Only reacts to the ad this listener was created for.
                if (ad == nativeAd) {
                    // The container is made visible only once a native ad has loaded.
                    nativeContainer.setVisibility(View.VISIBLE);
                    // Renders the ad into a 300-tall template, and removeAllViews clears whatever
                    // the container held so the rendered view is its only child.
                    View nativeAdView = NativeAdView.render(getApplicationContext(), nativeAd, NativeAdView.Type.HEIGHT_300);
                    nativeContainer.removeAllViews();
                    nativeContainer.addView(nativeAdView);
                }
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
        // Load starts only after the listener is in place, so both success and error are
        // delivered.
        nativeAd.loadAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ajaya_activity_main);
// Ads are requested before permissions and views are set up, so they load in parallel with the
// rest of onCreate.
loadAdMobBanner();
        loadNativeAd();


        // Check android OS. If Marshmallow or higher, it has to apply for permission

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Asks for both storage permissions if either one is missing, using request code 10;
            // the dialog is asynchronous, so onCreate carries on whatever the user answers.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);
            }


        }
        // The toolbar from the layout becomes the action bar, taking the place of any window title
        // bar.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        allVideoTile = findViewById(R.id.second1);
        videoFolderTile = findViewById(R.id.second2);


        allVideoTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMediaType = 1;

                // Opens the all-videos screen with no extras.
                Intent openAllVideos = new Intent(getApplicationContext(), Avyagraya_AllVideoActivity.class);


                startActivity(openAllVideos);
            }
        });


        videoFolderTile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMediaType = 2;

                Intent openVideoFolders = new Intent(getApplicationContext(), Avyagraya_VideoFolderActivity.class);
                // The folder screen is told through MEDIA_TYPE to list videos.
                openVideoFolders.putExtra("MEDIA_TYPE", "video");

                startActivity(openVideoFolders);
            }
        });

        switch (selectedMediaType) {

            case 1:
                startActivity(new Intent(getApplicationContext(), Avyagraya_AllVideoActivity.class));
                break;
            case 2:
                Intent openVideoFolders = new Intent(getApplicationContext(), Avyagraya_VideoFolderActivity.class);
                openVideoFolders.putExtra("MEDIA_TYPE", "video");
                startActivity(openVideoFolders);
                break;
        }


    }
}
