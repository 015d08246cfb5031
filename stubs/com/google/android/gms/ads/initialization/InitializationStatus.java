package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the SDK's initialization status: each adapter's status by class name, as
 * getAdapterStatusMap() or a().
 */
public class InitializationStatus {
    private final Map<String, AdapterStatus> statuses;

    public InitializationStatus(Map<String, AdapterStatus> statuses) {
        this.statuses = statuses;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return statuses;
    }

    public Map<String, a> a() {
        return Collections.unmodifiableMap(statuses);
    }
}
