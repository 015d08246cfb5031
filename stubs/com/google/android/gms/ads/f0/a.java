package com.google.android.gms.ads.f0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.p;
import com.google.android.gms.ads.q;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Stand-in for a rewarded interstitial under its short name (see MobileAds): c(...) loads one
 * into a b_2; a() unit id, b() response, d(callback), e(paid listener), f(activity, reward
 * listener) shows it.
 */
public class a {
    private final String unitId;
    private final ResponseInfo info;
    private l callback;
    private p paidListener;
    private boolean shown;

    protected a(String unitId, ResponseInfo info) {
        this.unitId = unitId;
        this.info = info;
    }

    public static void c(Context context, String unitId, AdRequest request, b_2 loadCallback) {
        MobileAds.load(unitId, info -> loadCallback.b(new RewardedInterstitialAd(unitId, info)), loadCallback::a);
    }

    public String a() {
        return unitId;
    }

    public ResponseInfo b() {
        return info;
    }

    public void d(l callback) {
        this.callback = callback;
    }

    public void e(p paidListener) {
        this.paidListener = paidListener;
    }

    public void f(Activity activity, q rewardListener) {
        MobileAds.show(shown, callback, paidListener, rewardListener);
        shown = true;
    }
}
