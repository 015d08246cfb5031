/*
 * Passes a(error) and b(ad) on to onAdFailedToLoad and onAdLoaded, casting each argument.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.b0.a;
import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.m;

/**
 * Stand-in for InterstitialAdLoadCallback, the full name of b0.b_2.
 */
public abstract class InterstitialAdLoadCallback extends b_2 {
    @Override
    public void a(m error) {
        onAdFailedToLoad((LoadAdError) error);
    }

    @Override
    public void b(a ad) {
        onAdLoaded((InterstitialAd) ad);
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(InterstitialAd ad) {
    }
}
