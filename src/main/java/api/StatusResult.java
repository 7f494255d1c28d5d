/*
 * Failure result for snapshot requests: it holds only the status and has no snapshot, so
 * getSnapshot returns null.
 */
package api;

import com.google.android.gms.common.api.Status;

import snapshots.Snapshot;
import snapshots.SnapshotResult;

public final class StatusResult implements SnapshotResult {
	public final Status status;
	public StatusResult(Status status) {
		this.status = status;
  }
  @Override public Snapshot getSnapshot() { return null; }
  @Override public Status getStatus() { return status; }
}
