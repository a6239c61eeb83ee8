// Stand-in for Facebook Audience Network's AdSize under its short name (the SDK does not run
// here): a is the standard banner height.
package com.facebook.ads;

public class g {
    public static final g a = new g();
}
