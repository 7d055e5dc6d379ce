/*
 * Runnable whose constructor and run method are empty; the context and calendar passed in are
 * discarded.
 */
package com.evreria.quotesme.helper;

import android.content.Context;

import java.util.Calendar;

public class AlarmTask implements Runnable {
    public AlarmTask(Context context, Calendar calendar) {
    }

    @Override
    public void run() {
    }

}
