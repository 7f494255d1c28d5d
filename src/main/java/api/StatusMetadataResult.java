/*
 * Failure result for metadata requests: it keeps only the status.
 */
package api;

import com.google.android.gms.common.api.Status;

import snapshots.MetadataResult;
import snapshots.SnapshotContentsEntity;
import snapshots.SnapshotEntity;

public final class StatusMetadataResult implements MetadataResult {
	public final Status status;
	public StatusMetadataResult(Status status) {
		this.status = status;
  }
	/**
	 * Each accessor here returns null, so callers must check the status before reading the
	 * snapshot, the contents or the name.
	 */
	@Override public SnapshotContentsEntity getSnapshotContents() { return null; }
	@Override public String getName() { return null; }
	@Override public SnapshotEntity getSnapshot() { return null; }
	@Override public SnapshotEntity getConflictingSnapshot() { return null; }
	@Override public Status getStatus() { return status; }
}
