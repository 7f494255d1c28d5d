/*
 * Failure result for snapshot data requests that holds only the status and offers no rows.
 */
package api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import snapshots.DataResult;
import snapshots.SnapshotDataBuffer;

public final class StatusDataResult implements DataResult {
  public final Status status;
  public StatusDataResult(Status status) {
    this.status = status;
  }
  /**
   * There is nothing to release because no data was loaded.
   */
  @Override public void release() { }
  /**
   * Returns a new buffer on each call, built over a DataHolder made from DataHolder.k.
   */
  @Override public SnapshotDataBuffer getDataBuffer() { return new SnapshotDataBuffer(new DataHolder(DataHolder.k)); }
  @Override public Status getStatus() { return status; }
}
