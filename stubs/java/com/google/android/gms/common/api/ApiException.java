// Stand-in for Play services' ApiException: a failed call's status as a task failure (its code and
// message in the exception's message).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(Status status) { super(status.a + ": " + status.b_3); }
}
