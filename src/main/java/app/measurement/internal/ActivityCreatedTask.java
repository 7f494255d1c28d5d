/*
 * Forwards an activity-created event to the measurement service through ServiceTask, so it is
 * skipped when the frontend is disabled. It builds a reduced copy of the saved state, wraps the
 * activity in an object handle, and sends both with the task's nanosecond creation time as binder
 * call 27.
 */
package app.measurement.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectHandle;
import app.dynamic.ObjectHandles;
import app.util.Checks;

final class ActivityCreatedTask extends ServiceTask {
	final Bundle savedState;
	final Activity activity;

	ActivityCreatedTask(ActivityLifecycleForwarder forwarder, Bundle savedState, Activity activity) {
		super(forwarder.owner, true);
		this.savedState = savedState;
		this.activity = activity;
	}

	@Override
	final void execute() throws RemoteException {
		// only the screen service entry of the saved state is passed on
		Bundle bundle;
		if (savedState != null) {
			// A non-null saved state always yields a bundle, which stays empty when the key is
			// missing or its value is not a Bundle.
			bundle = new Bundle();
			if (savedState.containsKey("com.google.app_measurement.screen_service")) {
				Object value = savedState.get("com.google.app_measurement.screen_service");
				if (value instanceof Bundle) {
					bundle.putBundle("com.google.app_measurement.screen_service", (Bundle) value);
				}
			}
		} else {
			// A null saved state is sent as null, not as an empty bundle.
			bundle = null;
		}
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		ObjectHandle wrappedActivity = ObjectHandles.wrap(activity);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		ParcelCodec.writeInterface(parcel, wrappedActivity);
		ParcelCodec.writeParcelable(parcel, bundle);
		parcel.writeLong(createdAtNanos);
		proxy.transact(27, parcel);
	}
}
