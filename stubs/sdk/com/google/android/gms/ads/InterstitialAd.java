// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served here): its load fails,
// posted on the main looper, so the listener may be set after loadAd.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final FailedLoad failedLoad = new FailedLoad();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        failedLoad.listener = listener;
    }

    /**
     * No ad unit ID is required here, while Google's loadAd throws without one.
     */
    public void loadAd(AdRequest request) {
        failedLoad.post();
    }

    public void show() {
    }
}
