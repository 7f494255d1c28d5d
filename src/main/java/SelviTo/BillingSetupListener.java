/*
 * Reacts to billing-client setup: only an OK response refreshes the purchase list and then sets
 * mIsStarted; other codes and disconnections change nothing here.
 */
package SelviTo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

class BillingSetupListener implements BillingClientStateListener {

    BillingSetupListener(final RaptBillingServices value) { services = value; }
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            services.RehupPurchaseList();
            // Set after RehupPurchaseList is called, so the flag is not true before the refresh
            // has been requested.
            services.mIsStarted = true;
        }
    }
    @Override
    public void onBillingServiceDisconnected() {

    }

    final RaptBillingServices services;
}
