package com.google.android.gms.ads;

/**
 * Stand-in for the paid-event listener (see MobileAds): called at each impression.
 */
public interface p {
    void onPaidEvent(h value);
}
