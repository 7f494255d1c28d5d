// Stand-in for IronSource's placement configuration: name, reward name and reward amount.
package com.ironsource.mediationsdk.model;

public class j_2 {
    final String name, rewardName;
    final int rewardAmount;

    public j_2(String name, String rewardName, int rewardAmount) {
        this.name = name; this.rewardName = rewardName; this.rewardAmount = rewardAmount;
    }
}
