// Part of the Facebook Audience Network stand-in (the SDK does not run here): with no ad network,
// every load reports failure to the ad's listener, posted on the main looper so that a listener
// set after the load still hears it.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

class FailedLoad {
    AdListener listener;

    void post(final Ad ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(ad, AdError.NO_FILL);
                }
            }
        });
    }
}
