// Stand-in for Facebook Audience Network's InterstitialAdListener (the SDK does not run here).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
