/*
 * Schedules a repeating wake-up alarm and, each time it fires, fetches the news feed and posts one
 * notification per item whose id is above the stored latest_notified value. setAlarm points a
 * broadcast PendingIntent at this receiver class. onReceive reads the threshold from Prefs, then
 * hands the feed URL to GetJSON, whose listener creates the channel and notifies. Prefs.init must
 * have run before an alarm arrives. Failures are only logged.
 */
package com.dravevex.neemuch_web.notify;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Fired by a repeating alarm: fetches the news feed and posts a notification for each item newer
 * than the latest one already notified.
 */
public class NotifyAlarmReceiver extends BroadcastReceiver {

    /**
     * The news feed, replaced by the system property news.url when that is set.
     */
    private static final String FEED_URL = "http://newsportal.example/apps/news/news.php",
            CHANNEL_ID = "news";

    /**
     * setAlarm reads no instance fields, so this shared instance only gives callers something to
     * call it on.
     */
    private static final NotifyAlarmReceiver instance = new NotifyAlarmReceiver();

    public static NotifyAlarmReceiver getInstance() {
        return instance;
    }

    public void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Request code 0 with the same explicit Intent gives an equal PendingIntent on every call,
        // so calling setAlarm again replaces the alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotifyAlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        // The first firing is about fifteen minutes after now, then every fifteen minutes: set at
        // time T, it fires near T+900000 ms, then T+1800000 ms. RTC_WAKEUP wakes the device, and
        // the inexact timing lets the system batch it with other alarms.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, pendingIntent);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Read before parsing, since News.parseNews raises latest_notified.
        final int latestNotified = Prefs.readInt("latest_notified");

        // The system property lets tests aim the receiver at a local server. No form fields are
        // passed.
        new GetJSON(System.getProperty("news.url", FEED_URL), new JSONListener() {

            @Override
            public void onJSONReceived(String result) {
                NotificationManager manager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Android 8 and later need the channel before notify can post on it, and
                // re-creating an existing id does no harm.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "News",
                        NotificationManager.IMPORTANCE_DEFAULT));

                for (News news : News.parseList(result)) {
                    // With latestNotified 6 and items 5, 7 and 9, only 7 and 9 are posted. The
                    // notification id is the news id, so a repeated item replaces its notification
                    // instead of duplicating it.
                    if (news.getId() > latestNotified)
                        manager.notify(news.getId(), new Notification.Builder(context, CHANNEL_ID)
                                .setSmallIcon(android.R.drawable.stat_notify_more)
                                .setContentText(news.getHeading())
                                .build());
                }
            }

            @Override
            public void onError(String error) {
                // String.valueOf turns a null message into "null", so Log.e never receives null.
                Log.e("NotifyAlarmReceiver", String.valueOf(error));
            }
        }, null).execute();
    }

}
