package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The start: does the host's part under Robolectric. It launches MyApplication and AppActivity,
 * then runs each call of -Dcalls in turn ("Class.method args" of com.cocos.game, or "wait N" to
 * move the clock N minutes), idling the main looper after each and printing what the stand-ins
 * logged and the notifications posted. -Dreferrer=TEXT stands in for the Play Store's
 * install-referrer service, answering TEXT; -Dcatalogue=ID=PRICE,ID=PRICE puts those products into
 * the billing stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Log items under any other tag are skipped.
     */
    private static final List<String> TAGS = List.of("evalString", "Adjust", "FirebaseAnalytics", "BillingClient", "WorkManager");
    /**
     * Notifications are compared by identity, not equals, so one that stays active is printed
     * once, and a new Notification object is printed again.
     */
    private final Set<android.app.Notification> printed = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Index of the first ShadowLog item not yet looked at.
     */
    private int logsPrinted;

    @Test
    public void start() throws Exception {
        String referrer = System.getProperty("referrer");
        if (referrer != null) {
            PlayStore.install(referrer);
        }
        String catalogue = System.getProperty("catalogue");
        if (catalogue != null) {
            // For example, -Dcatalogue=gems=0.99,coins=1.99 gives two products; the limit of 2
            // keeps any later '=' in the price, and an entry without '=' throws at idAndPrice[1].
            for (String product : catalogue.split(",")) {
                String[] idAndPrice = product.split("=", 2);
                BillingClient.catalogue.add(new SkuDetails(new JSONObject()
                        .put("productId", idAndPrice[0]).put("price", idAndPrice[1]).toString()));
            }
        }
        Robolectric.buildActivity(AppActivity.class).setup();
        idleAndPrint("start");
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            // An empty -Dcalls, or a blank entry such as one after a trailing ';', splits to one
            // empty word and is skipped.
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("wait")) {
                // Moves the main looper's clock and runs every task that falls due; for example,
                // wait 15 runs a task posted 15 minutes ahead.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(Long.parseLong(words[1])));
            } else {
                invoke(words);
            }
            idleAndPrint(call.trim());
        }
    }

    private static void invoke(String[] words) throws Exception {
        // "Foo.bar 3 true" calls the first public bar of com.cocos.game.Foo that takes two
        // parameters, with a null receiver, so the method must be static; each word becomes an int
        // or boolean where the parameter is one, and otherwise stays a String.
        int dot = words[0].lastIndexOf('.');
        Class<?> type = Class.forName("com.cocos.game." + words[0].substring(0, dot));
        for (Method method : type.getMethods()) {
            if (method.getName().equals(words[0].substring(dot + 1)) && method.getParameterCount() == words.length - 1) {
                Object[] arguments = new Object[words.length - 1];
                for (int i = 0; i < arguments.length; i++) {
                    Class<?> parameter = method.getParameterTypes()[i];
                    String word = words[i + 1];
                    arguments[i] = parameter == int.class ? Integer.valueOf(word)
                            : parameter == boolean.class ? Boolean.valueOf(word) : word;
                }
                method.invoke(null, arguments);
                return;
            }
        }
        throw new NoSuchMethodException(words[0] + " with " + (words.length - 1) + " arguments");
    }

    private void idleAndPrint(String step) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + step);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsPrinted < logs.size(); logsPrinted++) {
            ShadowLog.LogItem item = logs.get(logsPrinted);
            if (TAGS.contains(item.tag)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (printed.add(posted.getNotification())) {
                System.out.println("notification " + posted.getId() + ": "
                        + posted.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE));
            }
        }
    }
}
