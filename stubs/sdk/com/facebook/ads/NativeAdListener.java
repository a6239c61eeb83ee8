// Stand-in for Facebook Audience Network's NativeAdListener (the SDK does not run here).
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
