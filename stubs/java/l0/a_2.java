// Stand-in for Play services' l0.a_2: converts a sign-in result (l0.d_2) to its account.
package l0;

import com.google.android.gms.common.api.Result;

public class a_2 implements B0.a {
    @Override public Object a(Result result) { return ((d_2) result).b; }
}
