/*
 * Exercises the entry points the app registers for outside callers: the Firebase messaging and
 * token services, the opened-push handler that App installs, and the manifest entries and file
 * provider. Each test calls a registered part directly. It then checks what reached the
 * notification manager, the log, the next started activity or the package manager. The opened-push
 * test reuses the open and text helpers of ScreensTest to inspect the screen it leads to.
 */
package com.evreria.quotesme;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.evreria.quotesme.activity.AuthorsActivity;
import com.evreria.quotesme.activity.CategoriesActivity;
import com.evreria.quotesme.activity.MainActivity;
import com.evreria.quotesme.activity.SingleQuoteActivity;
import com.evreria.quotesme.fcm.FirebaseIDService;
import com.evreria.quotesme.fcm.MyFirebaseMessagingService;
import com.evreria.quotesme.helper.NotifyService;
import com.evreria.quotesme.helper.TinyDB;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

import static com.evreria.quotesme.ScreensTest.open;
import static com.evreria.quotesme.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 8 to 11: what the push host and Android hand to the app's registered parts.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushMessagePostsTheQuoteOfTheDayThatOpensMain() throws Exception {
        // setupService runs the service's onCreate, so onMessageReceived is called on a created
        // service as Android would call it. The empty Bundle is a message with no data.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        // On current Android a notification must name a channel, so the test checks both that it
        // names ID and that the channel itself exists.
        assertEquals("ID", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("ID"));
        assertEquals("Quote of The Day", shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());

        // Messages keep arriving until two notifications are posted; then both content intents are
        // sent, so each PendingIntent is fired once.
        while (shadowOf(manager).getAllNotifications().size() < 2)
            service.onMessageReceived(new RemoteMessage(new Bundle()));
        posted = shadowOf(manager).getAllNotifications();
        posted.get(0).contentIntent.send();
        posted.get(1).contentIntent.send();
    }

    @Test
    public void aTokenRefreshLogsTheToken() {
        Robolectric.setupService(FirebaseIDService.class).onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        // Expects the logged message to carry exactly the token FirebaseInstanceId returns, under
        // the service's own tag.
        assertEquals("Refreshed token: " + token, ShadowLog.getLogsForTag("FirebaseIDService").get(0).msg);
    }

    @Test
    public void anOpenedPushShowsItsQuoteAsTheDailyQuote() {
        // The switch is stored before App.onCreate runs, because App reads it at start to decide
        // whether to install the opened handler.
        new TinyDB(app).putBoolean("prefNotification", true);
        app.onCreate();
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.title = "Seneca";
        result.notification.payload.body = "We suffer more often in imagination than in reality.";
        result.action = new OSNotificationAction();
        // The handler is called directly with a hand-built result; the payload title stands for
        // the author and the body for the quote text.
        OneSignal.notificationOpenedHandler.notificationOpened(result);

        // No QUOTE_ID reaches this screen, so it takes the push branch and hides the favourite
        // button.
        SingleQuoteActivity single = open(SingleQuoteActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("Daily Quote", text(single, R.id.toolbar_title));
        assertEquals(result.notification.payload.body, text(single, R.id.quote_tv));
        assertEquals("- Seneca", text(single, R.id.author_name));
        assertEquals(View.GONE, single.findViewById(R.id.favourite_btn).getVisibility());
    }

    @Test
    public void theManifestRegistersEveryPart() throws Exception {
        PackageManager packages = app.getPackageManager();
        // getActivityInfo and getServiceInfo throw NameNotFoundException for a component the
        // manifest lacks, which fails the test; their results are not needed.
        for (Class<?> activity : new Class<?>[]{MainActivity.class, AuthorsActivity.class, CategoriesActivity.class, SingleQuoteActivity.class})
            packages.getActivityInfo(new ComponentName(app, activity), 0);
        packages.getServiceInfo(new ComponentName(app, NotifyService.class), 0);
        assertEquals(MyFirebaseMessagingService.class.getName(), service("com.google.firebase.MESSAGING_EVENT"));
        assertEquals(FirebaseIDService.class.getName(), service("com.google.firebase.INSTANCE_ID_EVENT"));
        assertEquals(App.class.getName(), packages.getApplicationInfo(app.getPackageName(), 0).className);

        // The provider's authority and its files path must map a file in getFilesDir to exactly
        // this content URI.
        File shared = new File(app.getFilesDir(), "quote.txt");
        assertEquals("content://com.evreria.quotesme.provider/files/quote.txt",
                FileProvider.getUriForFile(app, "com.evreria.quotesme.provider", shared).toString());
    }

    private String service(String action) {
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(new Intent(action).setPackage(app.getPackageName()), 0);
        // Exactly one service in this package must answer the action; none or two fail here.
        assertEquals(1, found.size());
        return found.get(0).serviceInfo.name;
    }
}
