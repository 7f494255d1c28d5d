// Stand-in for Play services' Scope: one OAuth scope, equal by its URI.
package com.google.android.gms.common.api;

public final class Scope {
    public final String b;

    public Scope(String uri) { b = uri; }
    @Override public boolean equals(Object o) { return o instanceof Scope && ((Scope) o).b.equals(b); }
    @Override public int hashCode() { return b.hashCode(); }
}
