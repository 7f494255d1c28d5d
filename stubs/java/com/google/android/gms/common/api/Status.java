// Stand-in for Play services' Status: a call's status code (0 = success) and message (b_3);
// e is the success status. W() tells success.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Result, Parcelable {
    public static final Status e = new Status(0, null, null, null);
    public final int a;
    public final String b_3;

    public Status(int code, String message, PendingIntent resolution, Object connectionResult) { a = code; b_3 = message; }

    public boolean W() { return a == 0; }
    @Override public Status getStatus() { return this; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel p, int flags) { p.writeInt(a); p.writeString(b_3); }
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        public Status createFromParcel(Parcel p) { return new Status(p.readInt(), p.readString(), null, null); }
        public Status[] newArray(int n) { return new Status[n]; }
    };
}
