package com.applovin.impl.sdk.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's JSON helpers (its internals are not served under these names): put a
 * value, leaving the object as it was where the value can't be put.
 */
public class JsonUtils {
    public static void putString(JSONObject object, String key, String value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putJSONObject(JSONObject object, String key, JSONObject value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
