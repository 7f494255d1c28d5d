/*
 * Asks the measurement service for state to store with an activity, as binder call 31. The parcel
 * holds the wrapped activity, then the reply holder as a binder, then the nanosecond creation
 * time.
 */
package app.measurement.internal;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectHandle;
import app.dynamic.ObjectHandles;
import app.util.Checks;

final class ActivitySaveInstanceStateTask extends ServiceTask {
	final Activity activity;
	/**
	 * The class does not override finish, so if the task is skipped or fails, nothing sets a
	 * result and the waiting callback returns only when its timeout ends.
	 */
	final BundleResultHolder callback;

	ActivitySaveInstanceStateTask(ActivityLifecycleForwarder forwarder, Activity activity, BundleResultHolder callback) {
		super(forwarder.owner, true);
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	final void execute() throws RemoteException {
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		ObjectHandle wrappedActivity = ObjectHandles.wrap(activity);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		ParcelCodec.writeInterface(parcel, wrappedActivity);
		// The service answers by sending transaction code 1 to this holder, which stores the
		// bundle and wakes the waiter.
		ParcelCodec.writeInterface(parcel, callback);
		parcel.writeLong(createdAtNanos);
		proxy.transact(31, parcel);
	}
}
