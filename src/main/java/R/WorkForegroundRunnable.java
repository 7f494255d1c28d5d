/*
 * Decides whether a worker needs a foreground step and completes its own future once that is
 * settled. If the work is not expedited, or the platform check reports a recent version, the
 * future completes at once with null. Otherwise two WorkForegroundStep objects share one step
 * future. The first is run on the main-thread executor, and the second is registered as that
 * future's listener on the same executor.
 */
package R;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;

import executors.WorkTaskExecutor;
import futures.ResultFuture;
import model.WorkSpec;
import platform.PlatformVersion;
import taskexecutor.MainThreadExecutor;
import taskexecutor.TaskExecutor;
import work.ForegroundUpdater;
import work.WorkLog;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = WorkLog.tag("WorkForegroundRunnable");

    public final Context context;

    public final ListenableWorker worker;

    public final TaskExecutor taskExecutor;

    public final ForegroundUpdater foregroundUpdater;

    public final WorkSpec workSpec;

    /**
     * Created per instance and completed with null on the early path.
     */
    public final ResultFuture future = new ResultFuture();

    public WorkForegroundRunnable(@NonNull Context context, @NonNull WorkSpec workSpec,
        @NonNull ListenableWorker worker,
        @NonNull WorkForegroundUpdater workForegroundUpdater,
        @NonNull TaskExecutor taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.worker = worker;
        this.foregroundUpdater = workForegroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public void run() {
        if (!workSpec.expedited || PlatformVersion.isRecent()) {
            future.set(null);
            return;
        }

        final ResultFuture stepFuture = new ResultFuture();
        // The task executor must be a WorkTaskExecutor whose main-thread executor is a
        // MainThreadExecutor, or these casts throw.
        WorkTaskExecutor workTaskExecutor = (WorkTaskExecutor) taskExecutor;
        ((MainThreadExecutor) workTaskExecutor.mainThreadExecutor).execute(new WorkForegroundStep(this, stepFuture, 0));

        stepFuture.addListener(new WorkForegroundStep(this, stepFuture, 1),
            (MainThreadExecutor) workTaskExecutor.mainThreadExecutor);
    }
}
