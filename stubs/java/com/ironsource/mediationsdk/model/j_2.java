// Stand-in for IronSource's placement configuration: its reward name and amount.
package com.ironsource.mediationsdk.model;

public class j_2 {
    final String rewardName;
    final int rewardAmount;

    public j_2(String rewardName, int rewardAmount) { this.rewardName = rewardName; this.rewardAmount = rewardAmount; }
}
