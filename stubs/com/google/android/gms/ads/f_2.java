package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.c_2;

/**
 * Stand-in for the native ad loader under its short name (see MobileAds), built by f_2.a: a()
 * tells whether a load is under way; b(request) loads one native ad, then a() turns false,
 * the native-ad listener gets the ad and the ad listener r(), or on failure j(error).
 */
public class f_2 {
    private final String unitId;
    private final c_2.c_3 nativeListener;
    private final d_2 adListener;
    private boolean loading;

    f_2(a builder) {
        unitId = builder.unitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public boolean a() {
        return loading;
    }

    public void b(AdRequest request) {
        loading = true;
        MobileAds.load(unitId, info -> {
            loading = false;
            nativeListener.a(new NativeAd(unitId, info, adListener));
            if (adListener != null) adListener.r();
        }, error -> {
            loading = false;
            if (adListener != null) adListener.j(error);
        });
    }

    /** Builder: c(native-ad listener), e(ad listener), g(options), a() builds. */
    public static class a {
        private final String unitId;
        private c_2.c_3 nativeListener;
        private d_2 adListener;

        public a(Context context, String unitId) {
            this.unitId = unitId;
        }

        public a c(c_2.c_3 listener) {
            nativeListener = listener;
            return this;
        }

        public a e(d_2 listener) {
            adListener = listener;
            return this;
        }

        public a g(com.google.android.gms.ads.nativead.d_2 options) {
            return this;
        }

        public f_2 a() {
            return new AdLoader(this);
        }
    }
}
