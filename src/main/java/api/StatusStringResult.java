/*
 * Failure result for string requests: it keeps the status, and getString returns null.
 */
package api;

import com.google.android.gms.common.api.Status;

import snapshots.StringResult;

public final class StatusStringResult implements StringResult {
	public final Status status;
	public StatusStringResult(Status status) {
		this.status = status;
  }
  @Override public String getString() { return null; }
  @Override public Status getStatus() { return status; }
}
