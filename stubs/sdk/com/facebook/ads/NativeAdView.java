// Stand-in for Facebook Audience Network's NativeAdView (the SDK does not run here): render
// draws a loaded native ad, which never happens here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /**
     * Gives an empty FrameLayout whatever ad and type are passed, while the SDK's render fills its
     * view with the ad's content.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return new FrameLayout(context);
    }
}
