// Stand-in for Play services' l_2: a pending result that passes on another one's result.
package com.google.android.gms.common.api.internal;

public class l_2 extends BasePendingResult {
    public l_2(BasePendingResult inner) { super(inner.k); inner.G(this::L); }
}
