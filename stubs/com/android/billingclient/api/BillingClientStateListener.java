package com.android.billingclient.api;

/**
 * Stand-in for the listener of the connection (see BillingClient).
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
