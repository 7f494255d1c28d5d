/*
 * Wraps an in-app billing client for a game host that drives it through Query and the public
 * methods. SetActivity must run before Startup, which builds the client around the stored activity
 * and a PurchaseCallback. Purchase resets the status fields and sends a product query for a single
 * "inapp" product. RehupPurchaseList requests owned purchases and raises a wait flag. IsPurchased
 * blocks on that flag until FinishWaiting clears it. FindPurchase, AcknowledgePurchase and
 * ConsumePurchase work from mPurchaseList, and the getters return the status fields.
 */
package SelviTo;

import V.C_2;

import android.app.Activity;

import androidx.annotation.Keep;

import com.google.android.gms.internal.play_billing.T_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@Keep
public class RaptBillingServices
{
    /**
     * Throws IllegalArgumentException if SetActivity was not called first, because the activity is
     * null. The client class is chosen by builder.a(), and each constructor gets the same
     * pending-purchase object, activity, listener and builder.
     */
    public void Startup()
    {
        Activity activity = mActivity;
        V.a_2 builder = new V.a_2(activity);
        builder.c = purchasesUpdatedListener;
        builder.a = new A0.p_2(16);
        if (activity == null) throw new IllegalArgumentException("Please provide a valid Context.");
        if (builder.c == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        if (builder.a == null) throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");

        V.c client;
        if (builder.c != null)
        {
            if (builder.a()) client = new C_2(builder.a, activity, builder.c, builder);
            else client = new V.c(builder.a, activity, builder.c, builder);
        }
        else
        {
            if (builder.a()) client = new C_2(builder.a, activity, builder);
            else client = new V.c(builder.a, activity, builder);
        }
        mBillingClient = client;

        // Each callback in this class is a new PurchaseCallback instance bound to this service,
        // not a shared one.
        client.e(new PurchaseCallback(this));
    }
    public void Shutdown()
    {
    }

    public void Restore()
    {
    }

    public void Pause()
    {
    }

    public void Resume()
    {
    }

    public void SetActivity(Activity activity)
    {
        mActivity = activity;
    }

    /**
     * Returns 0 for every operation and ignores value; operations it does not handle are only
     * logged.
     */
    public int Query(String operation, String value)
    {
        if (operation.equals(("billing:startup"))) Startup();
        else if (operation.equals(("billing:startup"))) Shutdown();
        else Out(("Unhandled Query: "+operation));
        return 0;
    }

    public String QueryString(String operation, String value)
    {
        return "";
    }

    public byte[] QueryBytes(String operation, String value)
    {
        return null;
    }

    /**
     * The status fields are reset before the null check on productid. If that check throws,
     * IsPurchaseComplete keeps returning false because mIsPurchasing stays true.
     */
    public void Purchase(String productid)
    {
        mIsPurchasing = true;
        mPurchaseResult = false;
        mPurchaseResultText = "Purchasing...";
        mPurchaseToken = "";
        mPurchaseID = "";
        Out("Starting purchase...");

        V.n params = new V.n();
        H0.e_2 productBuilder = new H0.e_2(9);
        productBuilder.e = productid;
        productBuilder.f = "inapp";
        if (productid == null) throw new IllegalArgumentException("Product id must be provided.");
        V.o_2 product = new V.o_2(productBuilder);
        V0.j_2 sharedInstance = V0.e_2.a;
        V0.k_2 productList = new V0.k_2(product);

        // All products in one query must share a single product type.
        HashSet productTypes = new HashSet<>();
        // Walks the product list until the cursor's flag is set, skipping "play_pass_subs"
        // entries. With the single "inapp" product built here, the set is {"inapp"}, so the size
        // check below does not throw.
        V0.l_2 iterator = productList.b_4();
        while (true)
        {
            V0.g_2 cursor = (V0.g_2) iterator;
            if (cursor.a) break;
            V.o_2 item = (V.o_2) cursor.next();
            if (!"play_pass_subs".equals(item.b)) productTypes.add(item.b);
        }
        if (productTypes.size() > 1) throw new IllegalArgumentException("All products should be of the same product type.");
        if ((params.a = com.google.android.gms.internal.play_billing.s_2.i(productList)) == null) throw new IllegalArgumentException("Product list must be set to a non empty list.");

        // Only the product list is copied into a fresh parameter object before it is handed to the
        // client with a new callback.
        V.n queryParams = new V.n();
        queryParams.a = params.a;

        mBillingClient.d(queryParams, new PurchaseCallback(this));
    }

    /**
     * Logs every SKU of each purchase that is not pending, between two banner lines.
     */
    private void DebugPurchases()
    {
        Out("-------- Purchase List --------------");
        for (V.k_2 purchase : mPurchaseList)
        {
            // A purchase state of 4 marks a pending purchase.
            if (purchase.c.optInt("purchaseState", 1) == 4) continue;
            ArrayList<String> skulist = (ArrayList<String>) purchase.a();
            for (String sku : skulist)
            {
                Out("Purchased: " + sku);
            }
        }
        Out("-------- Purchase List End--------------");
    }

    private  V.m_2 purchasesUpdatedListener = new PurchaseCallback(this);

    /**
     * While the first purchase list is still marked as fetching, this blocks in Wait, which polls
     * every 100 ms until FinishWaiting runs.
     */
    public boolean IsPurchased(String SKU)
    {
        if (this.mFetchingFirstPurchaseList) Wait();
        return FindPurchase(SKU) != null;
    }

    /**
     * Returns the first non-pending purchase that has any SKU matching case-insensitively, so
     * "Coins" matches "coins". A null list counts as no purchases, and a miss is logged.
     */
    public V.k_2 FindPurchase(String SKU)
    {
        if (mPurchaseList == null) return null;
        for (V.k_2 purchase : mPurchaseList)
        {
            if (purchase.c.optInt("purchaseState", 1) == 4) continue;

            ArrayList<String> skulist = (ArrayList<String>) purchase.a();
            for (String sku : skulist)
            {
                if (sku.equalsIgnoreCase(SKU) ) return purchase;
            }
        }
        Out("FindPurchase null for ["+SKU+"]");

        return null;
    }

    public void RehupPurchaseList()
    {
        // Does nothing until Startup has created the client.
        if(mBillingClient == null) return;

        V.l_2 listener = PurchasesQueryListener;

        // Query the owned purchases; the listener is notified directly if the request cannot be started.
        V.c impl = (V.c) mBillingClient;
        // If the call returns null, the code records code 25/9 and passes an empty list to the
        // listener's g.
        if (V.c.g(new V.t_2(impl, listener), 30000L, new T_2(6, impl, listener), impl.q(), impl.f()) == null)
        {
            impl.B(25, 9, impl.j());
            com.google.android.gms.internal.play_billing.p_2 defaultValue = com.google.android.gms.internal.play_billing.s_2.b;
            com.google.android.gms.internal.play_billing.w_2 emptyList = com.google.android.gms.internal.play_billing.w_2.e;
            ((PurchaseCallback) listener).g(emptyList);
        }

        // The flag is raised after the request is issued, so callers of Wait block until
        // FinishWaiting clears it.
        StartWaiting();
    }

    private V.l_2 PurchasesQueryListener = new PurchaseCallback(this);


    public boolean AcknowledgePurchase(String SKU)
    {
        V.k_2 purchase = FindPurchase(SKU);
        if (purchase != null) return AcknowledgePurchase(purchase);
        return false;
    }

    /**
     * A purchaseState of 4 maps to 2 and any other value maps to 1; a missing state defaults to 1.
     * A request is sent only when the state is 1 and "acknowledged" is explicitly false, because a
     * missing key reads as true. Returning true means the request was sent, not that it succeeded.
     */
    public boolean AcknowledgePurchase(V.k_2 purchase)
    {
        // State 1 is a completed purchase, 2 a pending one.
        int state = (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2);
        if (state == 1 && !purchase.c.optBoolean("acknowledged", true))
        {
            String token = purchase.b();
            if (token == null) throw new IllegalArgumentException("Purchase token must be set");
            C.a_2 params = new C.a_2();
            params.a = token;
            PurchaseCallback listener = new PurchaseCallback(this);
            mBillingClient.a(params, listener);
            return true;
        }
        return false;
    }

    public boolean ConsumePurchase(String SKU)
    {
        V.k_2 purchase = FindPurchase(SKU);
        if (purchase != null) return ConsumePurchase(purchase);
        return false;
    }

    /**
     * The purchase leaves the local list before its token is checked, so FindPurchase stops
     * finding it even if the token check throws. A null purchase does nothing, and the method
     * returns false in every case.
     */
    public boolean ConsumePurchase(V.k_2 purchase)
    {
        if (purchase != null)
        {
            mPurchaseList.remove(purchase); // Pre-emptively remove it from the list.
            String  token = purchase.b();
            if (token == null) throw new IllegalArgumentException("Purchase token must be set");
            C.a_2 params = new C.a_2();
            params.a = token;
            PurchaseCallback listener = new PurchaseCallback(this);
            mBillingClient.b(params, listener);
        }
        return false;
    }



    public boolean IsRestoreComplete()
    {
        return true;
    }

    public boolean IsPurchaseComplete()
    {
        return !mIsPurchasing;
    }

    public boolean IsPurchaseSucceeded()
    {
        return mPurchaseResult;
    }

    public String GetPurchaseToken()
    {
        return mPurchaseToken;
    }

    public String GetPurchaseOrderID()
    {
        return mPurchaseID;
    }

    public String GetPurchaseResultText()
    {
        return mPurchaseResultText;
    }

    public void StartWaiting()
    {
        mWaiting = true;
    }

    public void FinishWaiting()
    {
        mWaiting = false;
    }

    /**
     * Interrupts are swallowed and polling continues. mWaiting is volatile so a clear from another
     * thread is seen.
     */
    public void Wait()
    {
        while (mWaiting)
        {
            try { Thread.sleep(100); }
            catch(Exception e) { }
        }
    }

    public void Out(String str)
    {
        // Every message uses the verbose level with a fixed tag and prefix.
        android.util.Log.v("::GAMESTUDIO", "GAME> BILLING>"+str);
    }


    V.b                                 mBillingClient;

    String                              mPurchaseResultText;
    String                              mPurchaseToken;
    String                              mPurchaseID;

    /**
     * Stays null until assigned; FindPurchase then reports nothing purchased.
     */
    List<V.k_2>                         mPurchaseList = null;

    public Activity                     mActivity;
    volatile boolean                    mWaiting = false;
    boolean                             mIsPurchasing = false;
    boolean                             mPurchaseResult = false;
    /**
     * Starts true, so IsPurchased waits on any pending request from the first call.
     */
    boolean                             mFetchingFirstPurchaseList = true;
    boolean                             mIsStarted = false;
}
