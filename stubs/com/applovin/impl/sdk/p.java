package com.applovin.impl.sdk;

import com.applovin.impl.sdk.c.b_2;

/**
 * Stand-in for the ad SDK's instance (its internals are not served under these names): a(setting)
 * is that setting's value, here its default.
 */
public class p {
    public <T> T a(b_2<T> setting) {
        return setting.defaultValue;
    }
}
