package com.applovin.impl.sdk.b;

import java.util.Map;

/**
 * Stand-in for the ad SDK's pending reward (its internals are not served under these names): a()
 * its parameters, b() its result.
 */
public class c_2 {
    private final String result;
    private final Map<String, String> params;

    public c_2(String result, Map<String, String> params) {
        this.result = result;
        this.params = params;
    }

    public Map<String, String> a() {
        return params;
    }

    public String b() {
        return result;
    }

    @Override
    public String toString() {
        return "reward " + result + " " + params;
    }
}
