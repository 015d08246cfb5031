package com.google.android.gms.ads;

/**
 * Stand-in for AdSize, the full name of g_2 (AdSize.i is the banner).
 */
public class AdSize extends g_2 {
    AdSize(int width, int height) {
        super(width, height);
    }
}
