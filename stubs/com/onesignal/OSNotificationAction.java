// Stand-in for OneSignal 3: how a push was opened.
package com.onesignal;

public class OSNotificationAction {
    public ActionType type;
    public String actionID;

    public enum ActionType {
        ActionTaken
    }
}
