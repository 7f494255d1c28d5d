/*
 * Keeps the work database and task executor it is built with as final fields; the class has no
 * other behavior.
 */
package R;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;

import taskexecutor.TaskExecutor;
import work.ProgressUpdater;
import work.WorkLog;

public final class WorkProgressUpdater implements ProgressUpdater {

    public static final String TAG = WorkLog.tag("WorkProgressUpdater");

    public final WorkDatabase database;

    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(@NonNull WorkDatabase workDatabase,
        @NonNull TaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }

}
