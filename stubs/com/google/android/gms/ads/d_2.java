package com.google.android.gms.ads;

/**
 * Stand-in for the ad listener under its short name (see MobileAds): r() loaded, j(error) failed,
 * q0() clicked, h() closed, m() impression, s() opened, w() swipe-click.
 */
public abstract class d_2 {
    public void h() {
    }

    public void j(m error) {
    }

    public void m() {
    }

    public void q0() {
    }

    public void r() {
    }

    public void s() {
    }

    public void w() {
    }
}
