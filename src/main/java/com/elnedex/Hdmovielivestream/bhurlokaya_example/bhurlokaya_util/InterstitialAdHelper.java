package com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util;

import android.content.Context;

import com.facebook.ads.l;
import com.facebook.ads.n;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elnedex.Hdmovielivestream.AdConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Shows an interstitial on every adInterval-th call. If AdMob fails, it falls back to the
 * placement from AdConfig.fbInterstitialPlacement, and if that fails too, to StartApp.
 */
public class InterstitialAdHelper {

    public static void showInterstitial(final Context context) {
        // The counter is shared static state, so every caller advances the same count. It is reset
        // to 0 only when it equals adInterval exactly.
        ApiConstants.adCounter++;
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

                // Loading is asynchronous, so the ad is shown only after the loaded callback
                // fires, not right after loadAd.
                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                 // This fallback runs only when the AdMob request fails.
                 final l fbAd = new l(context, AdConfig.fbInterstitialPlacement);

                    fbAd.a(new n() {
                        @Override
                        public void a(com.facebook.ads.b_2 ad) {
                            fbAd.b();

                        }

                        @Override
                        public void a(com.facebook.ads.b_2 ad, com.facebook.ads.d adError) {
                            StartAppAd.showAd(context);
                        }

                        @Override
                        public void b(com.facebook.ads.b_2 ad) {

                        }

                        @Override
                        public void c(com.facebook.ads.b_2 ad) {

                        }

                        @Override
                        public void d(com.facebook.ads.b_2 ad) {

                        }

                        @Override
                        public void e(com.facebook.ads.b_2 ad) {

                        }
                    });
                    // This starts the fallback load. The callbacks above must be registered before
                    // this call.
                    fbAd.a();

                }
            });
        }

    }
}
