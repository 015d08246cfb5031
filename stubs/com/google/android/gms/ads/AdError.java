package com.google.android.gms.ads;

/**
 * Stand-in for AdError, the full name of a (see MobileAds): why a full-screen ad failed to show.
 */
public class AdError extends a {
    public AdError(int code, String message) {
        super(code, message);
    }
}
