package com.google.android.gms.ads.nativead;

/**
 * Stand-in for NativeAdOptions, the full name of d_2.
 */
public class NativeAdOptions extends d_2 {
    public static class Builder extends d_2.a {
        public NativeAdOptions build() {
            return (NativeAdOptions) a();
        }
    }
}
