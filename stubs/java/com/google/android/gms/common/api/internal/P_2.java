// Stand-in for Play services' P_2: a client's connection to the services of this app (c, the
// application context); b runs its calls.
package com.google.android.gms.common.api.internal;

import android.content.Context;

public class P_2 {
    public final Context c;
    public final GoogleApiManager b = new GoogleApiManager();

    public P_2(Context context) { c = context.getApplicationContext(); }
}
