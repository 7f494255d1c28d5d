// Stand-in for AdMob's RewardItem: the reward's type and amount.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
    final String type;
    final int amount;

    RewardItem(String type, int amount) { this.type = type; this.amount = amount; }

    public String getType() { return type; }
    public int getAmount() { return amount; }
}
