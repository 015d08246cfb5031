package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdView, the full name of i: loadAd is b.
 */
public class AdView extends i {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }
}
