// Stand-in for Facebook Audience Network's InterstitialAd under its short name (the SDK does not
// run here): a(listener) sets the listener, a() loads, which fails, b() shows.
package com.facebook.ads;

import android.content.Context;

public class l implements b_2 {
    private n listener;

    public l(Context context, String placementId) {
    }

    public void a(n adListener) {
        listener = adListener;
    }

    public void a() {
        FailedLoad.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(l.this, d.NO_FILL);
                }
            }
        });
    }

    public void b() {
    }
}
