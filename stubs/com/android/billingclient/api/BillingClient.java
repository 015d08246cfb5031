package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play billing's client (Play billing is not rebuilt). It connects at once and
 * answers on the main looper. The catalogue is what a test puts in {@link #catalogue} (empty by
 * default); {@link #owned} are the owned purchases, which consume removes. A purchase flow answers
 * USER_CANCELED (1) unless a test sets {@link #payNext}: then the purchase is PURCHASED,
 * unacknowledged, with a token, and owned.
 */
public class BillingClient {
    public static final List<SkuDetails> catalogue = new ArrayList<>();
    public static final List<Purchase> owned = new ArrayList<>();
    public static boolean payNext;

    private static final String TAG = "BillingClient";
    private static int tokens;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private int connectionState;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        Log.i(TAG, "startConnection: connected");
        connectionState = 2;
        post(() -> listener.onBillingSetupFinished(new BillingResult(0)));
    }

    /** 0 disconnected, 2 connected. */
    public int c() {
        return connectionState;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : catalogue) {
            if (params.skus.contains(details.d())) found.add(details);
        }
        post(() -> listener.onSkuDetailsResponse(new BillingResult(0), found));
    }

    /**
     * The type is ignored here, so every owned purchase comes back, whereas the library answers
     * only those of the asked type.
     */
    public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        post(() -> listener.onQueryPurchasesResponse(new BillingResult(0), purchases));
    }

    /**
     * The activity is ignored and no purchase screen is shown; payNext decides the outcome at
     * once.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (params.skuDetails == null) {
            return new BillingResult(5);
        }
        if (payNext) {
            payNext = false;
            Purchase purchase = new Purchase(params.skuDetails.d(), "token-" + ++tokens);
            owned.add(purchase);
            Log.i(TAG, "launchBillingFlow " + params.skuDetails.d() + ": paid, " + purchase.c());
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(purchase)));
        } else {
            Log.i(TAG, "launchBillingFlow " + params.skuDetails.d() + ": not paid");
            post(() -> purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(1), null));
        }
        return new BillingResult(0);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = find(params.purchaseToken);
        if (purchase != null) purchase.acknowledged = true;
        Log.i(TAG, "acknowledgePurchase " + params.purchaseToken);
        post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(purchase != null ? 0 : 8)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = find(params.purchaseToken);
        owned.remove(purchase);
        Log.i(TAG, "consumeAsync " + params.purchaseToken);
        post(() -> listener.onConsumeResponse(new BillingResult(purchase != null ? 0 : 8), params.purchaseToken));
    }

    private static Purchase find(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.c().equals(purchaseToken)) return purchase;
        }
        return null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** setListener, b() enables pending purchases, a() builds. */
    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            return this;
        }

        /**
         * Builds without any checks, where the library's builder throws if no listener was set or
         * pending purchases were not enabled.
         */
        public BillingClient a() {
            return new BillingClient(listener);
        }
    }
}
