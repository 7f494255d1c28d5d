// Stand-in for Play services' sign-out call: the stored account is cleared by m0.f_2.b; the call
// itself ends with success.
package m0;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.P_2;

public class i_2 extends BasePendingResult {
    public i_2(P_2 client, int kind) { super(client); }

    @Override protected void a() { L(Status.e); }
}
