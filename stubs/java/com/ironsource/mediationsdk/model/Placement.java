// Stand-in for IronSource's Placement: the reward of a placement configuration.
package com.ironsource.mediationsdk.model;

public class Placement {
    final j_2 config;

    public Placement(j_2 config) { this.config = config; }

    public String getRewardName() { return config.rewardName; }
    public int getRewardAmount() { return config.rewardAmount; }
}
