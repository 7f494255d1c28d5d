/*
 * Base for queued measurement calls. The constructor takes two creation times from the owner's
 * clock. run skips execute when the frontend is disabled, and otherwise runs it and gives any
 * exception to the frontend's error handler. finish runs on both of those non-success paths.
 */
package app.measurement.internal;

import android.os.RemoteException;

import com.google.android.gms.common.util.d_2;

abstract class ServiceTask implements Runnable {
	final long createdAtMillis;
	final long createdAtNanos;
	final MeasurementFrontend owner;
	final boolean reportErrors;

	ServiceTask(MeasurementFrontend frontend, boolean reportErrors) {
		this.owner = frontend;
		this.createdAtMillis = ((d_2) this.owner.clock).a();
		this.createdAtNanos = ((d_2) this.owner.clock).b();
		this.reportErrors = reportErrors;
	}

	abstract void execute() throws RemoteException;

	protected void finish() {
	}

	@Override
	public final void run() {
		if (MeasurementFrontend.isDisabled(this.owner)) {
			finish();
			return;
		}
		try {
			execute();
		} catch (Exception e) {
			MeasurementFrontend.handleError(this.owner, e, false, this.reportErrors);
			finish();
		}
	}
}
