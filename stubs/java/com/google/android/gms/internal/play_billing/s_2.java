// Stand-in for Play Billing's internal unchangeable list (play_billing.s_2): i copies a collection; b is empty.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public abstract class s_2 extends p_2 {
    public static final p_2 b = new w_2(new Object[0]);

    public static s_2 i(Collection<?> items) { return new w_2(items.toArray()); }
}
