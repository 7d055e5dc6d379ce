// Stand-in for OneSignal 3 (its build needs a Firebase that is not served): init() registers the
// builder's opened handler, which the push host would call when the user opens a push.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** The handler registered by the last init(), or null before any. */
    public static NotificationOpenedHandler notificationOpenedHandler;

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler openedHandler;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            openedHandler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * Only stores the handler; the library also registers for pushes.
         */
        public void init() {
            notificationOpenedHandler = openedHandler;
        }
    }
}
