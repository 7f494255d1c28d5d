/*
 * Logs the billing result when an acknowledge-purchase request finishes, tagged "(2)" to tell it
 * apart from the consume callback's "(1)" message; nothing else changes.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

class PurchaseConsumeListener implements AcknowledgePurchaseResponseListener {

    PurchaseConsumeListener(final RaptBillingServices value) { services = value; }
    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult)
    {
        services.Out("(2) Purchase acknowledged and processed: " + billingResult);
    }

    final RaptBillingServices services;
}
