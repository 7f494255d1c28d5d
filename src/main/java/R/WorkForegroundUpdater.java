/*
 * Holds what a foreground request needs: the work-spec DAO, resolved once from the database in the
 * constructor, plus the foreground processor and the task executor. SetForegroundRunnable reads
 * the DAO to check a work's state, and casts the processor to Processor before starting
 * foreground.
 */
package R;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import foreground.ForegroundProcessor;
import model.WorkSpecDao;
import taskexecutor.TaskExecutor;
import work.ForegroundUpdater;
import work.WorkLog;

public final class WorkForegroundUpdater implements ForegroundUpdater {

    static {
        WorkLog.tag("WMFgUpdater");
    }

    public final WorkSpecDao workSpecDao;

    public final ForegroundProcessor foregroundProcessor;

    public final TaskExecutor taskExecutor;

    public WorkForegroundUpdater(@NonNull WorkDatabase workDatabase,
        @NonNull ForegroundProcessor foregroundProcessor,
        @NonNull TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        workSpecDao = workDatabase.n();
    }

}
