/*
 * On success, treats the task result as an Intent and starts it for a result with request code
 * 1001 on the services' activity.
 */
package SelviTo;

import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;

class AchievementsSuccessListener implements OnSuccessListener {

    AchievementsSuccessListener(final RaptPlayServices value) { services = value; }

    @Override
    public void onSuccess(Object result) {
        services.mActivity.startActivityForResult((Intent) result, 1001);
    }

    final RaptPlayServices services;
}
