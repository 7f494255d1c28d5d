/*
 * Sends one named value as binder call 4. The parcel holds the name, the origin, the value wrapped
 * as an object handle, the flag and the millisecond creation time. Errors are reported, and no
 * result is waited on.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectHandle;
import app.dynamic.ObjectHandles;
import app.util.Checks;

final class SetConditionalUserPropertyTask extends ServiceTask {
	final boolean enabled;
	final String name;
	final String origin;
	final Object value;

	SetConditionalUserPropertyTask(MeasurementFrontend frontend, String name, String origin, Object value, boolean enabled) {
		super(frontend, true);
		this.name = name;
		this.origin = origin;
		this.value = value;
		this.enabled = enabled;
	}

	@Override
	final void execute() throws RemoteException {
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		ObjectHandle value = ObjectHandles.wrap(this.value);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		parcel.writeString(name);
		parcel.writeString(origin);
		ParcelCodec.writeInterface(parcel, value);
		ParcelCodec.writeBoolean(parcel, enabled);
		// The creation time is used instead of the run time, so a task that waited in the queue
		// still reports when it was requested.
		parcel.writeLong(createdAtMillis);
		proxy.transact(4, parcel);
	}
}
