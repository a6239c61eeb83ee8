// Stand-in for Facebook Audience Network's AdError under its short name (the SDK does not run
// here).
package com.facebook.ads;

public class d {
    public static final d NO_FILL = new d();
}
