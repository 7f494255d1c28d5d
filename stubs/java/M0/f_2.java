// Stand-in for Play services' M0.f_2 call: kind 0 deletes the snapshot of the given metadata from
// the store (status 4000 when it is not there); kind 1 unlocks the achievement of the given id.
package M0;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.P_2;

import java.util.LinkedHashMap;

public class f_2 extends BasePendingResult {
    final Object target;
    final int kind;

    public f_2(P_2 client, Object target, int kind) { super(client); this.target = target; this.kind = kind; }

    @Override
    protected void a() {
        if (kind == 1) {
            synchronized (A0.a_2.class) { A0.a_2.f(k.c).add((String) target); }
            L(Status.e);
            return;
        }
        String name = ((E0.f_2) target).k;
        LinkedHashMap<String, E0.b> store = A0.r_2.f(k.c);
        boolean removed;
        synchronized (store) { removed = store.remove(name) != null; }
        L(removed ? Status.e : new Status(4000, "Snapshot not found: " + name, null, null));
    }
}
