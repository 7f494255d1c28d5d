// Stand-in for Play services' snapshot commit call: stores the snapshot's contents under its name
// with the new metadata (its description) and closes the contents.
package M0;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.P_2;

import java.util.LinkedHashMap;

public class e_2 extends BasePendingResult {
    final E0.b snapshot;
    final E0.e_2 change;

    public e_2(P_2 client, E0.b snapshot, E0.e_2 change) { super(client); this.snapshot = snapshot; this.change = change; }

    @Override
    protected void a() {
        byte[] data;
        try { data = snapshot.b.W(); } catch (java.io.IOException e) { L(new Status(4001, e.getMessage(), null, null)); return; }
        snapshot.b.b();
        LinkedHashMap<String, E0.b> store = A0.r_2.f(k.c);
        synchronized (store) { store.put(snapshot.a.k, new E0.b(new E0.f_2(snapshot.a.k, change.a), data)); }
        L(Status.e);
    }
}
