// Stand-in for the StartApp SDK's interstitial (the SDK is not served here): with no ad network,
// showing one does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
