package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point (the ad service is not rebuilt). Every
 * answer comes later on the main looper, as on a device. Loads fill unless a test puts an ad unit
 * id in {@link #failingLoads} with the number of its next loads that fail; each impression earns
 * {@link #paidMicros}; every ad reports {@link #adapterClassName} as its adapter; a viewer earns
 * the reward unless a test clears {@link #earnsReward}. load and show
 * are what the ad classes of this stand-in share.
 */
public class MobileAds {
    public static final Map<String, Integer> failingLoads = new HashMap<>();
    public static long paidMicros = 1500;
    public static String adapterClassName = "com.google.ads.mediation.admob.AdMobAdapter";
    public static boolean earnsReward = true;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Map<String, AdapterStatus> statuses = new HashMap<>();
        statuses.put(adapterClassName, new AdapterStatus("Ready", 0));
        post(() -> listener.a(new InitializationStatus(statuses)));
    }

    /** One load of unitId: it fills with a new response, or fails while the unit is failing. */
    public static void load(String unitId, Consumer<ResponseInfo> filled, Consumer<LoadAdError> failed) {
        post(() -> {
            int failures = failingLoads.getOrDefault(unitId, 0);
            if (failures > 0) {
                failingLoads.put(unitId, failures - 1);
                failed.accept(new LoadAdError(3, "No fill."));
            } else {
                filled.accept(new ResponseInfo(adapterClassName));
            }
        });
    }

    /**
     * One full-screen show: shown, impression with its paid event, then later the reward where one
     * is listened for and earned, then dismissed. An ad shows once; showing it again fails.
     */
    public static void show(boolean shownBefore, l callback, p paidListener, q rewardListener) {
        post(() -> {
            if (shownBefore) {
                if (callback != null) callback.c(new AdError(1, "The ad has already been shown."));
                return;
            }
            if (callback != null) {
                callback.e();
                callback.d();
            }
            paid(paidListener);
            // The ad plays while other work goes on; the reward, if the viewer earns it, and the
            // dismissal come after.
            post(() -> {
                if (rewardListener != null && earnsReward) rewardListener.a(new RewardItem("coins", 1));
                if (callback != null) callback.b();
            });
        });
    }

    /** The paid event of one impression. */
    public static void paid(p paidListener) {
        if (paidListener != null) paidListener.onPaidEvent(new h("USD", paidMicros));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
