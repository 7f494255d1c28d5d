/*
 * Names each thread it creates with a running count that starts at zero, so the first is
 * WorkManager-WorkTimer-thread-0 and the next ends in 1.
 */
package R;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Implements {@link ThreadFactory} for labelling the threads {@link WorkTimer} uses.
 *
 */

public final class WorkTimerThreadFactory implements ThreadFactory {

    public int threadCount = 0;

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName("WorkManager-WorkTimer-thread-" + threadCount);
        threadCount++;
        return thread;
    }
}
