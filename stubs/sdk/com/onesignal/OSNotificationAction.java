// Stand-in for OneSignal's OSNotificationAction (not served here).
package com.onesignal;

public class OSNotificationAction {
    public ActionType type;

    public enum ActionType {
        Opened, ActionTaken
    }
}
