/*
 * Static ids for each ad network the app can load: AdMob's app id and its banner, interstitial and
 * rewarded units, a StartApp app id, and Facebook's test device and its banner, interstitial and
 * native placements. Every field is public, static and non-final, so any code can replace a value
 * at run time, and later readers get whatever was set last.
 */
package com.elnedex.Hdmovielivestream;

/**
 * Ad network ids. The values are placeholders: no ad network is reached from here.
 */
public class AdConfig {
    public static String admobAppId = "ca-app-pub-0000000000000000~0000000000";
    public static String admobBannerUnitId = "ca-app-pub-0000000000000000/0000000001";
    public static String admobInterstitialUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String admobRewardedUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String startAppId = "000000000";
    public static String fbTestDeviceId = "00000000-0000-0000-0000-000000000000";
    public static String fbBannerPlacement = "000000000_000000001";
    public static String fbInterstitialPlacement = "000000000_000000002";
    public static String fbNativePlacement = "000000000_000000003";

    /** Plays started since the last rewarded ad; the play button counts it up. */
    public static int playsSinceRewardedAd = 0;
}
