package com.google.android.gms.ads.initialization;

/**
 * Stand-in for AdapterStatus, the full name of a.
 */
public class AdapterStatus extends a {
    public AdapterStatus(String description, int latency) {
        super(description, latency);
    }
}
