// Stand-in for Facebook Audience Network's banner AdView (the SDK does not run here): an empty
// view; loadAd() fails.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final FailedLoad failedLoad = new FailedLoad();

    /**
     * Placement id and size are ignored; the SDK uses both.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        failedLoad.listener = adListener;
    }

    public void loadAd() {
        failedLoad.post(this);
    }
}
