package com.adjust.sdk;

import android.util.Log;

/**
 * Stand-in for the Adjust attribution SDK (not served, and its server can't be had): each call
 * writes one log line under tag "Adjust" with what the SDK would send.
 */
public class Adjust {
    private static final String TAG = "Adjust";

    public static void onCreate(AdjustConfig config) {
        Log.i(TAG, "onCreate appToken=" + config.appToken + " environment=" + config.environment
                + " logLevel=" + config.logLevel);
    }

    public static void onResume() {
        Log.i(TAG, "onResume");
    }

    public static void onPause() {
        Log.i(TAG, "onPause");
    }

    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "trackEvent " + event.eventToken + " " + event.callbackParameters);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "trackAdRevenue source=" + adRevenue.source + " revenue=" + adRevenue.revenue
                + " " + adRevenue.currency + " network=" + adRevenue.network + " unit=" + adRevenue.unit
                + " placement=" + adRevenue.placement);
    }
}
