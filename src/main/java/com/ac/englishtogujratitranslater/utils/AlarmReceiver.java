/*
 * Receives the broadcasts that AlarmScheduler sets up and turns each one into a notification whose
 * text is the message under EXTRA_MESSAGE. On Android 8 and later, notifications need a channel,
 * so the channel is created on every delivery.
 */
package com.ac.englishtogujratitranslater.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ac.englishtogujratitranslater.R;

/** Posts the daily-word notification whose text is the alarm's message. */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "daily_words";

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra(AlarmScheduler.EXTRA_MESSAGE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not add a second one, so no check is needed
        // before each post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily words",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1 makes a later alarm replace the earlier notification instead of adding a
        // second one. BigTextStyle lets a message of several lines expand fully.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(msg)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setAutoCancel(true)
                .build());
    }
}
