// Stand-in for Play Billing's client (V.c). Billing can't be had here, so this is a plain store that
// answers unpaid: it connects, owns nothing, knows any product asked for, and ends every purchase flow
// as not paid (code 1). Answers reach the listeners on the main thread. Only tests may change
// flowResponse (0 pays: the store then makes and owns a purchase) or add to owned.
package V;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class c extends b {
    /** The store's owned purchases for this account (test code only may add to it). */
    public static final List<k_2> owned = new ArrayList<>();
    /** The store's answer to a purchase flow; tests only may set it. */
    public static int flowResponse = 1;
    private static int orders;

    private final m_2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public c(A0.p_2 pending, Context context, m_2 listener, a_2 builder) { this.listener = listener; }
    public c(A0.p_2 pending, Context context, a_2 builder) { this(pending, context, null, builder); }

    /** Connects; the setup result reaches listener.c. */
    public void e(l_2 setup) { handler.post(() -> setup.c(new g_2(0, ""))); }

    public Handler q() { return handler; }

    /** The store is local, so its queries run at once on the caller's thread. */
    public Executor f() { return Runnable::run; }

    public g_2 j() { return new g_2(-3, "Timeout communicating with service."); }

    public void B(int reason, int operation, g_2 result) { Log.w("Billing", "request " + operation + " failed (" + reason + "): " + result); }

    /** Runs task on executor; onTimeout runs on handler if it hasn't finished within timeoutMs. */
    public static Future<?> g(Callable<?> task, long timeoutMs, Runnable onTimeout, Handler handler, Executor executor) {
        FutureTask<?> future = new FutureTask<>(task);
        executor.execute(future);
        if (!future.isDone()) handler.postDelayed(() -> { if (future.cancel(true)) onTimeout.run(); }, timeoutMs);
        return future;
    }

    static synchronized List<k_2> ownedCopy() {
        List<k_2> copy = new ArrayList<>();
        for (k_2 p : owned) copy.add(new k_2(p.c.toString()));
        return copy;
    }

    private static synchronized k_2 find(String token, boolean remove) {
        for (Iterator<k_2> it = owned.iterator(); it.hasNext(); ) {
            k_2 p = it.next();
            if (p.b().equals(token)) { if (remove) it.remove(); return p; }
        }
        return null;
    }

    /** Acknowledge by token; the answer reaches listener.a. */
    @Override
    public void a(C.a_2 params, l_2 listener) {
        k_2 p = find(params.a, false);
        if (p != null) synchronized (c.class) { try { p.c.put("acknowledged", true); } catch (JSONException e) { throw new IllegalStateException(e); } }
        g_2 result = p != null ? new g_2(0, "") : new g_2(8, "Item not owned.");
        handler.post(() -> listener.a(result));
    }

    /** Consume by token: the store no longer owns it; the answer reaches listener.d. */
    @Override
    public void b(C.a_2 params, l_2 listener) {
        g_2 result = find(params.a, true) != null ? new g_2(0, "") : new g_2(8, "Item not owned.");
        handler.post(() -> listener.d(result));
    }

    /** Launches the flow; its answer (flowResponse) reaches the purchases listener. */
    @Override
    public void c(Activity activity, f_2 params) {
        int code = flowResponse;
        List<k_2> bought = null;
        if (code == 0) {
            bought = new ArrayList<>();
            for (Object o : params.e) {
                JSONObject json = new JSONObject();
                try {
                    json.put("orderId", "GPA." + (++orders)).put("productId", ((d_2) o).a.b)
                        .put("purchaseToken", UUID.randomUUID().toString()).put("purchaseState", 1)
                        .put("acknowledged", false);
                } catch (JSONException e) { throw new IllegalStateException(e); }
                bought.add(new k_2(json.toString()));
            }
            synchronized (c.class) { for (k_2 p : bought) owned.add(new k_2(p.c.toString())); }
        }
        List<k_2> answer = bought;
        if (listener != null) handler.post(() -> listener.f(new g_2(code, ""), answer));
    }

    /** Product details for every product asked for; the answer reaches listener.e. */
    @Override
    public void d(n params, l_2 listener) {
        List<i_2> details = new ArrayList<>();
        for (Object o : params.a) details.add(new i_2(((o_2) o).a, ((o_2) o).b));
        H0.e_2 answer = new H0.e_2(0);
        answer.e = details;
        handler.post(() -> listener.e(answer));
    }
}
