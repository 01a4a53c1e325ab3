/*
 * Sets a daily repeating alarm that broadcasts a message to a given receiver, such as
 * AlarmReceiver.
 */
package com.ac.englishtogujratitranslater.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class AlarmScheduler {
    public static final String EXTRA_MESSAGE = "msg";

    /**
     * A daily alarm at the next hour:minute that broadcasts msg to the receiver. The time of day
     * is the request code, so each time keeps its own alarm and a new call replaces only its own.
     */
    public static void scheduleAlarm(Context context, Class<?> receiver, String msg, int hour, int minute) {
        // Starts from now and moves to today's hour:minute. If that time has passed or is exactly
        // now, the first firing is tomorrow. For example, a call at 12:00 for 11:40 finds today's
        // 11:40 past, so the first alarm is tomorrow at 11:40.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        if (time.getTimeInMillis() <= System.currentTimeMillis()) {
            time.add(Calendar.DAY_OF_YEAR, 1);
        }
        Intent intent = new Intent(context, receiver).putExtra(EXTRA_MESSAGE, msg);
        // The request code is hour*100+minute, so 11:40 gives 1140 and 22:30 gives 2230, and times
        // with valid minutes never share a code. FLAG_UPDATE_CURRENT puts the new message into an
        // existing pending intent for the same time.
        PendingIntent pending = PendingIntent.getBroadcast(context, hour * 100 + minute, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP wakes the device at wall-clock time, and the alarm repeats every INTERVAL_DAY
        // after the first trigger.
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pending);
    }
}
