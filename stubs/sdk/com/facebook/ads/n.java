// Stand-in for Facebook Audience Network's InterstitialAdListener under its short name (the SDK
// does not run here): d(ad) displayed, e(ad) dismissed.
package com.facebook.ads;

public interface n extends e {
    void d(b_2 ad);

    void e(b_2 ad);
}
