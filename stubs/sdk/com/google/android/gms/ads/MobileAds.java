// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Gives a new instance on each call, while Google's returns a single shared one.
        return new RewardedVideoAd();
    }
}
