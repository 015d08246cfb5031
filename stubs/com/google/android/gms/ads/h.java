package com.google.android.gms.ads;

/**
 * Stand-in for the value of one paid event (see MobileAds): a() currency, b() micros.
 */
public class h {
    private final String currency;
    private final long micros;

    public h(String currency, long micros) {
        this.currency = currency;
        this.micros = micros;
    }

    public String a() {
        return currency;
    }

    public long b() {
        return micros;
    }
}
