package com.google.android.gms.ads.nativead;

/**
 * Stand-in for native ad options under their short name, built by d_2.a.a(); the stand-in takes
 * none.
 */
public class d_2 {
    d_2() {
    }

    public static class a {
        public d_2 a() {
            return new NativeAdOptions();
        }
    }
}
