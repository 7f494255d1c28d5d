package SelviTo;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stores the result as "type:amount", for example "coins:10"; a null item stores "".
 */
class RewardEarnedListener implements OnUserEarnedRewardListener
{
	RewardEarnedListener(RewardedAdShower adr) {}
	@Override
	public void onUserEarnedReward(RewardItem rewardItem)
	{
		RaptAdServices2.mAdResult = (rewardItem == null) ? "" : rewardItem.getType()+":"+
	    rewardItem.getAmount();
	}
}
