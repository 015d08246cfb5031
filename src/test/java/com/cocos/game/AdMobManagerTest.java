/*
 * Drives AdMobManager through start() and showVideo with formats 0 to 4, and checks what reaches
 * the Adjust log and the game's evalString log. Each step is preceded by forget(), so that only
 * that step's lines are compared. Each step is followed by idle(), so that work posted to the main
 * looper has run before the asserts.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;

import java.util.List;

/** AdMobManager's fixed-id ad set. */
public class AdMobManagerTest extends Host {

    /**
     * True when an Adjust line starts with this event token and dyadurl equal to unit. The comma
     * after the unit keeps an id from matching a longer id that begins with it, such as ..._ID_1
     * against ..._ID_12.
     */
    private static boolean sent(String event, String unit) {
        return logs("Adjust").stream().anyMatch(line -> line.startsWith("trackEvent " + event + " {dyadurl=" + unit + ","));
    }

    @Test
    public void initLoadsTheFixedIdsAndShowVideoShowsEachFormat() {
        start();
        // Each of the five fixed ids must have been reported under jzobmz during start.
        for (String unit : List.of("YOUR_INTERSTITIAL_AD_UNIT_ID", "YOUR_REWARDED_AD_UNIT_ID", "YOUR_BANNER_AD_UNIT_ID",
                "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID_1", "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID_2")) {
            assertTrue(unit, sent("jzobmz", unit));
        }
        assertTrue(game().contains("cc.APK.loadVideo(1)"));

        forget();
        AdMobManager.showVideo(0);
        assertEquals(View.VISIBLE, AdMobManager.mAdView.getVisibility());
        AdMobManager.mAdView.performClick();
        assertTrue(logs("Adjust").contains("trackEvent kbtrea {dyadurl=YOUR_BANNER_AD_UNIT_ID, sradurl=, wzadurl=banner}"));
        AdMobManager.closeBanner();
        assertEquals(View.GONE, AdMobManager.mAdView.getVisibility());
        // Both loadVideo(1) and adResult(1) must be logged after the forget that came before
        // showVideo(0), with the load before the answer.
        AdMobManager.showVideo(1);
        idle();
        assertEquals(List.of("cc.APK.loadVideo(1)", "cc.APK.adResult(1)"), game());

        forget();
        AdMobManager.showVideo(2);
        idle();
        assertEquals(List.of("cc.APK.adResult(1)"), game());
        assertTrue(sent("hot2mj", "YOUR_REWARDED_AD_UNIT_ID"));

        // Format 3 is shown twice and each call answers adResult(1). The only Adjust events with
        // empty parameters must be vwa1yv and then a1630e, in that order.
        forget();
        AdMobManager.showVideo(3);
        idle();
        AdMobManager.showVideo(3);
        idle();
        assertEquals(List.of("cc.APK.adResult(1)", "cc.APK.adResult(1)"), game());
        assertEquals(List.of("trackEvent vwa1yv {}", "trackEvent a1630e {}"),
                logs("Adjust").stream().filter(line -> line.endsWith(" {}")).toList());

        AdMobManager.showVideo(4);
        idle();
        AdMobManager.showVideo(4);
        idle();
        // After two format-4 calls, navRoot's first child holds the native ad view whose headline
        // is read.
        NativeAdView view = (NativeAdView) AdMobManager.getInstance().navRoot.getChildAt(0);
        assertEquals("Test ad", ((TextView) view.getHeadlineView()).getText().toString());

        AdMobManager.CloseAdView();
        assertNull(AdMobManager.mAdView.getResponseInfo());
    }

    @Test
    public void aRewardOutlivingAFailedReloadCountsAndOneClosedBeforeItsRewardAnswersZero() {
        start();
        // failingLoads maps a unit id to how many of its loads fail. One failed reload of the
        // rewarded id must not stop the already loaded reward from answering adResult(1).
        MobileAds.failingLoads.put("YOUR_REWARDED_AD_UNIT_ID", 1);
        forget();
        AdMobManager.showVideo(2);
        idle();
        assertTrue(game().contains("cc.APK.adResult(1)"));

        // With earnsReward false the ad closes without a reward, so the game gets adResult(0)
        // alone.
        MobileAds.earnsReward = false;
        forget();
        AdMobManager.showVideo(2);
        idle();
        assertEquals(List.of("cc.APK.adResult(0)"), game());
    }
}
