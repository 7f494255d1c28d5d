// Stand-in for Play services' GoogleSignInAccount: a signed-in player's account, with the scopes
// granted (j) and when the sign-in expires, in seconds (h).
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collection;

public final class GoogleSignInAccount implements Parcelable {
    public final ArrayList<Scope> j;
    public final long h;

    public GoogleSignInAccount(Collection<Scope> scopes, long expirySeconds) { j = new ArrayList<>(scopes); h = expirySeconds; }

    @Override public int describeContents() { return 0; }
    /**
     * Writes just the expiry and the scope URIs, in this stub's own layout, not the real class's
     * safe-parcel format.
     */
    @Override public void writeToParcel(Parcel p, int flags) {
        p.writeLong(h); p.writeInt(j.size());
        for (Scope s : j) p.writeString(s.b);
    }
    public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
        public GoogleSignInAccount createFromParcel(Parcel p) {
            long h = p.readLong();
            ArrayList<Scope> j = new ArrayList<>();
            for (int n = p.readInt(); n > 0; n--) j.add(new Scope(p.readString()));
            return new GoogleSignInAccount(j, h);
        }
        public GoogleSignInAccount[] newArray(int n) { return new GoogleSignInAccount[n]; }
    };
}
