// Stand-in for Facebook Audience Network's AdError (the SDK does not run here).
package com.facebook.ads;

public class AdError {
    /**
     * Has no error code or message, unlike the SDK's getErrorCode and getErrorMessage.
     */
    public static final AdError NO_FILL = new AdError();
}
