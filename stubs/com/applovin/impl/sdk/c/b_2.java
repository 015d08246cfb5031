package com.applovin.impl.sdk.c;

/**
 * Stand-in for the ad SDK's settings (its internals are not served under these names): bJ, how
 * many more times the pending reward report is tried after a failure.
 */
public class b_2<T> {
    public static final b_2<Integer> bJ = new b_2<>(2);

    public final T defaultValue;

    private b_2(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
