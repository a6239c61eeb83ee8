// Stand-in for Facebook Audience Network's AdSettings (the SDK does not run here).
package com.facebook.ads;

public class AdSettings {
    /**
     * Does nothing, while the SDK registers the device for test ads.
     */
    public static void addTestDevice(String testDeviceId) {
    }
}
