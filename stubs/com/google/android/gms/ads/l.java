package com.google.android.gms.ads;

/**
 * Stand-in for the full-screen content callback under its short name (see MobileAds): e() shown,
 * d() impression, a() clicked, b() dismissed, c(error) failed to show.
 */
public abstract class l {
    public void a() {
    }

    public void b() {
    }

    public void c(a error) {
    }

    public void d() {
    }

    public void e() {
    }
}
