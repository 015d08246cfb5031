package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a product of the catalogue (see BillingClient), read from its JSON: a()
 * description, b() price, c() currency, d() product id.
 */
public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String a() {
        return json.optString("description");
    }

    public String b() {
        return json.optString("price");
    }

    public String c() {
        return json.optString("price_currency_code");
    }

    public String d() {
        return json.optString("productId");
    }
}
