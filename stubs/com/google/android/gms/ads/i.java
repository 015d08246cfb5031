package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the banner view under its short name (see MobileAds): a plain coloured strip of the
 * banner's size. b(request) loads, reaching the listener's r(); a loaded ad that is visible makes
 * an impression, m(), with its paid event; a click opens the ad and the user comes back, so it
 * calls q0(), s() and h(); a() destroys the ad.
 */
public class i extends View {
    private d_2 listener;
    private p paidListener;
    private ResponseInfo info;
    private String unitId;
    private boolean impressed;

    public i(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(66, 133, 244));
        setOnClickListener(view -> {
            if (listener != null) {
                listener.q0();
                listener.s();
                listener.h();
            }
        });
    }

    public void setAdSize(g_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getAdUnitId() {
        return unitId;
    }

    public void setAdListener(d_2 listener) {
        this.listener = listener;
    }

    public void setOnPaidEventListener(p paidListener) {
        this.paidListener = paidListener;
    }

    public ResponseInfo getResponseInfo() {
        return info;
    }

    public void b(AdRequest request) {
        MobileAds.load(unitId, response -> {
            info = response;
            impressed = false;
            if (listener != null) listener.r();
            impression();
        }, error -> {
            if (listener != null) listener.j(error);
        });
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        impression();
    }

    private void impression() {
        if (info != null && !impressed && getVisibility() == VISIBLE) {
            impressed = true;
            if (listener != null) listener.m();
            MobileAds.paid(paidListener);
        }
    }

    public void a() {
        listener = null;
        paidListener = null;
        info = null;
    }
}
