package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the listener of a catalogue query (see BillingClient).
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetails);
}
