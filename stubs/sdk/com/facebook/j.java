// Stand-in for the Facebook SDK's settings class under its short name (not run here): a(String)
// adds a test device.
package com.facebook;

public class j {
    public static void a(String testDeviceId) {
    }
}
