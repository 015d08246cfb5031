package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.b0.a;
import com.google.android.gms.ads.p;

/**
 * Stand-in for InterstitialAd, the full name of b0.a.
 */
public class InterstitialAd extends a {
    /**
     * Public here, unlike the SDK, whose InterstitialAd is abstract and comes only from load.
     */
    public InterstitialAd(String unitId, ResponseInfo info) {
        super(unitId, info);
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        c(context, unitId, request, loadCallback);
    }

    public ResponseInfo getResponseInfo() {
        return b();
    }

    public String getAdUnitId() {
        return a();
    }

    public void setOnPaidEventListener(p paidListener) {
        f(paidListener);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        d(callback);
    }
}
