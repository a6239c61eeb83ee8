// Stand-in for the StartApp SDK's banner view (the SDK is not served here): an empty view, the
// last step of every banner chain.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
    }
}
