package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for the native ad's view: it keeps the asset views; setNativeAd records an impression
 * with its paid event, and a click on the call-to-action view calls the ad listener's q0().
 */
public class NativeAdView extends FrameLayout {
    private View iconView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setNativeAd(c_2 ad) {
        if (callToActionView != null) {
            callToActionView.setOnClickListener(view -> {
                if (ad.adListener != null) ad.adListener.q0();
            });
        }
        if (ad.adListener != null) ad.adListener.m();
        MobileAds.paid(ad.paidListener);
    }
}
