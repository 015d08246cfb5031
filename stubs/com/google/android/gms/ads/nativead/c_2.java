package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.p;

/**
 * Stand-in for a native ad under its short name (see MobileAds); its assets are plain words and a
 * solid colour: e() headline, c() body, d() call to action, f() icon, i() placement, j() response,
 * m(listener) paid events, a() destroys it.
 */
public class c_2 {
    final d_2 adListener;
    p paidListener;
    private final String unitId;
    private final ResponseInfo info;
    private final b_2 icon = new NativeAd.Image(new ColorDrawable(Color.rgb(52, 168, 83)));

    c_2(String unitId, ResponseInfo info, d_2 adListener) {
        this.unitId = unitId;
        this.info = info;
        this.adListener = adListener;
    }

    public String e() {
        return "Test ad";
    }

    public String c() {
        return "A native ad from " + unitId;
    }

    public String d() {
        return "Install";
    }

    public b_2 f() {
        return icon;
    }

    public String i() {
        return "native";
    }

    public ResponseInfo j() {
        return info;
    }

    public void m(p paidListener) {
        this.paidListener = paidListener;
    }

    public void a() {
        paidListener = null;
    }

    /** An image asset: a() its drawable. */
    public static class b_2 {
        private final Drawable drawable;

        b_2(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }

    /** Listener for a loaded native ad. */
    public interface c_3 {
        void a(c_2 ad);
    }
}
