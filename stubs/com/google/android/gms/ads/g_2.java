package com.google.android.gms.ads;

/**
 * Stand-in for a banner size under its short name: i is the 320x50 banner.
 */
public class g_2 {
    public static final g_2 i = new g_2(320, 50);

    final int width;
    final int height;

    g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
