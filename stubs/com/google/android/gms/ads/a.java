package com.google.android.gms.ads;

/**
 * Stand-in for an ad error under its short name (see MobileAds): a code and a message.
 */
public class a {
    private final int code;
    private final String message;

    public a(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code " + code + ": " + message;
    }
}
