// Stand-in for Play services' B0.d_2: a status listener on a pending call that completes a task
// source: with the converted result (c) on success, else with an ApiException of the status.
package B0;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public class d_2 implements BasePendingResult.Listener {
    final TaskCompletionSource source;
    final a c;

    public d_2(BasePendingResult call, TaskCompletionSource source, a converter, int kind) { this.source = source; c = converter; }

    @Override
    public void a(Result result) {
        if (result.getStatus().W()) source.setResult(c.a(result));
        else source.setException(new ApiException(result.getStatus()));
    }
}
