// Part of the Google Mobile Ads stand-in (the SDK is not served here): with no ad network, every
// load reports failure to the listener, posted on the main looper so that a listener set after
// the load still hears it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class FailedLoad {
    AdListener listener;

    void post() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
