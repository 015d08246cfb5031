package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for a catalogue query (see BillingClient): c() makes its builder.
 */
public class SkuDetailsParams {
    final List<String> skus;

    private SkuDetailsParams(List<String> skus) {
        this.skus = skus;
    }

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private List<String> skus;

        public Builder setSkusList(List<String> skus) {
            this.skus = skus;
            return this;
        }

        /**
         * Ignored here, so a query matches the catalogue whatever type it asks for.
         */
        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams a() {
            return new SkuDetailsParams(skus);
        }
    }
}
