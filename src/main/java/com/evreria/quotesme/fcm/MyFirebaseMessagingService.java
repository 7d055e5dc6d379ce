/*
 * Turns each incoming FCM message into a local notification that opens MainActivity.
 * onMessageReceived ignores the message's contents and picks a random ID. On API 26 and above it
 * first ensures the "ID" channel exists through setupNotificationChannels. It then builds a
 * fixed-text notification on that channel and posts it under the random ID.
 */
package com.evreria.quotesme.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evreria.quotesme.R;
import com.evreria.quotesme.activity.MainActivity;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The value is 0 to 99 and is used as both the notification ID and the PendingIntent
        // request code. A message that draws the same number as a notification still shown
        // replaces it.
        int ID = new Random().nextInt(100);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("bildirim", "");


        // The channel must exist before notify on API 26 and above. Its ID must stay equal to the
        // "ID" passed to the builder below, or the notification has no channel to post to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannels();
        }
        // CLEAR_TOP closes any activities above an existing MainActivity in the task, so the tap
        // returns to it rather than stacking on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the notification's ID, so each notification has a one-shot
        // PendingIntent of its own.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, ID, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Uri notifSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Below API 26 the channel ID is ignored, so the sound set here is what plays there. The
        // title and text are fixed strings and never come from the message.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this,"ID")
                        .setSmallIcon(R.drawable.avatar)
                        .setContentTitle("Peaky Blinders Quotes")
                        .setContentText("Quote of The Day")
                        .setAutoCancel(true)
                        .setSound(notifSound)
                        .setContentIntent(pendingIntent);


        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        mNotificationManager.notify(ID, builder.build());
    }


    /**
     * Importance is DEFAULT, so on API 26 and above the channel plays the notification sound and
     * vibrates.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupNotificationChannels() {
        Log.e("calisti", "setupchanel");
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String NOTIFICATION_CHANNEL_ID = "ID";
        String channelName = "kanapeaky";
        String channelDescription = "peakybilgi";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(channelDescription);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
