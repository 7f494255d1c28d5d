/*
 * Rebuilds the purchase list from a purchases query. Only PURCHASED entries are kept; each is
 * acknowledged if any of its product ids contains "removeads", "_forever" or "_ads", and consumed
 * otherwise. At the end it clears mFetchingFirstPurchaseList and calls FinishWaiting, even when
 * the list is empty.
 */
package SelviTo;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

class PurchaseListListener implements PurchasesResponseListener {

    PurchaseListListener(final RaptBillingServices value) { services = value; }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {    // returns ALL purchases - consumables too

        final List<Purchase> completed = new ArrayList<>();
        // The new list is installed before the loop and filled in place, so mPurchaseList never
        // holds pending purchases from this query.
        services.mPurchaseList = completed;

        for (final Purchase purchase : purchases) {

            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            completed.add(purchase);

            final List<String> skus = purchase.getProducts();

            boolean purchased = false;
            for (final String sku : skus) {
                // For example "gold_100" is consumed while "pack_ads" is acknowledged; the break
                // means a purchase is acknowledged at most once.
                if ((sku.indexOf("removeads") >= 0) || (sku.indexOf("_forever") >= 0) || (sku.indexOf("_ads") >= 0)) {

                    services.AcknowledgePurchase(purchase);
                    purchased = true;
                    break;
                }
            }

            if (!purchased) {
                services.ConsumePurchase(purchase);
            }
        }

        services.mFetchingFirstPurchaseList = false;
        services.FinishWaiting();
    }

    final RaptBillingServices services;
}
