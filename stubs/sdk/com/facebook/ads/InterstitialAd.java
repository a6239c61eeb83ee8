// Stand-in for Facebook Audience Network's InterstitialAd (the SDK does not run here): loadAd()
// fails, so show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final FailedLoad failedLoad = new FailedLoad();

    /**
     * The context and placement ID are ignored here, while the SDK's InterstitialAd uses them to
     * request its ad.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        failedLoad.listener = adListener;
    }

    public void loadAd() {
        failedLoad.post(this);
    }

    public void show() {
    }
}
