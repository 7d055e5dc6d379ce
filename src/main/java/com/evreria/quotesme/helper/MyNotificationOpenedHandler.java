/*
 * Handles taps on OneSignal notifications by opening SingleQuoteActivity with the notification's
 * text. notificationOpened logs the optional "key" value from the payload's extra data and any
 * action button ID. It then always calls startApp, which starts the activity from the Application
 * passed to the constructor.
 */
package com.evreria.quotesme.helper;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.evreria.quotesme.activity.SingleQuoteActivity;

import org.json.JSONObject;

public class MyNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
    private Application application;
    public MyNotificationOpenedHandler(Application application) {
        this.application = application;
    }
    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        // additionalData is null when the notification was sent without extra data. optString with
        // a null fallback yields null when "key" is absent.
        if (data != null) {
            String myCustomData = data.optString("key", null);
            Log.e("myCustomData", String.valueOf(myCustomData));
        }

        // The title carries the author and the body the quote; SingleQuoteActivity receives them
        // as the "Authors" and "Quotes" extras.
        String author = result.notification.payload.title;
        String quote = result.notification.payload.body;
        Log.e("notification", author + " : " + quote);

        // This branch only logs; the activity opens the same way whether a button or the
        // notification body was tapped.
        if (result.action.type == OSNotificationAction.ActionType.ActionTaken)
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
        startApp(author, quote);
    }

    private void startApp(String author, String quote) {
        // NEW_TASK is needed because the start comes from an Application context, not an Activity.
        // REORDER_TO_FRONT brings an existing SingleQuoteActivity forward instead of creating
        // another one.
        Intent intent = new Intent(application, SingleQuoteActivity.class)
                .putExtra(Utils.TYPE, "Daily Quote")
                .putExtra("Authors", author)
                .putExtra("Quotes", quote)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        application.startActivity(intent);
    }
}
