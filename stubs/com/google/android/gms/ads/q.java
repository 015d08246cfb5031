package com.google.android.gms.ads;

import com.google.android.gms.ads.e0.b_2;

/**
 * Stand-in for the reward listener under its short name (see MobileAds): a(reward) when earned.
 */
public interface q {
    void a(b_2 reward);
}
