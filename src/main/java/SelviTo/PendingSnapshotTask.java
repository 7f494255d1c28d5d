/*
 * Pairs an integer id with a pending snapshot Task; it holds data only.
 */
package SelviTo;

import androidx.annotation.Keep;

import com.google.android.gms.tasks.Task;

import snapshots.SnapshotResult;

@Keep
@SuppressWarnings("unused")
class PendingSnapshotTask {
    int mID;
    Task<SnapshotResult> mTask;

    public PendingSnapshotTask() {}
}
