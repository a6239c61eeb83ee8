// Stand-in for Facebook Audience Network's NativeAd under its short name (the SDK does not run
// here): a(listener) sets the listener, j() loads, which fails.
package com.facebook.ads;

import android.content.Context;

public class q implements b_2 {
    private s listener;

    public q(Context context, String placementId) {
    }

    public void a(s adListener) {
        listener = adListener;
    }

    public void j() {
        FailedLoad.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(q.this, d.NO_FILL);
                }
            }
        });
    }
}
