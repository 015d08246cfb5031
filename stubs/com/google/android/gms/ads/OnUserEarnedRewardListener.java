package com.google.android.gms.ads;

import com.google.android.gms.ads.e0.b_2;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for OnUserEarnedRewardListener, the full name of q.
 */
public interface OnUserEarnedRewardListener extends q {
    void onUserEarnedReward(RewardItem reward);

    @Override
    default void a(b_2 reward) {
        onUserEarnedReward((RewardItem) reward);
    }
}
