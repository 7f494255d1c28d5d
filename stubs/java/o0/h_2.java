// Stand-in for Play services' o0.h_2: a client of one API, made for a context (d) with options (g);
// k connects it to the services; c(kind, call) runs a call and gives its value as a Task.
package o0;

import android.content.Context;

import com.google.android.gms.common.api.internal.P_2;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class h_2 {
    public final Context d;
    public final b g;
    public final P_2 k;

    public h_2(Context context, b options) { d = context; g = options; k = new P_2(context); }

    public Task c(int kind, TaskApiCall call) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        Object value;
        try { value = call.a(this); } catch (Exception e) { source.setException(e); return source.getTask(); }
        source.setResult(value);
        return source.getTask();
    }
}
