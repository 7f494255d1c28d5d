/*
 * Records what a rewarded ad granted in the shared ad result as the reward type and amount joined
 * by a colon, so a type coins with amount 10 gives coins:10; a null item sets an empty result, and
 * the task-completion callback does nothing.
 */
package SelviTo;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RewardListener implements OnUserEarnedRewardListener, OnCompleteListener
    {
    @Override
    public void onUserEarnedReward( RewardItem rewardItem ) 
        {
        if( rewardItem == null ) AdServicesBase.mAdResult = "";
        else AdServicesBase.mAdResult = rewardItem.getType() + ":" + rewardItem.getAmount();
        }


	@Override
	public void onComplete( Task task ) { }
	}
