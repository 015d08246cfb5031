package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a purchase (see BillingClient): b() state, c() token, e() product ids, f()
 * acknowledged.
 */
public class Purchase {
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    public Purchase(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    /**
     * Always PURCHASED here; the library reads the state, which can also be PENDING.
     */
    public int b() {
        return PurchaseState.PURCHASED;
    }

    public String c() {
        return purchaseToken;
    }

    public List<String> e() {
        return Collections.singletonList(productId);
    }

    public boolean f() {
        return acknowledged;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
