/*
 * Logs the billing result when a consume request finishes, tagged "(1)" to tell it apart from the
 * acknowledge callback's "(2)" message; the purchase token is not used.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

class PurchaseAcknowledgeListener implements ConsumeResponseListener {

    PurchaseAcknowledgeListener(final RaptBillingServices value) { services = value; }

    @Override
    public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
        services.Out("(1) Purchase acknowledged and processed: " + billingResult);
    }

    final RaptBillingServices services;
}
