package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the initialization listener: the SDK calls a(status), which reaches
 * onInitializationComplete(status).
 */
public interface OnInitializationCompleteListener {
    default void a(InitializationStatus status) {
        onInitializationComplete(status);
    }

    default void onInitializationComplete(InitializationStatus status) {
    }
}
