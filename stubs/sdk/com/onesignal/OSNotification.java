// Stand-in for OneSignal's OSNotification (not served here): d is its payload, whose f holds the
// notification's additional data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    public Payload d;

    public static class Payload {
        public JSONObject f;
    }
}
