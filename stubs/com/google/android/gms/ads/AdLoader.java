package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in for AdLoader, the full name of f_2, and its Builder, the full name of f_2.a.
 */
public class AdLoader extends f_2 {
    AdLoader(f_2.a builder) {
        super(builder);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }

    public static class Builder extends f_2.a {
        public Builder(Context context, String unitId) {
            super(context, unitId);
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            c(listener);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            e(listener);
            return this;
        }

        /**
         * The options are dropped in this stub, unlike the SDK, where they shape the native ads
         * loaded.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            g(options);
            return this;
        }

        public AdLoader build() {
            return (AdLoader) a();
        }
    }
}
