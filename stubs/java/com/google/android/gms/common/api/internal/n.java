// Stand-in for Play services' n: a pending result that the caller completes itself (L).
package com.google.android.gms.common.api.internal;

public class n extends BasePendingResult {
    public n(P_2 client, int kind) { super(client); }
}
