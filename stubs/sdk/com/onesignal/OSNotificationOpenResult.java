// Stand-in for OneSignal's OSNotificationOpenResult (not served here).
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;
}
