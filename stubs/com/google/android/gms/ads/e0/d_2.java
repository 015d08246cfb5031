package com.google.android.gms.ads.e0;

import com.google.android.gms.ads.m;

/**
 * Stand-in for the rewarded load callback under its short name: a(error) failed, b(ad) loaded.
 */
public abstract class d_2 {
    public void a(m error) {
    }

    public void b(c_2 ad) {
    }
}
