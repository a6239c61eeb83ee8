// Stand-in for OneSignal's OSNotificationAction (not served here): a is the action's type.
package com.onesignal;

public class OSNotificationAction {
    public ActionType a;

    public enum ActionType {
        Opened, ActionTaken
    }
}
