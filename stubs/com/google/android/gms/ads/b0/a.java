package com.google.android.gms.ads.b0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.p;

/**
 * Stand-in for an interstitial ad under its short name (see MobileAds): c(...) loads one into a
 * b_2; a() unit id, b() response, d(callback), f(paid listener), g(activity) shows it.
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
        MobileAds.load(unitId, info -> loadCallback.b(new InterstitialAd(unitId, info)), loadCallback::a);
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

    public void f(p paidListener) {
        this.paidListener = paidListener;
    }

    public void g(Activity activity) {
        MobileAds.show(shown, callback, paidListener, null);
        shown = true;
    }
}
