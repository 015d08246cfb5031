package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.p;

/**
 * Stand-in for NativeAd, the full name of c_2, with Image (c_2.b_2) and OnNativeAdLoadedListener
 * (c_2.c_3).
 */
public class NativeAd extends c_2 {
    public NativeAd(String unitId, ResponseInfo info, d_2 adListener) {
        super(unitId, info, adListener);
    }

    /**
     * Always one fixed green colour here; the SDK gives the ad's own icon, or null without one.
     */
    public Image getIcon() {
        return (Image) f();
    }

    public ResponseInfo getResponseInfo() {
        return j();
    }

    public void setOnPaidEventListener(p paidListener) {
        m(paidListener);
    }

    public static class Image extends c_2.b_2 {
        Image(Drawable drawable) {
            super(drawable);
        }

        public Drawable getDrawable() {
            return a();
        }
    }

    public interface OnNativeAdLoadedListener extends c_2.c_3 {
        void onNativeAdLoaded(NativeAd ad);

        @Override
        default void a(c_2 ad) {
            onNativeAdLoaded((NativeAd) ad);
        }
    }
}
