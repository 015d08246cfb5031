package com.google.android.gms.ads.b0;

import com.google.android.gms.ads.m;

/**
 * Stand-in for the interstitial load callback under its short name: a(error) failed, b(ad) loaded.
 */
public abstract class b_2 {
    public void a(m error) {
    }

    public void b(a ad) {
    }
}
