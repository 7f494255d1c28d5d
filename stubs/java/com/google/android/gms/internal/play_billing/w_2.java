// Stand-in for Play Billing's internal array-backed unchangeable list (play_billing.w_2); e is empty.
package com.google.android.gms.internal.play_billing;

public class w_2 extends s_2 {
    public static final w_2 e = new w_2(new Object[0]);
    private final Object[] items;

    w_2(Object[] items) { this.items = items; }

    @Override
    public Object get(int index) { return items[index]; }

    @Override
    public int size() { return items.length; }
}
