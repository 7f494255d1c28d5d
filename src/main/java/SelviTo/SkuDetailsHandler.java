/*
 * When product details arrive, launches the billing flow on the services' activity for the first
 * product in the list only. A null or empty list launches nothing and sets no state here. The
 * BillingResult code is not checked, so a non-empty list starts the flow whatever that code says.
 */
package SelviTo;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.common.collect.ImmutableList;

import java.util.List;

class SkuDetailsHandler implements ProductDetailsResponseListener {

    SkuDetailsHandler(final RaptBillingServices value) { services = value; }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> skuDetailsList) {

        if ((skuDetailsList != null) && (skuDetailsList.size() > 0)) {

            final BillingFlowParams flowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(skuDetailsList.get(0))
                            .build()))
                    .build();

            services.mBillingClient.launchBillingFlow(services.mActivity, flowParams);
        }
    }

    final RaptBillingServices services;
}
