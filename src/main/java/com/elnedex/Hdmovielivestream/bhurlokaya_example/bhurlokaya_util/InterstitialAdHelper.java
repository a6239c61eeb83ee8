/*
 * Shows an interstitial ad on every adInterval-th call and falls back from AdMob to Facebook to
 * StartApp when a network fails. Each call bumps the shared ApiConstants.adCounter, and only the
 * call that reaches the interval starts a load. AdMob is tried first and its failure callback
 * starts a Facebook load. A Facebook error then calls StartApp's showAd. Each ad is shown from its
 * own load callback, so it appears only once loading finishes.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

import android.content.Context;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elnedex.Hdmovielivestream.AdConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class InterstitialAdHelper {

    public static void showInterstitial(final Context context) {
        ApiConstants.adCounter++;
        // With adInterval 3 and the counter at 0, the first two calls do nothing and the third
        // loads an ad and resets the counter to 0. The test is equality, so a counter already past
        // the interval never matches.
        if (ApiConstants.adCounter == ApiConstants.adInterval) {

            final InterstitialAd interstitialAd = new InterstitialAd(context);
            ApiConstants.adCounter = 0;
            interstitialAd.setAdUnitId(AdConfig.admobInterstitialUnitId);
            interstitialAd.loadAd(new AdRequest.Builder().build());

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdLoaded() {
                    // The ad is shown only after a successful load, not when showInterstitial
                    // returns.
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                 // The Facebook ad is the second choice and is built only once the AdMob request
                 // has failed.
                 final com.facebook.ads.InterstitialAd fbAd = new com.facebook.ads.InterstitialAd(context, AdConfig.fbInterstitialPlacement);

                    fbAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                            fbAd.show();

                        }

                        @Override
                        public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                            // StartApp's showAd is the last fallback when Facebook also fails, and
                            // nothing is loaded ahead of it here.
                            StartAppAd.showAd(context);
                        }

                        @Override
                        public void onAdClicked(com.facebook.ads.Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(com.facebook.ads.Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                        }
                    });
                    fbAd.loadAd();

                }
            });
        }

    }
}
