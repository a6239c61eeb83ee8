/*
 * Tests the ad code: the banner order on the main screen, and the interstitial counter. The first
 * test starts the main activity and checks the three banner views in the banner slot and the last
 * view in the native slot. The second test calls showInterstitial repeatedly and follows
 * ApiConstants.adCounter around a full cycle.
 */
package com.elnedex.Hdmovielivestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.ApiConstants;
import com.elnedex.Hdmovielivestream.bhurlokaya_example.bhurlokaya_util.InterstitialAdHelper;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.Host;

public class AdsTest extends CatalogueTest {

    @Test
    public void theBannerChainEndsWithTheStartAppBanner() throws Exception {
        bhurlokaya_MainActivity main = Host.start(intent(bhurlokaya_MainActivity.class));
        // Advances the clock so that the banner views added after start are in place.
        Host.pass(Duration.ofMillis(100));
        ViewGroup banners = main.findViewById(R.id.fbads);
        // The order is AdMob, then Facebook, then StartApp.
        assertEquals(3, banners.getChildCount());
        assertTrue(banners.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(banners.getChildAt(1) instanceof com.facebook.ads.AdView);
        assertTrue(banners.getChildAt(2) instanceof Banner);

        ViewGroup nativeSlot = main.findViewById(R.id.fbnative);
        // Only the last child is checked; whatever comes before it in the native slot is not.
        assertTrue(nativeSlot.getChildAt(nativeSlot.getChildCount() - 1) instanceof Banner);
    }

    @Test
    public void theInterstitialFiresOnEveryAdIntervalthCall() {
        // With adInterval at 5, calls 1 to 4 leave adCounter at 1 to 4.
        for (int call = 1; call < ApiConstants.adInterval; call++) {
            InterstitialAdHelper.showInterstitial(RuntimeEnvironment.getApplication());
            assertEquals(call, ApiConstants.adCounter);
        }
        InterstitialAdHelper.showInterstitial(RuntimeEnvironment.getApplication());
        // The fifth call reaches the interval and sets the counter back to 0.
        assertEquals(0, ApiConstants.adCounter);
        // Lets work queued by the shown ad run before counting starts again from 1.
        Host.pass(Duration.ofMillis(100));
        InterstitialAdHelper.showInterstitial(RuntimeEnvironment.getApplication());
        assertEquals(1, ApiConstants.adCounter);
    }
}
