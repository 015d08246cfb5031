package com.applovin.impl.sdk;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger (its internals are not served under these names): a() tells
 * whether verbose logging is on; b(tag, message) logs, e(tag, message) logs an error.
 */
public class y {
    public static boolean a() {
        return true;
    }

    public void b(String tag, String message) {
        Log.i(tag, message);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
