// Stand-in for Play services' E_2 checks: g = not null, j = state holds.
package com.google.android.gms.common.internal;

public final class E_2 {
    public static Object g(Object o) { return Preconditions.checkNotNull(o); }
    public static void j(boolean state) { if (!state) throw new IllegalStateException(); }
}
