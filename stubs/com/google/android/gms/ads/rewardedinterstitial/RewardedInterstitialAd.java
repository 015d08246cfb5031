package com.google.android.gms.ads.rewardedinterstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.f0.a;
import com.google.android.gms.ads.p;

/**
 * Stand-in for RewardedInterstitialAd, the full name of f0.a.
 */
public class RewardedInterstitialAd extends a {
    /**
     * The SDK's RewardedInterstitialAd is abstract, but this stub is built directly.
     */
    public RewardedInterstitialAd(String unitId, ResponseInfo info) {
        super(unitId, info);
    }

    public static void load(Context context, String unitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
        c(context, unitId, request, loadCallback);
    }

    public ResponseInfo getResponseInfo() {
        return b();
    }

    public String getAdUnitId() {
        return a();
    }

    public void setOnPaidEventListener(p paidListener) {
        e(paidListener);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        d(callback);
    }
}
