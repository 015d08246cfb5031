package com.android.billingclient.api;

/**
 * Stand-in for a billing answer (see BillingClient): b() its response code, 0 OK, 1 USER_CANCELED,
 * 5 DEVELOPER_ERROR, 8 ITEM_NOT_OWNED.
 */
public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
