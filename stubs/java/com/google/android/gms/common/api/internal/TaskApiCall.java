// Stand-in for Play services' task call: work a client runs (o0.h_2.c) whose value completes a Task.
package com.google.android.gms.common.api.internal;

public abstract class TaskApiCall {
    public abstract Object a(o0.h_2 client) throws Exception;
}
