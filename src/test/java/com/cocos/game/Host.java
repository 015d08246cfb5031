package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.k;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: the host's start (MyApplication, then AppActivity, the main looper idled),
 * what the stand-ins logged, and the stand-ins' knobs set back after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
    private static final String ADAPTER = MobileAds.adapterClassName;

    @After
    public void resetStandIns() {
        MobileAds.failingLoads.clear();
        MobileAds.adapterClassName = ADAPTER;
        MobileAds.earnsReward = true;
        k.published.clear();
        k.fetchFails = false;
        BillingClient.catalogue.clear();
        BillingClient.owned.clear();
        BillingClient.payNext = false;
        com.applovin.impl.sdk.e.y.failWith = null;
    }

    static ActivityController<AppActivity> start() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-ins logged under tag so far, oldest first. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the game received through evalString so far. */
    static List<String> game() {
        return logs("evalString");
    }

    /** The unit id of each ad load that AdManager's slots reported with this label, oldest first. */
    static List<String> filled(String label) {
        return logs("Adjust").stream().filter(line -> line.startsWith("trackEvent " + AdManager.ppad + " {dyadurl=") && line.endsWith("wzadurl=" + label + "}"))
                .map(line -> line.substring(line.indexOf('=') + 1, line.indexOf(','))).toList();
    }

    /** Forgets what was logged, so that a test sees what its next steps log. */
    static void forget() {
        ShadowLog.clear();
    }
}
