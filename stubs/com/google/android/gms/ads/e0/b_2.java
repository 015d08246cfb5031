package com.google.android.gms.ads.e0;

/**
 * Stand-in for a reward under its short name: its type and amount.
 */
public class b_2 {
    private final String type;
    private final int amount;

    protected b_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + type;
    }
}
