package com.google.android.gms.ads.y;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.p;

/**
 * Stand-in for an app-open ad under its short name (see MobileAds): a() response, e(paid
 * listener), f(activity) shows it.
 */
public class a {
    private final ResponseInfo info;
    protected l callback;
    private p paidListener;
    private boolean shown;

    protected a(ResponseInfo info) {
        this.info = info;
    }

    public ResponseInfo a() {
        return info;
    }

    public void e(p paidListener) {
        this.paidListener = paidListener;
    }

    public void f(Activity activity) {
        MobileAds.show(shown, callback, paidListener, null);
        shown = true;
    }
}
