/*
 * Keeps at most one pending timeout per work spec id, together with its listener, on a single
 * scheduler thread. Both maps change only while holding lock, so a start and a stop for the same
 * id never interleave.
 */
package R;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import work.WorkLog;

public final class WorkTimer {
    public static final String TAG =
        WorkLog.tag("WorkTimer");

    public final ScheduledExecutorService executor;

    /**
     * Keyed by work spec id and kept in step with listeners: startTimer adds to both maps and
     * stopTimer removes from both.
     */
    public final HashMap<String, DialogButtonListener> timeouts;

    public final HashMap<String, TimerListener> listeners;

    public final Object lock;

    public WorkTimer() {
        ThreadFactory threadFactory = new WorkTimerThreadFactory();
        executor = Executors.newSingleThreadScheduledExecutor(threadFactory);
        timeouts = new HashMap<>();
        listeners = new HashMap<>();
        lock = new Object();
    }

    public void startTimer(@NonNull final String workSpecId, final @NonNull TimerListener listener) {
        synchronized (lock) {
            WorkLog.get()
                    .debug(TAG, "Starting timer for " + workSpecId);
            // Clears any earlier entry for the id first, so a restart replaces it. Taking lock
            // again inside stopTimer is allowed because Java monitors are reentrant.
            stopTimer(workSpecId);
            DialogButtonListener taskRunnable = new DialogButtonListener(this, workSpecId);
            timeouts.put(workSpecId, taskRunnable);
            listeners.put(workSpecId, listener);
            // Fires after ten minutes
            executor.schedule(taskRunnable, 600000L, TimeUnit.MILLISECONDS);
        }
    }

    public void stopTimer(@NonNull String workSpecId) {
        synchronized (lock) {
            Runnable timeoutRunnable = timeouts.remove(workSpecId);
            // Stopping an id that has no timeout entry does nothing, and its listener entry is
            // left alone as well.
            if (timeoutRunnable != null) {
                WorkLog.get()
                        .debug(TAG, "Stopping timer for " + workSpecId);
                listeners.remove(workSpecId);
            }

        }
    }
}
