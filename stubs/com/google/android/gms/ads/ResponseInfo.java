package com.google.android.gms.ads;

/**
 * Stand-in for a load's response (see MobileAds): a() the adapter class name, c() the response id.
 */
public class ResponseInfo {
    private static int responses;
    private final String adapterClassName;
    private final String responseId = "response-" + ++responses;

    ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String a() {
        return adapterClassName;
    }

    public String c() {
        return responseId;
    }
}
