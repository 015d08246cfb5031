package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.y.a;

/**
 * Stand-in for AppOpenAd, the full name of y.a: load fills an AppOpenAdLoadCallback.
 */
public class AppOpenAd extends a {
    private AppOpenAd(ResponseInfo info) {
        super(info);
    }

    /**
     * The context and request are ignored in this stub; the SDK uses both to load the ad.
     */
    public static void load(Context context, String unitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        MobileAds.load(unitId, info -> loadCallback.onAdLoaded(new AppOpenAd(info)), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdFailedToLoad(LoadAdError error) {
        }

        public void onAdLoaded(AppOpenAd ad) {
        }
    }
}
