/*
 * Records an earned reward as "type:amount" in the shared result, e.g. type coins and amount 5
 * give "coins:5"; a null item stores empty.
 */
package SelviTo;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class RewardEarnedListener implements OnUserEarnedRewardListener
{
	RewardEarnedListener(RewardedAdShower owner) {}
	@Override
	public void onUserEarnedReward(RewardItem rewardItem)
	{
		AdServicesBase.mAdResult = (rewardItem == null) ? "" : rewardItem.getType()+":"+
	    rewardItem.getAmount();
	}
}
