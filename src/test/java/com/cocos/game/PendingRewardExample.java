package com.cocos.game;

import com.applovin.impl.sdk.b.c_2;
import com.applovin.impl.sdk.e.w;
import com.applovin.impl.sdk.p;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Example of the pending reward report: Report, a subclass of w, supplies a reward of the user's
 * choosing (-Dresult=TEXT, -Dparams=key=value,key=value; -Dresult=none for no pending reward),
 * runs w and prints what is sent and what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingRewardExample {

    /** w with a given pending reward; it keeps and prints what comes back. */
    static class Report extends w {
        private final c_2 reward;
        JSONObject response;
        Integer failure;
        boolean noReward;

        Report(c_2 reward) {
            super("PendingRewardReport", new p());
            this.reward = reward;
        }

        @Override
        protected c_2 b() {
            return reward;
        }

        @Override
        protected void b(JSONObject response) {
            this.response = response;
            System.out.println("b(response): " + response);
        }

        @Override
        protected void c() {
            noReward = true;
            System.out.println("c(): no pending reward");
        }

        @Override
        protected void a(int responseCode) {
            failure = responseCode;
            System.out.println("a(responseCode): " + responseCode);
        }
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        String result = System.getProperty("result", "accepted");
        Map<String, String> params = null;
        if (System.getProperty("params") != null) {
            params = new LinkedHashMap<>();
            for (String pair : System.getProperty("params").split(",")) {
                String[] keyAndValue = pair.split("=", 2);
                params.put(keyAndValue[0], keyAndValue[1]);
            }
        }
        new Report("none".equals(result) ? null : new c_2(result, params)).run();
    }
}
