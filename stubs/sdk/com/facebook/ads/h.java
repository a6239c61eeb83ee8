// Stand-in for Facebook Audience Network's banner AdView under its short name (the SDK does not
// run here): an empty view; a() loads, which fails.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class h extends FrameLayout implements b_2 {
    private e listener;

    public h(Context context, String placementId, g size) {
        super(context);
    }

    public void setAdListener(e adListener) {
        listener = adListener;
    }

    public void a() {
        FailedLoad.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(h.this, d.NO_FILL);
                }
            }
        });
    }
}
