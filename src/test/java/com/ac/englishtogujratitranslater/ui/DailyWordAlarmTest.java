/*
 * Checks that starting the home screen schedules two daily alarms, at 11:40 and 22:30, and that
 * firing one of them posts a single notification that lists the first three dictionary words.
 */
package com.ac.englishtogujratitranslater.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DailyWordAlarmTest extends HomeTestBase {
    @Test
    public void startSetsTwoDailyAlarmsAndFiringOnePostsTheFirstThreeWords() {
        start();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // Each trigger is reduced to hour:minute in local time, because the date depends on
        // whether the time has already passed today. A set makes the check independent of the
        // order in which the alarms were scheduled.
        Set<String> times = new TreeSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            times.add(at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }
        assertEquals(Set.of("11:40", "22:30"), times);

        alarms.fireAlarm(scheduled.get(0));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // notification exists.
        shadowOf(app.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // Each word appears as english : gujarati, and a comma and a new line separate the words.
        assertEquals("apple : સફરજન ,\n book : પુસ્તક ,\n water : પાણી",
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
