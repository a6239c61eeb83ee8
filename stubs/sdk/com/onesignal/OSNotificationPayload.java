// Stand-in for OneSignal's OSNotificationPayload (not served here).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
