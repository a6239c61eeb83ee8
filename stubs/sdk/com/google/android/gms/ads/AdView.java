// Stand-in for Google Mobile Ads' banner view (the SDK is not served here): an empty view whose
// load fails, posted on the main looper, as it does with no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final FailedLoad failedLoad = new FailedLoad();

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        failedLoad.listener = listener;
    }

    /**
     * The unit ID and size are not required here, while Google's loadAd throws without them.
     */
    public void loadAd(AdRequest request) {
        failedLoad.post();
    }
}
