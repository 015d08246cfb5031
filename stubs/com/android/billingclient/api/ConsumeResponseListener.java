package com.android.billingclient.api;

/**
 * Stand-in for the listener of a consumption (see BillingClient).
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
