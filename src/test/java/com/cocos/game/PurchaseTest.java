/*
 * Checks DingYueManager's billing flow against BillingClient's static catalogue, owned list and
 * payNext switch. The first price reaches the game at start, a purchase answers IPResult, and
 * owned purchases are consumed on connection. Host clears these after each test, so a test must
 * fill the catalogue before start.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The catalogue's price, purchases paid or not, owned purchases consumed, the toast. */
public class PurchaseTest extends Host {

    /**
     * Adds four products, a001 to a004, priced $0.99 to $9.99, all in USD.
     */
    private static void catalogue() throws Exception {
        String[] prices = {"$0.99", "$1.99", "$4.99", "$9.99"};
        for (int i = 0; i < prices.length; i++) {
            BillingClient.catalogue.add(new SkuDetails("{\"productId\":\"a00" + (i + 1) + "\",\"price\":\"" + prices[i]
                    + "\",\"price_currency_code\":\"USD\",\"description\":\"coins\"}"));
        }
    }

    @Test
    public void thePriceReachesTheGameAndAPurchaseEndsInItsResult() throws Exception {
        catalogue();
        start();
        // Only the a001 price, $0.99, is expected to reach the game.
        assertTrue(game().contains("cc.APK.InternalPurchaseCoinNum('$0.99')"));

        forget();
        // Without payNext the flow does not pay, and the game gets IPResult(0).
        DingYueManager.showPay(1, "coin", 1);
        idle();
        assertEquals(List.of("cc.APK.IPResult(0)"), game());

        forget();
        // payNext makes the next flow pay. The game gets IPResult(1), and the purchase is both
        // acknowledged and consumed, leaving owned empty.
        BillingClient.payNext = true;
        DingYueManager.showPay(1, "coin", 1);
        idle();
        assertEquals(List.of("cc.APK.IPResult(1)"), game());
        List<String> billing = logs("BillingClient");
        assertTrue(billing.stream().anyMatch(line -> line.startsWith("acknowledgePurchase token-")));
        assertTrue(billing.stream().anyMatch(line -> line.startsWith("consumeAsync token-")));
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void anOwnedPurchaseIsConsumedAtConnection() {
        // A purchase owned before start must be consumed once billing connects.
        BillingClient.owned.add(new Purchase("a002", "owned-token"));
        start();
        assertTrue(logs("BillingClient").contains("consumeAsync owned-token"));
        assertTrue(BillingClient.owned.isEmpty());
    }

    @Test
    public void withAnEmptyCatalogueShowPayStartsNoFlow() {
        start();
        // With an empty catalogue, showPay must never launch a billing flow.
        DingYueManager.showPay(1, "coin", 1);
        idle();
        assertTrue(logs("BillingClient").stream().noneMatch(line -> line.startsWith("launchBillingFlow")));
    }

    @Test
    public void showMessageShowsAToast() {
        start();
        DingYueManager.getInstance().showMessage("Thanks!");
        assertEquals("Thanks!", ShadowToast.getTextOfLatestToast());
    }
}
