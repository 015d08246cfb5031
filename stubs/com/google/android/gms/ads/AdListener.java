package com.google.android.gms.ads;

/**
 * Stand-in for AdListener, the full name of d_2: a failed load reaches j(LoadAdError), then
 * onAdFailedToLoad.
 */
public abstract class AdListener extends d_2 {
    @Override
    public void j(m error) {
        j((LoadAdError) error);
    }

    public void j(LoadAdError error) {
        onAdFailedToLoad(error);
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
