/*
 * Passes a(error) and b(ad) on to onAdFailedToLoad and onAdLoaded, casting each argument.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.f0.a;
import com.google.android.gms.ads.f0.b_2;
import com.google.android.gms.ads.m;

/**
 * Stand-in for RewardedInterstitialAdLoadCallback, the full name of f0.b_2.
 */
public abstract class RewardedInterstitialAdLoadCallback extends b_2 {
    @Override
    public void a(m error) {
        onAdFailedToLoad((LoadAdError) error);
    }

    @Override
    public void b(a ad) {
        onAdLoaded((RewardedInterstitialAd) ad);
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(RewardedInterstitialAd ad) {
    }
}
