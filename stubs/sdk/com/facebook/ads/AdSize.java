// Stand-in for Facebook Audience Network's AdSize (the SDK does not run here).
package com.facebook.ads;

public class AdSize {
    /**
     * Carries no size; the SDK's BANNER_HEIGHT_50 is 50 dp tall.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
