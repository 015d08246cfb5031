/*
 * Checks AppActivity's start and what follows it. This covers Adjust configuration and session
 * calls, the language code sent to the game, events through MyApplication.setevent and
 * FollowManager, the crash button, and the install referrer's source type. Referrer tests call
 * PlayStore.install before start so that the referrer client has a service to bind to.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** Start and language, sessions, events, follow events, crash test, referrer. */
public class AppTest extends Host {

    @Test
    public void startConfiguresAdjustAndReportsEnglishAsZero() {
        start();
        // The first Adjust line must be onCreate with the app token and the production
        // environment.
        assertTrue(logs("Adjust").get(0).startsWith("onCreate appToken=YOUR_ADJUST_APP_TOKEN environment=production"));
        assertTrue(game().contains("cc.APK.getLanguage(0)"));
    }

    /**
     * English gives 0 and Thai gives 2. A language not in the list, such as Japanese, falls back
     * to 0.
     */
    @Test
    @Config(qualifiers = "th")
    public void thaiIsReportedAsTwo() {
        start();
        assertTrue(game().contains("cc.APK.getLanguage(2)"));
    }

    @Test
    @Config(qualifiers = "ja")
    public void aLanguageNotListedIsReportedAsZero() {
        start();
        assertTrue(game().contains("cc.APK.getLanguage(0)"));
    }

    @Test
    public void eachResumeAndPauseReachesAdjust() {
        ActivityController<AppActivity> activity = start();
        assertTrue(logs("Adjust").contains("onResume"));
        forget();
        // Pausing and then resuming must reach Adjust as onPause and then onResume, in that order.
        activity.pause();
        activity.resume();
        assertEquals(List.of("onPause", "onResume"), logs("Adjust"));
    }

    @Test
    public void setEventSendsOneEventWithItsParametersUnlessNeedBiIsFalse() {
        start();
        forget();
        // Keys and values pair by index: a with 1, b with 2.
        MyApplication.setevent("tok", new String[]{"a", "b"}, new String[]{"1", "2"});
        assertEquals(List.of("trackEvent tok {a=1, b=2}"), logs("Adjust"));
        // needBi is static, so the finally block sets it back; otherwise later tests would log
        // nothing.
        MyApplication.needBi = false;
        try {
            MyApplication.setevent("tok", new String[]{"a"}, new String[]{"1"});
            assertEquals(1, logs("Adjust").size());
        } finally {
            MyApplication.needBi = true;
        }
    }

    @Test
    public void followEventsGoToAdjustAndFirebase() {
        start();
        // start sends sqokcc both to Adjust and to FirebaseAnalytics.
        assertTrue(logs("Adjust").contains("trackEvent sqokcc {}"));
        assertTrue(logs("FirebaseAnalytics").get(0).startsWith("logEvent sqokcc"));
        forget();
        FollowManager.followEvent("abc");
        assertEquals(List.of("trackEvent abc {}"), logs("Adjust"));
        assertTrue(logs("FirebaseAnalytics").get(0).startsWith("logEvent abc"));
    }

    @Test
    public void theCrashButtonThrowsWhenClicked() {
        AppActivity activity = start().get();
        // guanbi must leave the crash button as the content root's last child.
        FollowManager.guanbi();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View button = content.getChildAt(content.getChildCount() - 1);
        assertEquals("Test Crash", ((Button) button).getText().toString());
        assertThrows(RuntimeException.class, button::performClick);
    }

    @Test
    public void anOrganicReferrerIsReportedAsSourceZero() {
        // An organic medium gives source 0, and the Adjust event carries the whole referrer string
        // under feifanfb.
        PlayStore.install("utm_source=google-play&utm_medium=organic");
        start();
        forget();
        MyApplication.reportedData();
        idle();
        assertEquals(List.of("trackEvent cfpodh {feifanfb=utm_source=google-play&utm_medium=organic}"), logs("Adjust"));
        // reportedData sends maidian() and then sourceType(0); getSourceType alone sends
        // sourceType again.
        assertEquals(List.of("cc.APK.maidian()", "cc.APK.sourceType(0)"), game());
        forget();
        InstallReferrer.getSourceType();
        idle();
        assertEquals(List.of("cc.APK.sourceType(0)"), game());
    }

    @Test
    public void anyOtherReferrerIsReportedAsSourceOne() {
        PlayStore.install("utm_source=ads&utm_campaign=spring");
        start();
        forget();
        MyApplication.reportedData();
        InstallReferrer.getSourceType();
        idle();
        // Any referrer that is not organic gives source 1, in the order listed.
        assertEquals(List.of("cc.APK.sourceType(1)", "cc.APK.maidian()", "cc.APK.sourceType(1)"), game());
    }

    @Test
    public void withoutThePlayStoreNothingIsReported() {
        start();
        forget();
        MyApplication.reportedData();
        idle();
        // With no referrer service to bind, neither Adjust nor the game receives anything.
        assertTrue(logs("Adjust").isEmpty());
        assertTrue(game().isEmpty());
    }

    @Test
    public void theTestCutsThreeIdsFromItsSample() {
        start();
        // test() must log the three ids under TAG, each after the testguanggao1 prefix.
        InstallReferrer.test();
        List<String> lines = logs("TAG");
        assertTrue(lines.contains("testguanggao1: ca-app-pub-0000000000000000/0000000001"));
        assertTrue(lines.contains("testguanggao1: ca-app-pub-0000000000000000/0000000002"));
        assertTrue(lines.contains("testguanggao1: ca-app-pub-0000000000000000/0000000003"));
    }
}
