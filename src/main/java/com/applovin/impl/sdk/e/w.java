/*
 * Submits a pending reward, if one exists, and routes the outcome to subclass hooks. run asks b()
 * for the reward; when one is present it builds a JSON body and submits it through a(...), whose
 * callback sends failures' response codes to a(int) and successful responses to b(JSONObject);
 * when none is present it logs and calls c().
 */
package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public abstract class w extends y {
    /**
     * Adds "result" from the reward's b() and a "params" object from its a() map; the "params" key
     * is omitted when that map is null.
     */
    private JSONObject a(com.applovin.impl.sdk.b.c_2 pendingReward) {
        JSONObject payload = i();
        JsonUtils.putString(payload, "result", pendingReward.b());

        final Map<String, String> params = pendingReward.a();
        if (params != null) {
            JsonUtils.putJSONObject(payload, "params", new JSONObject(params));
        }
        return payload;
    }

    protected abstract com.applovin.impl.sdk.b.c_2 b();

    protected abstract void b(JSONObject rewardPayload);

    protected abstract void c();

    protected w(String name, com.applovin.impl.sdk.p sdk) {
        super(name, sdk);
    }

    @Override
    protected int h() {
        return f.a(com.applovin.impl.sdk.c.b_2.bJ).intValue();
    }

    @Override
    public void run() {
        final com.applovin.impl.sdk.b.c_2 pendingReward = b();
        if (pendingReward != null) {
            if (com.applovin.impl.sdk.y.a()) h_3.b(g, "Reporting pending reward: " + pendingReward + "...");
            a(a(pendingReward), new com.applovin.impl.sdk.network.b_2.c_2<JSONObject>() {
                @Override
                public void a(int responseCode, String responseBody, JSONObject originatingRequest) {
                    w.this.a(responseCode);
                }

                @Override
                public void a(JSONObject response, int responseCode) {
                    w.this.b(response);
                }
            });
        } else {
            if (com.applovin.impl.sdk.y.a()) h_3.e(g, "Pending reward not found");
            c();
        }
    }
}
