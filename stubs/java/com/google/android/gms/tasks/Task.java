// Stand-in for Play services' Task: a result that completes once; listeners and continuations run
// on the main thread after completion (one tied to an Activity is dropped if it stops first).
package com.google.android.gms.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public synchronized boolean isComplete() { return done; }
    public synchronized boolean isSuccessful() { return done && error == null; }
    public synchronized Exception getException() { return error; }

    public synchronized T getResult() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        if (error != null) throw new RuntimeExecutionException(error);
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> l) { return addOnCompleteListener(null, l); }
    public Task<T> addOnCompleteListener(Activity a, OnCompleteListener<T> l) { later(a, () -> l.onComplete(this)); return this; }
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> l) { later(null, () -> { if (error == null) l.onSuccess(result); }); return this; }
    public Task<T> addOnFailureListener(OnFailureListener l) { later(null, () -> { if (error != null) l.onFailure(error); }); return this; }

    public <R> Task<R> continueWith(Continuation<T, R> c) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        later(null, () -> {
            R r;
            // A continuation that throws fails the next task with that exception as it is. The
            // real Task unwraps a RuntimeExecutionException to its cause, so a failed getResult
            // inside then passes on a different exception here.
            try { r = c.then(this); } catch (Exception e) { next.setException(e); return; }
            next.setResult(r);
        });
        return next.getTask();
    }

    synchronized void complete(T r, Exception e) {
        if (done) throw new IllegalStateException("Task is already complete");
        done = true; result = r; error = e;
        for (Runnable x : waiting) main.post(x);
        waiting.clear();
    }

    private synchronized void later(Activity a, Runnable r) {
        Runnable run = a == null ? r : tied(a, r);
        if (done) main.post(run); else waiting.add(run);
    }

    private static Runnable tied(Activity a, Runnable r) {
        boolean[] stopped = {false};
        Application.ActivityLifecycleCallbacks cb = new Application.ActivityLifecycleCallbacks() {
            public void onActivityStopped(Activity x) { stopped[0] = true; }
            public void onActivityCreated(Activity x, Bundle b) {}
            public void onActivityStarted(Activity x) {}
            public void onActivityResumed(Activity x) {}
            public void onActivityPaused(Activity x) {}
            public void onActivitySaveInstanceState(Activity x, Bundle b) {}
            public void onActivityDestroyed(Activity x) {}
        };
        a.registerActivityLifecycleCallbacks(cb);
        return () -> { a.unregisterActivityLifecycleCallbacks(cb); if (!stopped[0]) r.run(); };
    }
}
