/*
 * Passes a(error) and b(ad) on to onAdFailedToLoad and onAdLoaded, casting each argument.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.e0.c_2;
import com.google.android.gms.ads.e0.d_2;
import com.google.android.gms.ads.m;

/**
 * Stand-in for RewardedAdLoadCallback, the full name of e0.d_2.
 */
public abstract class RewardedAdLoadCallback extends d_2 {
    @Override
    public void a(m error) {
        onAdFailedToLoad((LoadAdError) error);
    }

    @Override
    public void b(c_2 ad) {
        onAdLoaded((RewardedAd) ad);
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(RewardedAd ad) {
    }
}
