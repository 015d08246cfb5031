package com.android.billingclient.api;

/**
 * Stand-in for the listener of an acknowledgement (see BillingClient).
 */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
