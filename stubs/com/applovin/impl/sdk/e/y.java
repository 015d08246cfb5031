package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.network.b_2;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's task base (its internals are not served under these names): a named
 * task of an sdk, g its name, f the sdk, h_3 its logger. a(payload, callback) sends i()'s payload
 * to the ad server, trying h() more times after a failure. The server is a plain stand-in: it
 * answers success, echoing the payload, unless a test sets {@link #failWith} to a response code.
 */
public abstract class y implements Runnable {
    public static Integer failWith;

    protected final String g;
    protected final com.applovin.impl.sdk.p f;
    protected final com.applovin.impl.sdk.y h_3 = new com.applovin.impl.sdk.y();

    protected y(String name, com.applovin.impl.sdk.p sdk) {
        g = name;
        f = sdk;
    }

    /** How many more times a failed send is tried. */
    protected abstract int h();

    /** What the task reports failure to. */
    protected abstract void a(int responseCode);

    protected JSONObject i() {
        return new JSONObject();
    }

    protected void a(JSONObject payload, b_2.c_2<JSONObject> callback) {
        for (int attempt = 0; ; attempt++) {
            h_3.b(g, "Sending " + payload + " (attempt " + (attempt + 1) + ")");
            if (failWith == null) {
                callback.a(payload, 200);
                return;
            }
            if (attempt >= h()) {
                callback.a(failWith, "", payload);
                return;
            }
        }
    }
}
