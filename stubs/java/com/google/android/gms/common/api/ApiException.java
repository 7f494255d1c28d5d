// Stand-in for Play services' ApiException: a failed call's status as a task failure.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status a;

    public ApiException(Status status) { super(status.a + ": " + status.b_3); a = status; }
}
