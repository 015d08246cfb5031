/*
 * Checks how AdManager.showVideo maps each format code to a slot in AdStateManager's static
 * fields, empties the slot it shows and reloads it. Reports are read from the Adjust log by event
 * token and wzadurl label: qqad after a show, ppad for a filled load (as Host.filled reads it),
 * and djad for a click. Game answers are read from evalString. Tests set slots and counters
 * directly after start() to force a case, and set MobileAds.failingLoads or earnsReward to force
 * failures; Host resets these after each test.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.e0.c_2;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** AdManager's ad slots, shown through showVideo, and their revenue. */
public class AdsTest extends Host {
    /**
     * The unit id that native and start loads fill with. Because failingLoads is keyed by unit id,
     * putting a count here makes that many of its loads fail.
     */
    private static final String ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    /**
     * Matching the end of the line with "wzadurl=label}" keeps label reward from also counting
     * lines labelled inter-reward.
     */
    private static long times(String event, String label) {
        return logs("Adjust").stream().filter(line -> line.startsWith("trackEvent " + event + " {") && line.endsWith("wzadurl=" + label + "}")).count();
    }

    private static boolean sent(String event, String label) {
        return times(event, label) > 0;
    }

    @Test
    public void interstitialsShowTheStartSlotWhileBothAreReadyAndReload() {
        start();
        forget();
        // The show is synchronous: interstitialAd1 is already emptied before idle, while
        // interstitialAd2 stays loaded.
        AdManager.showVideo(0);
        assertNull(AdStateManager.interstitialAd1);
        assertNotNull(AdStateManager.interstitialAd2);
        idle();
        // After idle the start slot was both shown (qqad) and filled again (ppad), and the game
        // got exactly one adResult(1).
        assertTrue(sent(AdManager.qqad, "start"));
        assertEquals(List.of("cc.APK.adResult(1)"), game());
        assertTrue(sent(AdManager.ppad, "start"));
        // With slot 1 emptied by hand, format 1 must show and empty interstitialAd2.
        AdStateManager.interstitialAd1 = null;
        AdManager.showVideo(1);
        assertNull(AdStateManager.interstitialAd2);
    }

    @Test
    public void rewardedShowsAReadySlotAndReloadsIt() {
        start();
        forget();
        // rewardedAd1 is emptied at once. After idle the game must see ADVIDEOREWARD(1) and then
        // two adResult(1), in that order.
        AdManager.showVideo(2);
        assertNull(AdStateManager.rewardedAd1);
        idle();
        assertTrue(sent(AdManager.qqad, "reward"));
        assertEquals(List.of("cc.APK.ADVIDEOREWARD(1)", "cc.APK.adResult(1)", "cc.APK.adResult(1)"), game());

        // Without a reward the answers must hold adResult(0) and no adResult(1).
        MobileAds.earnsReward = false;
        forget();
        AdManager.showVideo(2);
        idle();
        assertTrue(game().contains("cc.APK.adResult(0)"));
        assertFalse(game().contains("cc.APK.adResult(1)"));
    }

    @Test
    public void twoQuickRequestsFromTheGameThreadShowOneAdEach() throws InterruptedException {
        start();
        forget();
        // Four calls from a thread other than the main one, two per format. Each label must be
        // shown exactly once, so the two calls of a pair must not both show the same slot.
        Thread script = new Thread(() -> {
            AdManager.showVideo(0);
            AdManager.showVideo(0);
            AdManager.showVideo(2);
            AdManager.showVideo(2);
        });
        // join waits until all four calls have returned before idle runs the main looper's queued
        // work.
        script.start();
        script.join();
        idle();
        assertEquals(1, times(AdManager.qqad, "start"));
        assertEquals(1, times(AdManager.qqad, "reward"));
    }

    @Test
    public void showRewardShowsTheReadySlotWithTheSmallestCounter() {
        start();
        // The loaded slots are kept so the second case can put rewardedAd1 back.
        c_2 first = AdStateManager.rewardedAd1;
        c_2 second = AdStateManager.rewardedAd2;
        // Slot 1 is empty, and of the ready slots 2 and 3, slot 3 has the smaller counter (0
        // against 1). So rewardedAd3 is shown and emptied, and rewardedAd2 is left as it was.
        AdStateManager.rewardedAd1 = null;
        AdStateManager.adCounter2 = 1;
        AdStateManager.adCounter3 = 0;
        AdManager.showVideo(2);
        assertSame(second, AdStateManager.rewardedAd2);
        assertNull(AdStateManager.rewardedAd3);
        idle();
        assertTrue(game().contains("cc.APK.adResult(1)"));

        // Counters are 2, 3 and 1 for slots 1 to 3. rewardedAd3, filled again during the idle
        // above, has the smallest counter and is the one shown, while slots 1 and 2 stay loaded.
        AdStateManager.rewardedAd1 = first;
        AdStateManager.adCounter1 = 2;
        AdStateManager.adCounter2 = 3;
        AdStateManager.adCounter3 = 1;
        AdManager.showVideo(2);
        assertNotNull(AdStateManager.rewardedAd1);
        assertNotNull(AdStateManager.rewardedAd2);
        assertNull(AdStateManager.rewardedAd3);
    }

    @Test
    public void rewardedWithNoneReadyAnswersZero() {
        start();
        // With all three reward slots empty, format 2 must answer adResult(0) and nothing else.
        AdStateManager.rewardedAd1 = null;
        AdStateManager.rewardedAd2 = null;
        AdStateManager.rewardedAd3 = null;
        forget();
        AdManager.showVideo(2);
        idle();
        assertEquals(List.of("cc.APK.adResult(0)"), game());
    }

    @Test
    public void rewardedInterstitialLoadsOnTheFirstCallAndShowsOnTheNext() {
        start();
        // On an empty slot the first call answers 0 and reports the load as ppad interReward. The
        // second call shows the ad under the different label inter-reward.
        AdStateManager.rewardedInterstitialAd = null;
        forget();
        AdManager.showVideo(3);
        idle();
        assertEquals(List.of("cc.APK.adResult(0)"), game());
        assertTrue(sent(AdManager.ppad, "interReward"));
        forget();
        AdManager.showVideo(3);
        idle();
        assertTrue(sent(AdManager.qqad, "inter-reward"));
        assertTrue(game().contains("cc.APK.adResult(1)"));
    }

    @Test
    public void theBannerIsMadeVisibleAndItsClickIsReported() {
        start();
        forget();
        // The banner becomes visible synchronously, and one click must give exactly one djad
        // report.
        AdManager.showVideo(4);
        assertEquals(View.VISIBLE, AdStateManager.adView.getVisibility());
        assertTrue(sent(AdManager.qqad, "banner"));
        AdStateManager.adView.performClick();
        assertEquals(1, times(AdManager.djad, "banner"));

        // With no adView, format 4 answers 0 and a banner load is reported.
        AdStateManager.adView = null;
        forget();
        AdManager.showVideo(4);
        idle();
        assertEquals(List.of("cc.APK.adResult(0)"), game());
        assertTrue(sent(AdManager.ppad, "banner"));
    }

    @Test
    public void theNativeAdLoadsThenShowsInNavRootAndMoves() {
        start();
        forget();
        // The first native load fails once, so the game gets ADNATIVE(0) and then, when a later
        // load fills, ADNATIVE(1).
        MobileAds.failingLoads.put(ID, 1);
        AdManager.showVideo(5);
        idle();
        assertEquals(List.of("cc.APK.ADNATIVE(0)", "cc.APK.ADNATIVE(1)"), game());
        // The second format-5 call puts the loaded ad into navRoot; its body text carries the unit
        // id it was loaded from.
        AdManager.showVideo(5);
        FrameLayout navRoot = AdManager.getInstance().navRoot;
        NativeAdView view = (NativeAdView) navRoot.getChildAt(0);
        assertEquals("Test ad", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("A native ad from " + ID, ((TextView) view.getBodyView()).getText().toString());
        assertEquals("Install", ((TextView) view.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        view.getCallToActionView().performClick();
        assertTrue(sent(AdManager.djad, "native"));

        // Closing and showing move navRoot by its bottom margin, to -1200 and then back to -260,
        // instead of removing it.
        NativeAdManager.closeNativeAd();
        assertEquals(-1200, ((FrameLayout.LayoutParams) navRoot.getLayoutParams()).bottomMargin);
        NativeAdManager.showNativeAd();
        assertEquals(-260, ((FrameLayout.LayoutParams) navRoot.getLayoutParams()).bottomMargin);
    }

    @Test
    public void boxAndCoinShowTheSecondAndThirdRewardSlots() {
        start();
        forget();
        // Format 6 empties rewardedAd2 and format 7 empties rewardedAd3. After idle four
        // adResult(1) are expected, two per show.
        AdManager.showVideo(6);
        assertNull(AdStateManager.rewardedAd2);
        AdManager.showVideo(7);
        assertNull(AdStateManager.rewardedAd3);
        idle();
        assertEquals(4, game().stream().filter("cc.APK.adResult(1)"::equals).count());
    }

    @Test
    public void theOpenAdShowsAndLoadsAgainOrAnswersZero() {
        start();
        // start already logged ADOPEN(1). After a show the answer follows a new ADOPEN(1); with
        // the slot emptied, the 0 answer comes first and ADOPEN(1) comes after idle.
        assertTrue(game().contains("cc.APK.ADOPEN(1)"));
        forget();
        AdManager.showVideo(8);
        idle();
        assertEquals(List.of("cc.APK.ADOPEN(1)", "cc.APK.adResult(1)"), game());
        AdStateManager.appOpenAd = null;
        forget();
        AdManager.showVideo(8);
        idle();
        assertEquals(List.of("cc.APK.adResult(0)", "cc.APK.ADOPEN(1)"), game());
    }

    @Test
    public void aFailedLoadMovesEachLoadManagerToItsNextId() {
        AppActivity activity = start().get();
        forget();
        // Each of these ids fails its first load. The assertions below give, per label, which unit
        // ids were reported filled.
        for (String id : List.of("i0", "i1", "s0", "s1", "r0", "r1", "o0", "b0", "ir0", "n0")) {
            MobileAds.failingLoads.put(id, 1);
        }
        InterAdManager.loadInterAd(new String[]{"i0", "i1"}, activity);
        InterAdManager.loadInterAd2(new String[]{"s0", "s1"}, activity);
        RewardAdManager.loadRewardAd(new String[]{"r0", "r1"}, activity);
        OpenAdManager.loadOpenAd(new String[]{"o0", "o1"}, activity.getApplication());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The child count is taken before the banner load, which must add exactly one view to the
        // content root.
        int views = content.getChildCount();
        BannerAdManager.loadBannerAd(new String[]{"b0", "b1"}, activity);
        InterRewardAdManager.loadInterRewardAd(new String[]{"ir0", "ir1"}, activity);
        NativeAdManager.loadNativeAd(new String[]{"n0", "n1"}, activity, AdManager.getInstance().navRoot);
        // The loader that loadNativeAd built only loads when loadAd is called on it.
        NativeAdManager.mAdLoader.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(List.of(ID), filled("start"));
        assertEquals(List.of("r0"), filled("interstitial"));
        assertEquals(List.of("o1"), filled("open"));
        assertEquals(List.of("b1"), filled("banner"));
        assertEquals(views + 1, content.getChildCount());
        assertEquals(List.of("ir1"), filled("interReward"));
        assertEquals(List.of("n1"), filled("native"));
        assertEquals(0, AdStateManager.adCounter1);
    }

    @Test
    public void whenEveryIdFailsTheNativeAndStartLoadsStopAfterTheLastOne() {
        AppActivity activity = start().get();
        forget();
        // ID gets one failure per nativeId entry. The native loader must try each entry once and
        // then stop, giving exactly one ADNATIVE(0) per entry.
        MobileAds.failingLoads.put(ID, AdManager.nativeId.length);
        NativeAdManager.loadNativeAd(AdManager.nativeId, activity, AdManager.getInstance().navRoot);
        NativeAdManager.mAdLoader.loadAd(new AdRequest.Builder().build());
        idle();
        assertEquals(Collections.nCopies(AdManager.nativeId.length, "cc.APK.ADNATIVE(0)"), game());

        // With s0 failing, and ID failing interId.length times, loadInterAd2 on the single id s0
        // must end with no start fill.
        MobileAds.failingLoads.put("s0", 1);
        MobileAds.failingLoads.put(ID, AdManager.interId.length);
        InterAdManager.loadInterAd2(new String[]{"s0"}, activity);
        idle();
        assertEquals(List.of(), filled("start"));
    }

    @Test
    public void eachImpressionSendsAdRevenueToAdjust() {
        // The adapter name is set before start, so the open ad's paid event is reported with
        // network applovin.
        MobileAds.adapterClassName = "com.applovin.mediation.ApplovinAdapter";
        start();
        forget();
        AdManager.showVideo(8);
        idle();
        assertTrue(logs("Adjust").contains("trackAdRevenue source=admob_sdk revenue=0.0015 USD network=applovin unit="
                + AdManager.openId[0] + " placement=open"));
    }

    @Test
    public void adapterNamesAreReportedAsTheirNetworks() {
        // Pairs of adapter class name and the network expected for it. A name with no mapping is
        // reported unchanged.
        String[][] names = {
                {"com.google.ads.mediation.fyber.FyberMediationAdapter", "DTExchange"},
                {"com.google.ads.mediation.mintegral.mtg.MintegralAdapter", "mintegral"},
                {"com.google.ads.mediation.vungle.VungleMediationAdapter", "vungle"},
                {"com.example.OtherAdapter", "com.example.OtherAdapter"}};
        forget();
        for (String[] name : names) {
            AdMobListener listener = new AdMobListener();
            listener.mediationAdapterClassName = name[0];
            listener.adUnid = "unit";
            // A value of 2_500_000 must come out as revenue=2.5, which is a division by one
            // million. placement is null because none was set on the listener.
            listener.onPaidEvent(new h("EUR", 2_500_000));
        }
        List<String> adjust = logs("Adjust");
        assertEquals(4, adjust.size());
        for (int i = 0; i < 4; i++) {
            assertEquals("trackAdRevenue source=admob_sdk revenue=2.5 EUR network=" + names[i][1] + " unit=unit placement=null", adjust.get(i));
        }
        // The Fyber adapter is reported as DTExchange, so the line must not contain fyber.
        assertFalse(adjust.get(0).contains("fyber"));
    }
}
