/*
 * Checks how the value put under G303GameLoading in k.published, or a failed fetch, decides which
 * ad unit ids each slot loads with. Each test calls the inherited start(), then counts the ids in
 * filled(label) for each slot label and checks the entries of game().
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.k;

import org.junit.Test;

import java.util.Collections;

/** Once MobileAds is ready, the eight fetches decide with which ids each slot loads. */
public class RemoteConfigTest extends Host {
    /**
     * This is the id every slot is expected to load with when no value replaces the ids.
     */
    private static final String BUILT_IN = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private static int loads(String unitId, String label) {
        // Repeats are counted too, so a slot loaded four times with one id gives 4, as the
        // interstitial checks expect.
        return Collections.frequency(filled(label), unitId);
    }

    @Test
    public void anEmptyValueLoadsEverySlotWithTheBuiltInIds() {
        start();
        assertEquals(1, loads(BUILT_IN, "open"));
        assertEquals(1, loads(BUILT_IN, "start"));
        assertEquals(4, loads(BUILT_IN, "interstitial"));
        assertEquals(1, loads(BUILT_IN, "banner"));
        assertTrue(game().containsAll(java.util.List.of("cc.APK.ADOPEN(1)", "cc.APK.ADVIDEOREWARD(1)")));
    }

    @Test
    public void aValueStartingWithBReplacesTheIdsBeforeLoading() {
        String[] builtIn = AdManager.openId.clone();
        StringBuilder value = new StringBuilder("b");
        // One id is appended per built-in id; i = 5 gives ca-app-pub-1111111111111111/0000000005,
        // which openId[4] must hold after start().
        for (int i = 1; i <= builtIn.length; i++) {
            value.append("ca-app-pub-1111111111111111/000000000").append(i);
        }
        k.published.put("G303GameLoading", value.toString());
        try {
            start();
            assertEquals("ca-app-pub-1111111111111111/0000000005", AdManager.openId[4]);
            assertEquals(1, loads("ca-app-pub-1111111111111111/0000000001", "open"));
            assertEquals(0, loads(BUILT_IN, "open"));
        } finally {
            // openId is static and shared, so the built-in ids are copied back for the tests that
            // follow.
            System.arraycopy(builtIn, 0, AdManager.openId, 0, builtIn.length);
        }
    }

    @Test
    public void anotherFirstLetterLoadsNothing() {
        k.published.put("G303GameLoading", "a" + BUILT_IN);
        start();
        assertEquals(0, loads(BUILT_IN, "open"));
        assertFalse(game().contains("cc.APK.ADOPEN(1)"));
        assertEquals(1, loads(BUILT_IN, "start"));
    }

    @Test
    public void aFailedFetchLoadsWithTheBuiltInIds() {
        k.fetchFails = true;
        start();
        assertEquals(1, loads(BUILT_IN, "open"));
        assertEquals(4, loads(BUILT_IN, "interstitial"));
        assertTrue(game().contains("cc.APK.ADOPEN(1)"));
    }
}
