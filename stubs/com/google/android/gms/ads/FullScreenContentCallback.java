package com.google.android.gms.ads;

/**
 * Stand-in for FullScreenContentCallback, the full name of l: a failure to show reaches
 * onAdFailedToShowFullScreenContent.
 */
public abstract class FullScreenContentCallback extends l {
    @Override
    public void c(a error) {
        onAdFailedToShowFullScreenContent((AdError) error);
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
