/*
 * Handles the outcome of a purchase flow by setting mPurchaseResultText and mPurchaseResult and
 * recording completed purchases, then refreshing the purchase list and clearing mIsPurchasing. An
 * OK response with a list counts as success unless every entry is still pending.
 * ITEM_ALREADY_OWNED also counts as success. Every other code is a failure, with a message chosen
 * by code.
 */
package SelviTo;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

class PurchaseResultListener implements PurchasesUpdatedListener {

    PurchaseResultListener(final RaptBillingServices value) { services = value; }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {

        services.Out("Purchase response = " + billingResult);

        // OK with a null list skips to the switch below and gets the default unknown-error text,
        // since OK matches none of its cases.
        if ((billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) && (purchases != null)) {

            boolean completed = false;
            boolean pending = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    pending = true;
                    continue;
                }
                services.mPurchaseList.add(purchase);
                // Token and order id are overwritten for each completed purchase, so when there
                // are several only the last one's values remain.
                services.mPurchaseToken = purchase.getPurchaseToken();
                services.mPurchaseID = purchase.getOrderId();
                completed = true;
            }
            // Example: one PENDING and one PURCHASED entry gives success, and only PENDING entries
            // give the pending message. An empty list sets neither flag and also counts as
            // success.
            if (pending && !completed) {
                services.mPurchaseResultText = "The purchase is pending and will be completed once payment is confirmed.";
                services.mPurchaseResult = false;
            } else {
                services.mPurchaseResultText = "Purchase succeeded!";
                services.mPurchaseResult = true;
            }
        }
        else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            services.mPurchaseResultText = "You already own this item!  No purchases were made!";
            services.mPurchaseResult = true;
        }
        else {
            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    services.mPurchaseResultText = "The purchase was cancelled before it could be completed.";
                    break;
                case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    services.mPurchaseResultText = "The Google Play store is not responding!";
                    break;
                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    services.mPurchaseResultText = "This item is not available to buy!";
                    break;
                default:
                    services.mPurchaseResultText = "An unknown error occured!";
                    break;
            }
            services.mPurchaseResult = false;
        }

        // Runs for every branch; mIsPurchasing is cleared only after the result text, flag and
        // refresh call.
        services.RehupPurchaseList();
        services.mIsPurchasing = false;
    }

    final RaptBillingServices services;
}
