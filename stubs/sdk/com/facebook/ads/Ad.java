// Stand-in for Facebook Audience Network's Ad (the SDK does not run here).
package com.facebook.ads;

public interface Ad {
}
