// Stand-in for the OneSignal push SDK (not served here; no push service exists here): b(context)
// starts the builder, a() ends it and registers the notification-opened handler.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static NotificationOpenedHandler notificationOpenedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder b(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler openedHandler) {
            handler = openedHandler;
            return this;
        }

        public Builder a(boolean setting) {
            return this;
        }

        public void a() {
            notificationOpenedHandler = handler;
        }
    }
}
