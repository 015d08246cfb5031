/*
 * Checks Notification's schedule on the main looper's clock. start posts notification 11 on
 * channel id, and then every 180 minutes a message from a rotating list is posted, with the
 * message's index as its id. index is static, so tests set it before start to begin the rotation
 * at a known message.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;

import com.mi.cutebird1.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;

/** Notification 11 at the start, then one rotating message every 180 minutes. */
public class NotificationTest extends Host {

    /**
     * The application's NotificationManager shadow, which records every notification posted.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    private static String title(int id) {
        return notifications().getNotification(id).extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString();
    }

    /**
     * Moves the main looper's clock forward and runs any work that falls due.
     */
    private static void waitMinutes(long minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @Test
    public void theStartPostsElevenThenEachPeriodTheNextMessage() {
        Notification.index = 0;
        start();
        android.app.Notification first = notifications().getNotification(11);
        assertEquals("id", first.getChannelId());
        assertEquals(R.drawable.notification_icon, first.getSmallIcon().getResId());
        assertEquals("Hang up income in progress!!!", title(11));
        assertEquals("Cute Bird", RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)
                .getNotificationChannel("id").getName().toString());
        // At 179 minutes only notification 11 exists; the first rotating message, id 0, appears at
        // minute 180.
        waitMinutes(179);
        assertEquals(1, notifications().size());
        waitMinutes(1);
        assertEquals("Free Energy Ready!", title(0));
        waitMinutes(180);
        assertEquals("Special Reward Awaits!", title(1));
    }

    @Test
    public void aSecondLaunchKeepsOneWorkerThatPostsWithNoActivity() {
        Notification.index = 0;
        start();
        // Starting twice must keep one worker: after one period there are exactly two
        // notifications, 11 and 0. Clearing mAppActivity shows that posting needs no activity.
        start();
        AppActivity.mAppActivity = null;
        waitMinutes(180);
        assertEquals("Free Energy Ready!", title(0));
        assertEquals(2, notifications().size());
    }

    @Test
    public void theRotationWrapsFromTheLastMessageToTheFirst() {
        start();
        // Index 9 is the last message; the period after it wraps back to index 0.
        Notification.index = 9;
        waitMinutes(180);
        assertEquals("Daily Login Gifts!", title(9));
        waitMinutes(180);
        assertEquals("Free Energy Ready!", title(0));
    }
}
