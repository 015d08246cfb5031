/*
 * Runs PendingRewardExample.Report, which overrides w's hooks, and checks which hook w calls. w
 * calls b with the response after a successful send, c when there is no reward, and a with the
 * code when sending fails. y.failWith makes sends fail with the given code; Host clears it after
 * each test.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.b.c_2;
import com.applovin.impl.sdk.e.y;

import org.junit.Test;

import java.util.Map;

/** w reports the pending reward and hands on what comes back. */
public class PendingRewardTest extends Host {

    @Test
    public void theResultAndParamsAreSentAndTheResponseGoesToB() {
        PendingRewardExample.Report report = new PendingRewardExample.Report(new c_2("accepted", Map.of("amount", "5")));
        report.run();
        // The response must echo both result and params as JSON.
        assertEquals("{\"result\":\"accepted\",\"params\":{\"amount\":\"5\"}}", report.response.toString());
        assertNull(report.failure);
    }

    @Test
    public void aRewardWithoutParamsSendsNoParams() {
        PendingRewardExample.Report report = new PendingRewardExample.Report(new c_2("rejected", null));
        report.run();
        assertEquals("rejected", report.response.optString("result"));
        // With null params the JSON must have no params key at all.
        assertFalse(report.response.has("params"));
    }

    @Test
    public void noPendingRewardCallsCAndSendsNothing() {
        PendingRewardExample.Report report = new PendingRewardExample.Report(null);
        report.run();
        assertTrue(report.noReward);
        assertNull(report.response);
        // Nothing is sent: no line starting with Sending appears under the report's tag.
        assertTrue(logs("PendingRewardReport").stream().noneMatch(line -> line.startsWith("Sending")));
    }

    @Test
    public void aFailedSendHandsTheCodeToA() {
        y.failWith = 503;
        PendingRewardExample.Report report = new PendingRewardExample.Report(new c_2("accepted", null));
        report.run();
        assertEquals(Integer.valueOf(503), report.failure);
        assertNull(report.response);
        // A failing send is tried three times, giving three Sending lines, before a receives 503.
        assertEquals(3, logs("PendingRewardReport").stream().filter(line -> line.startsWith("Sending")).count());
    }
}
