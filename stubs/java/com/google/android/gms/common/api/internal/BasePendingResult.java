// Stand-in for Play services' BasePendingResult: a call whose result (set by L) is handed to the
// status listeners added by G, at once if it is already there. A call's work is a(), run by P_2's
// manager (GoogleApiManager.b).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult {
    public interface Listener { void a(Result result); }

    public final P_2 k;
    private final List<Listener> listeners = new ArrayList<>();
    private Result result;

    public BasePendingResult(P_2 client) { k = client; }

    /** The call's work: computes its result and passes it to L. */
    protected void a() {}

    public void L(Result r) {
        List<Listener> now;
        synchronized (this) { result = r; now = new ArrayList<>(listeners); listeners.clear(); }
        for (Listener l : now) l.a(r);
    }

    public void G(Listener l) {
        Result r;
        synchronized (this) { r = result; if (r == null) listeners.add(l); }
        if (r != null) l.a(r);
    }
}
