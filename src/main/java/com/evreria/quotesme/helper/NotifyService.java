/*
 * Bound service that gives clients a ServiceBinder returning this instance. onStartCommand only
 * logs the start ID and intent, then returns START_NOT_STICKY, so the system does not restart the
 * service after killing it.
 */
package com.evreria.quotesme.helper;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class NotifyService extends Service {
    private final IBinder mBinder = new ServiceBinder();
    private static final int NOTIFICATION = 1243;
    public static final String INTENT_NOTIFY = "com.com.evreria.quotesme.INTENT_NOTIFY";
    TinyDB tinyDB;

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("LocalService", "Received start id " + startId + ": " + intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    private void showNotification() {

    }

    public class ServiceBinder extends Binder {
        /**
         * Package-private, so only classes in this package can reach the service object through
         * the binder.
         */
        NotifyService getService() {
            return NotifyService.this;
        }
    }
}
