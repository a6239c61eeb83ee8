// Stand-in for OneSignal's OSNotificationOpenResult (not served here): a is the notification, b
// the action taken on it.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification a;
    public OSNotificationAction b;
}
