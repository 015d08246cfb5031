package com.android.billingclient.api;

/**
 * Stand-in for a purchase flow's parameters (see BillingClient): a() makes its builder.
 */
public class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        /**
         * Builds even without SkuDetails, where the library's builder throws.
         */
        public BillingFlowParams a() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
