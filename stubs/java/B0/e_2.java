// Stand-in for Play services' B0.e_2: a status listener that completes a task source with no value
// on success, else with an ApiException of the status.
package B0;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public class e_2 extends d_2 {
    public e_2(BasePendingResult call, TaskCompletionSource source) { super(call, source, r -> null, 0); }
}
