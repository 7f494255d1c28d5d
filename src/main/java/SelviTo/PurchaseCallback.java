package SelviTo;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles billing client callbacks and writes their outcome into the shared RaptBillingServices
 * state. A successful setup result refreshes the purchase list and marks the service started. A
 * product details result launches a purchase flow for the first product. A purchase update maps
 * the response code to a message and a success flag, then refreshes the list and clears
 * mIsPurchasing, and the purchase list callback replaces mPurchaseList, acknowledges or consumes
 * each purchase, then ends the initial fetch wait.
 */
public final class PurchaseCallback implements V.m_2, V.l_2 {
    public final RaptBillingServices services;

    public PurchaseCallback(RaptBillingServices raptBillingServices) {
        this.services = raptBillingServices;
    }

    public void a(V.g_2 result) {
        this.services.Out("(2) Purchase acknowledged and processed: " + result);
    }

    public void b() {

    }

    // Billing client setup result; response code 0 means success
    public void c(V.g_2 result) {
        // Any other response code leaves mIsStarted unchanged and skips the refresh.
        if(result.b == 0){
            this.services.RehupPurchaseList();
            this.services.mIsStarted = true;
        }
    }

    public void d(V.g_2 result) {
        this.services.Out("(1) Purchase acknowledged and processed: " + result);
    }

    // Builds the billing flow parameters for the first product and launches the purchase
    public void e(H0.e_2 detailsResult) {
        List list = (List) detailsResult.e;
        // A null or empty details list launches nothing, and when several products come back only
        // the first is bought.
        if(list != null && list.size() > 0){
            H0.e_2 paramsBuilder = new H0.e_2(8);
            V.i_2 productDetails = (V.i_2) list.get(0);
            paramsBuilder.e = productDetails;
            // The offer token is copied only when the product has offer data and its token is
            // non-null.
            if(productDetails.a() != null){
                productDetails.a().getClass();
                String offerToken = productDetails.a().a;
                if(offerToken != null){
                    paramsBuilder.f = offerToken;
                }
            }
            if(paramsBuilder.e == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            V.d_2 productDetailsParams = new V.d_2(paramsBuilder);
            V0.j_2 listConstant = V0.e_2.a;
            V0.k_2 paramsList = new V0.k_2(productDetailsParams);
            ArrayList arrayList = new ArrayList(paramsList);
            if(arrayList.isEmpty()){
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            Iterator it = arrayList.iterator();
            while(it.hasNext()){
                if(it.next() == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                }
            }
            V.f_2 flowParams = new V.f_2();
            flowParams.a = true ^ ((V.d_2)arrayList.get(0)).a.f().isEmpty();
            flowParams.b = null;
            flowParams.c = null;
            // TextUtils.isEmpty(null) returns true, so hasOldPurchase is !(true && true) = false
            // and hasExternalTransactionId is true ^ true = false, and the check below never
            // throws.
            boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = TextUtils.isEmpty(null) ^ true;
            if(hasOldPurchase && hasExternalTransactionId){
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            V.e_2 updateParams = new V.e_2();
            updateParams.a = null;
            updateParams.c = 0;
            updateParams.b = null;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList();
            flowParams.g = false;
            flowParams.e = com.google.android.gms.internal.play_billing.s_2.i(arrayList);
            this.services.mBillingClient.c(this.services.mActivity, flowParams);
        }
    }

    public void f(V.g_2 result, List list) {
        this.services.Out("Purchase response = " + result);
        int i = result.b;
        // For each purchase the token and order id are overwritten, so after several purchases
        // they hold the last one's values, and an empty orderId is stored as null.
        if(i == 0 && list != null){
            Iterator<V.k_2> it = list.iterator();
            while(it.hasNext()){
                V.k_2 next = it.next();
                this.services.mPurchaseList.add(next);
                RaptBillingServices raptBillingServices = this.services;
                raptBillingServices.mPurchaseToken = next.b();
                String optString = next.c.optString("orderId");
                if(TextUtils.isEmpty(optString)){
                    optString = null;
                }
                raptBillingServices.mPurchaseID = optString;
            }
            this.services.mPurchaseResultText = "Purchase succeeded!";
            this.services.mPurchaseResult = true;
        }else if(i == 7){
            this.services.mPurchaseResultText = "You already own this item!  No purchases were made!";
            this.services.mPurchaseResult = true;
        }else if(i == -3 || i == -2 || i == -1){
            this.services.mPurchaseResultText = "The Google Play store is not responding!";
            this.services.mPurchaseResult = false;
        }else if(i == 1){
            this.services.mPurchaseResultText = "The purchase was cancelled before it could be completed.";
            this.services.mPurchaseResult = false;
        }else if(i == 2 || i == 3){
            this.services.mPurchaseResultText = "The Google Play store is not responding!";
            this.services.mPurchaseResult = false;
        }else if(i != 4) {
            this.services.mPurchaseResultText = "An unknown error occured!";
            this.services.mPurchaseResult = false;
        }else{
            this.services.mPurchaseResultText = "This item is not available to buy!";
            this.services.mPurchaseResult = false;
        }
        // Runs for every response code, after the result text and flag are set.
        this.services.RehupPurchaseList();
        this.services.mIsPurchasing = false;
    }

    // Permanent items (ad removal and the like) are acknowledged, everything else is consumed
    public void g(List list) {
        RaptBillingServices raptBillingServices = this.services;
        raptBillingServices.mPurchaseList = list;
        // The loop walks a copy, so changes made to mPurchaseList while a purchase is handled do
        // not disturb the iteration.
        Iterator it = new ArrayList(raptBillingServices.mPurchaseList).iterator();
        while(it.hasNext()){
            V.k_2 purchase = (V.k_2) it.next();
            Iterator it2 = purchase.a().iterator();
            int i = 0;
            while(it2.hasNext()){
                String str = (String) it2.next();
                // A product id containing removeads, _forever or _ads marks the purchase
                // permanent, so coins_forever is acknowledged while coins_100 is consumed, and one
                // matching id is enough.
                if(str.indexOf("removeads") >= 0 || str.indexOf("_forever") >= 0 || str.indexOf("_ads") >= 0){
                    i = 1;
                }
            }
            if(i != 0){
                raptBillingServices.AcknowledgePurchase(purchase);
            }else{
                raptBillingServices.ConsumePurchase(purchase);
            }
        }
        // The flag is cleared and FinishWaiting called only after every purchase has been passed
        // on.
        raptBillingServices.mFetchingFirstPurchaseList = false;
        raptBillingServices.FinishWaiting();
    }
}
