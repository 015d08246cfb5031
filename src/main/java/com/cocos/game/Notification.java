/*
 * Posts local notifications for the game. Before init runs, getInstance must have set the shared
 * instance. init then creates the channel "id", posts one fixed notification with id 11, and
 * enqueues a unique periodic WorkManager job. Each run of that job calls createNotification, which
 * posts the next title and text pair from two parallel arrays and advances the static index.
 * Because index is a static field, it starts again at 0 whenever the class is loaded afresh in a
 * new process.
 */
package com.cocos.game;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.mi.cutebird1.R;

import java.util.concurrent.TimeUnit;

public class Notification {
    /**
     * Set only by getInstance; init dereferences it, so init needs getInstance to have run first.
     */
    private static Notification mNotification = null;

    /**
     * Position in title and txt, also reused as the notification id and the PendingIntent request
     * code. Since it stays within 0 to title.length - 1, posting the same message again replaces
     * its earlier notification instead of adding another.
     */
    public static int index = 0;
    /**
     * Parallel to txt: entry i of title is shown with entry i of txt. createNotification wraps on
     * title.length, so txt must be at least as long or indexing it would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] title = {
            "Free Energy Ready!",
            "Special Reward Awaits!",
            "New Levels Are Here!",
            "Limited-Time Tournament is Live!",
            "Game Update Announcement",
            "Limited-Time Shop Open!",
            "Harvest Season is Coming!",
            "Battle for the Top of the Leaderboard!",
            "VIP Level Up Reward!",
            "Daily Login Gifts!"
    };
    public static String[] txt = {
            "In Crazy SexyGirl, we've prepared a free energy for you. Come and challenge more levels now!",
            "Guess what? Log in to Crazy SexyGirl during a specific time to claim a surprise special reward!",
            "Exciting new levels have just been released. Hurry and experience them in Crazy SexyGirl! Can you become a bird master?",
            "Challenge global players, join the limited-time tournament, and win rare items and amazing rewards. Join Crazy SexyGirl's tournament now!",
            "To enhance your experience in Crazy SexyGirl, we've rolled out an important update. Update your game now to enjoy new content!",
            "Crazy SexyGirl's limited-time shop is now open, featuring rare items and precious resources for you to purchase. Don't miss out on this opportunity!",
            "Get ready for the upcoming Harvest Season event, where you can reap a bounty of coins and rewards. Let Crazy SexyGirl take you on a joyful journey!",
            "Compete against other players, climb to the top of Crazy SexyGirl's leaderboard, and win honor and valuable rewards. Take on the challenge now!",
            "Congratulations on leveling up as a VIP player! Claim your level-up reward, unlock unique privileges, and elevate your experience in Crazy SexyGirl!",
            "Log in to Crazy SexyGirl daily to receive exquisite gifts! Keep logging in to collect more rewards and enjoy the fun of the game together!"
    };

    private void createNotificationChannel(AppActivity context) {
        // 创建NotificationChannel，仅适用于Android 8.0及更高版本

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.notification_name);
            String description = context.getString(R.string.notification_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id "id" must match the id passed to every NotificationCompat.Builder in
            // this class; on 8.0 and later, a notification naming a channel that was never created
            // is not shown.
            NotificationChannel channel = new NotificationChannel("id", name, importance);
            channel.setDescription(description);
            // 注册NotificationChannel
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Registering the same channel id again does not create a second channel, so calling
            // init more than once is harmless here.
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static Notification getInstance() {
        if (mNotification == null) {
            mNotification = new Notification();
        }
        return mNotification;
    }

    /**
     * Expects getInstance() to have run first, since it sets mNotification. The channel is
     * created before notify so that on Android 8.0+ the notification has a channel to post to.
     */
    public static void init(AppActivity context) {
        mNotification.createNotificationChannel(context);
        // The intent targets the class of the calling activity, so tapping reopens whichever
        // activity called init.
        Intent notificationIntent = new Intent(context, context.getClass());
        // NEW_TASK together with CLEAR_TASK clears any existing task before the activity starts,
        // so the game opens fresh rather than on top of an older stack.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 11 matches the notification id used below. FLAG_IMMUTABLE sets the
        // mutability flag that PendingIntent requires on Android 12 and later.
        PendingIntent intent = PendingIntent.getActivity(context, 11, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "id")
                .u(R.drawable.notification_icon) // 通知图标
                .k("Hang up income in progress!!!") // 通知标题
                .j("The hang-up income is in progress, come and get a super prize for free with one click!!!") // 通知正文
                .s(NotificationCompat.PRIORITY_MAX) // 优先级
                .i(intent) // 点击通知时执行的操作
                .f(true); // 是否在点击通知后自动取消

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed id 11 lies outside the range 0 to 9 that createNotification uses, so this
        // notification never replaces a rotating one. Repeated init calls replace it instead of
        // stacking copies.
        notificationManager.notify(11, builder.b());
        // With a 180-minute period, a rotating message is posted at most about every three hours.
        // The request is unique by name, so a later call to init keeps the one already enqueued.
        PeriodicWorkRequest item = new PeriodicWorkRequest.Builder(SimpleWorker.class, 180, TimeUnit.MINUTES)
                .b();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("notification", ExistingPeriodicWorkPolicy.KEEP, item);
    }

    /**
     * Takes a plain Context because the worker calls it with an application context and no
     * activity.
     */
    public static void createNotification(Context context) {
        Log.i("TAG", "createNotification: okkkkkk");
        // Unlike init, the target here is AppActivity by name, since no activity instance is
        // available.
        Intent notificationIntent = new Intent(context, AppActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Using index as the request code gives each of the ten messages its own PendingIntent
        // instead of overwriting one shared entry.
        PendingIntent intent =
                PendingIntent.getActivity(context, index, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        String t = title[index];
        String c = txt[index];
        Log.i("TAG", "createNotification: " + t + "00" + c);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "id")
                .u(R.drawable.notification_icon) // 通知图标
                .k(t) // 通知标题
                .j(c) // 通知正文
                .s(NotificationCompat.PRIORITY_DEFAULT) // 优先级
                .i(intent) // 点击通知时执行的操作
                .f(true); // 是否在点击通知后自动取消

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Posting with id index replaces any notification still showing from the previous round of
        // the same message.
        notificationManager.notify(index, builder.b());
        // Example: with index 9 the tenth pair is posted with id 9, index becomes 10, which equals
        // title.length, so it resets to 0 and the next run posts the first pair again.
        index++;
        if (index == title.length) {
            index = 0;
        }
    }
}
