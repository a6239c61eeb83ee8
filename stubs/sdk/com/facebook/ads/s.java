// Stand-in for Facebook Audience Network's NativeAdListener under its short name (the SDK does
// not run here): one more callback, d(ad), for the media download.
package com.facebook.ads;

public interface s extends e {
    void d(b_2 ad);
}
