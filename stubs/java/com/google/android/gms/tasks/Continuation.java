// Stand-in for Play services' Continuation: turns a finished Task into the next task's value.
package com.google.android.gms.tasks;

public interface Continuation<T, R> { R then(Task<T> task) throws Exception; }
