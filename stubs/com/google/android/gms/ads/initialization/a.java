package com.google.android.gms.ads.initialization;

/**
 * Stand-in for an adapter's status under its short name: c() description, b() latency.
 */
public class a {
    private final String description;
    private final int latency;

    protected a(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String c() {
        return description;
    }

    public int b() {
        return latency;
    }
}
