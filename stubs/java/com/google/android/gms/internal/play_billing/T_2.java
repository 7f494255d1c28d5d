// Stand-in for Play Billing's internal task T_2; kind 6 is the owned-purchases query's timeout,
// which answers the listener an empty list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

public class T_2 implements Runnable {
    private final int kind;
    private final Object listener;

    public T_2(int kind, Object client, Object listener) { this.kind = kind; this.listener = listener; }

    @Override
    public void run() {
        if (kind == 6) ((V.l_2) listener).g(new ArrayList<>());
    }
}
