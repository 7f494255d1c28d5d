// Stand-in for IronSource's Placement: the reward of a placement configuration (none when there is none).
package com.ironsource.mediationsdk.model;

public class Placement {
    final j_2 config;

    public Placement(j_2 config) { this.config = config; }

    public String getRewardName() { return config == null ? "" : config.rewardName; }
    public int getRewardAmount() { return config == null ? 0 : config.rewardAmount; }
}
