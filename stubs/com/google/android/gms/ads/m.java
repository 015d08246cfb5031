package com.google.android.gms.ads;

/**
 * Stand-in for a load error under its short name (see MobileAds): a() the code.
 */
public class m {
    private final int code;
    private final String message;

    public m(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    @Override
    public String toString() {
        return "code " + code + ": " + message;
    }
}
