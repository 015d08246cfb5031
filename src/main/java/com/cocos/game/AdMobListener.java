/*
 * Reports paid-event ad revenue tagged with a short network label. Callers set the public fields
 * before the event. onPaidEvent derives network from mediationAdapterClassName, then forwards two
 * values read from adValue, along with network, adUnid and place, to
 * AdMobManager.upLoadAdjustAdValue.
 */
package com.cocos.game;

import com.google.android.gms.ads.h;
import com.google.android.gms.ads.p;

import androidx.annotation.NonNull;

public class AdMobListener implements p {

    /**
     * Must be non-null when onPaidEvent runs, because the first check calls contains on it.
     */
    public String mediationAdapterClassName;
    /**
     * Overwritten on every paid event, so any value set beforehand is discarded.
     */
    public String network;
    public String adUnid;

    public String place;

    @Override
    public void onPaidEvent(@NonNull h adValue) {

        // The checks run in order and match substrings case-sensitively, so the first hit wins: a
        // class name containing both "vungle" and "unity" becomes "vungle".
        if (this.mediationAdapterClassName.contains("adcolony")) {
            network = "adcolony";
        } else if (this.mediationAdapterClassName.contains("AdmobAdapter")) {
            network = "admob";
        } else if (this.mediationAdapterClassName.contains("chartboost")) {
            network = "chartboost";
        } else if (this.mediationAdapterClassName.contains("tapjoy")) {
            network = "tapjoy";
        } else if (this.mediationAdapterClassName.contains("vungle")) {
            network = "vungle";
        } else if (this.mediationAdapterClassName.contains("pangle")) {
            network = "pangle";
        } else if (this.mediationAdapterClassName.contains("unity")) {
            network = "unity";
        } else if (this.mediationAdapterClassName.contains("applovin")) {
            network = "applovin";
        } else if (this.mediationAdapterClassName.contains("fyber")) {
            network = "DTExchange";
        } else if (this.mediationAdapterClassName.contains(".mtg")) {
            network = "mintegral";
        } else {
            // With no match, the full adapter class name is passed through as the label.
            network = this.mediationAdapterClassName;
        }
        AdMobManager.getInstance().upLoadAdjustAdValue(adValue.b(), adValue.a(), network, adUnid, place);
    }

}
