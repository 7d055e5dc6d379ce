// Stand-in for OneSignal 3: a received push.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
