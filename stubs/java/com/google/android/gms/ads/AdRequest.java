// Stand-in for AdMob's AdRequest: the request the callers build and hand to a load; they set nothing on it.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
