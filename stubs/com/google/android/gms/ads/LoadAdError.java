package com.google.android.gms.ads;

/**
 * Stand-in for LoadAdError, the full name of m (see MobileAds): why a load failed.
 */
public class LoadAdError extends m {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
