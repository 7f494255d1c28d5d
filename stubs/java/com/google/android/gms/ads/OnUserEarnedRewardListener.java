// Stand-in for AdMob's OnUserEarnedRewardListener: told the reward item when the player earns it.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
