// Stand-in for Facebook Audience Network's AdSize (the SDK does not run here): a is the standard
// banner height.
package com.facebook.ads;

public class AdSize {
    public static final AdSize a = new AdSize();
}
