// Stand-in for Facebook Audience Network's NativeAdView under its short name (the SDK does not
// run here): a(context, ad, type) renders a loaded native ad, which never happens here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class t {
    public enum a_2 {
        HEIGHT_300
    }

    public static View a(Context context, q nativeAd, a_2 type) {
        return new FrameLayout(context);
    }
}
