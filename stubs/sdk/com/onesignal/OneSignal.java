// Stand-in for the OneSignal push SDK (not served here; no push service exists here): startInit
// starts the builder, init() ends it and registers the notification-opened handler.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /**
     * Not part of OneSignal's public API: init puts the builder's handler here, replacing any
     * earlier one.
     */
    public static NotificationOpenedHandler notificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler openedHandler) {
            handler = openedHandler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            notificationOpenedHandler = handler;
        }
    }
}
