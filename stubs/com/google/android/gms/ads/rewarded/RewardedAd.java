package com.google.android.gms.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.e0.c_2;

/**
 * Stand-in for RewardedAd, the full name of e0.c_2.
 */
public class RewardedAd extends c_2 {
    /**
     * The SDK's RewardedAd is abstract, but this stub is built directly.
     */
    public RewardedAd(String unitId, ResponseInfo info) {
        super(unitId, info);
    }

    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        c(context, unitId, request, loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        d(callback);
    }
}
