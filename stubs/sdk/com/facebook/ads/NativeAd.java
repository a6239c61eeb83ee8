// Stand-in for Facebook Audience Network's NativeAd (the SDK does not run here): loadAd()
// fails.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final FailedLoad failedLoad = new FailedLoad();

    /**
     * The context and placement ID are ignored here, while the SDK's NativeAd uses them to request
     * its ad.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        failedLoad.listener = adListener;
    }

    public void loadAd() {
        failedLoad.post(this);
    }
}
