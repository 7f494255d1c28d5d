/*
 * Runs one request to move a work into the foreground and reports the outcome through a shared
 * future. It reads the work's stored state through the DAO held by WorkForegroundUpdater. Only
 * when that state is neither 0 nor finished does it tell the processor to start foreground and
 * start a service with an intent built for the work. Every failure, including the state check's
 * own exception and a failed cast of the processor, is caught and set on the future instead of
 * escaping run.
 */
package R;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.UUID;

import foreground.ForegroundIntents;
import app.future.Cancellation;
import futures.ResultFuture;
import processor.Processor;
import work.ForegroundInfo;
import work.WorkStates;

public final class SetForegroundRunnable implements Runnable {

    public final Context context;

    public final ResultFuture future;

    public final WorkForegroundUpdater foregroundUpdater;

    public final ForegroundInfo foregroundInfo;

    public final UUID workId;

    public SetForegroundRunnable(@NonNull WorkForegroundUpdater foregroundUpdater,
        @NonNull ResultFuture future, @NonNull UUID workId,
        @NonNull ForegroundInfo foregroundInfo, @NonNull Context context) {

        this.foregroundUpdater = foregroundUpdater;
        this.future = future;
        this.workId = workId;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // A future that already holds a Cancellation skips all work and goes straight to
            // set(null).
            if (!(future.value instanceof Cancellation)) {
                String workSpecId = workId.toString();
                int state = foregroundUpdater.workSpecDao.getState(workSpecId);
                // The exception is thrown inside the try, so the caller sees it only as the
                // future's failure, never as an exception from run.
                if (state == 0 || WorkStates.isFinished(state)) {
                    throw new IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker"
                            + " signals completion of work by returning an instance of Result.");
                } else {
                    ((Processor) foregroundUpdater.foregroundProcessor).startForeground(workSpecId,
                        foregroundInfo);
                    Intent foregroundWorkIntent =
                        ForegroundIntents.createStartIntent(
                            context,
                            workSpecId,
                            foregroundInfo);
                    context.startService(foregroundWorkIntent);
                }
            }
            future.set(null);
        } catch (Throwable throwable) {
            future.setException(throwable);
        }
    }
}
