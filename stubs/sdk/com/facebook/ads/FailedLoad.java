// Part of the Facebook Audience Network stand-in (the SDK does not run here): with no ad network,
// every load reports failure, posted on the main looper so that a listener set after the load
// still hears it.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

class FailedLoad {
    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
