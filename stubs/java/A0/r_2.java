// Stand-in for Play services' snapshots client (A0.r_2) over a small saved-games store kept per
// app (f(context), by unique name): d(reload) lists the names (column "unique_name"); e(policy,
// name, create) opens one, creating it when asked (one device, so no conflicts arise); o and p
// convert the delete and commit calls' results.
package A0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public class r_2 extends o0.h_2 {
    public static final p_2 o = new p_2(0);
    public static final p_2 p = new p_2(0);
    private static final WeakHashMap<Context, LinkedHashMap<String, E0.b>> stores = new WeakHashMap<>();

    public r_2(Activity activity, h_2 options) { super(activity, options); }

    public static synchronized LinkedHashMap<String, E0.b> f(Context context) {
        return stores.computeIfAbsent(context.getApplicationContext(), k -> new LinkedHashMap<>());
    }

    public Task<b> d(boolean forceReload) {
        ArrayList<String[]> rows = new ArrayList<>();
        LinkedHashMap<String, E0.b> store = f(d);
        synchronized (store) { for (String name : store.keySet()) rows.add(new String[] {name}); }
        TaskCompletionSource<b> source = new TaskCompletionSource<>();
        source.setResult(new b(new E0.d_2(new DataHolder(new String[] {"unique_name"}, rows))));
        return source.getTask();
    }

    public Task<o_2> e(int conflictPolicy, String name, boolean create) {
        TaskCompletionSource<o_2> source = new TaskCompletionSource<>();
        LinkedHashMap<String, E0.b> store = f(d);
        E0.b saved;
        synchronized (store) {
            saved = store.get(name);
            if (saved == null && create) store.put(name, saved = new E0.b(new E0.f_2(name, null), new byte[0]));
        }
        if (saved == null) source.setException(new ApiException(new Status(4000, "Snapshot not found: " + name, null, null)));
        else source.setResult(new o_2(new E0.b(saved.a, saved.b.a), null));
        return source.getTask();
    }
}
