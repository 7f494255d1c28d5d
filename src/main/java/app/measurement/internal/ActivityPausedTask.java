/*
 * Sends an activity-paused event to the measurement service as binder call 29, carrying the
 * wrapped activity and then the nanosecond creation time.
 */
package app.measurement.internal;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectHandle;
import app.dynamic.ObjectHandles;
import app.util.Checks;

final class ActivityPausedTask extends ServiceTask {
	final Activity activity;

	ActivityPausedTask(ActivityLifecycleForwarder forwarder, Activity activity) {
		super(forwarder.owner, true);
		this.activity = activity;
	}

	@Override
	final void execute() throws RemoteException {
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		ObjectHandle wrappedActivity = ObjectHandles.wrap(activity);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		ParcelCodec.writeInterface(parcel, wrappedActivity);
		// The time is stamped when the task is built, so waiting in the executor queue does not
		// shift it.
		parcel.writeLong(createdAtNanos);
		proxy.transact(29, parcel);
	}
}
