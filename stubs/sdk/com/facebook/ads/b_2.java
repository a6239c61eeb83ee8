// Stand-in for Facebook Audience Network's Ad interface under its short name (the SDK does not
// run here).
package com.facebook.ads;

public interface b_2 {
}
