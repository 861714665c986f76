/*
 * Robolectric tests that start the app from its manifest and check the alarm it schedules. They
 * also fire that alarm against a local feed server and inspect the notifications it posts.
 */
package com.dravevex.neemuch_web.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The app as Robolectric starts it from the manifest, and its new-news alarm against a local feed. */
@RunWith(RobolectricTestRunner.class)
public class NewsAppTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask work inline on the calling thread, so fetching the feed finishes before
        // fireAlarm idles the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Keeps a test's local feed URL from leaking into later tests.
        System.clearProperty("news.url");
    }

    @Test
    public void startSetsTheAlarmAndSeedsLatestNotified() {
        assertTrue(app instanceof NewsApp);
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(AlarmManager.INTERVAL_FIFTEEN_MINUTES, alarms.get(0).getIntervalMs());
        // Starting the app is expected to seed the threshold at 1.
        assertEquals(1, Prefs.readInt("latest_notified"));
    }

    @Test
    public void alarmNotifiesOnlyNewerNews() throws Exception {
        // With a threshold of 6 and items 5, 7 and 9, item 5 must stay silent and the other two
        // must each post.
        Prefs.writeInt("latest_notified", 6);
        try (FeedServer feed = new FeedServer(200, "{\"NewsApp\":[" + FeedServer.item(5, "Old") + ","
                + FeedServer.item(7, "Rain") + "," + FeedServer.item(9, "Fair") + "]}")) {
            fireAlarm(feed.url());
        }

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        assertEquals(2, notifications.size());
        assertNull(notifications.getNotification(5));
        assertEquals("Rain", notifications.getNotification(7).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Fair", notifications.getNotification(9).extras.getString(Notification.EXTRA_TEXT));
        // Parsing is expected to raise the threshold to the highest id seen, 9.
        assertEquals(9, Prefs.readInt("latest_notified"));
    }

    @Test
    public void unreachableFeedPostsNothing() throws Exception {
        fireAlarm(FeedServer.closedUrl());

        // A refused connection ends in onError only, so nothing is posted.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    private void fireAlarm(String url) {
        System.setProperty("news.url", url);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The app schedules exactly one alarm, and firing it delivers the broadcast to
        // NotifyAlarmReceiver.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        // Idling the main looper delivers the broadcast and any callbacks posted back to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
