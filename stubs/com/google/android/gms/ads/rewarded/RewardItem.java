package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.e0.b_2;

/**
 * Stand-in for RewardItem, the full name of e0.b_2.
 */
public class RewardItem extends b_2 {
    public RewardItem(String type, int amount) {
        super(type, amount);
    }
}
