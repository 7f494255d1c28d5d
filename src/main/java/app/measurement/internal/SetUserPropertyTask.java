/*
 * Sends one named value as binder call 33. The constant 5 comes first, then the name, then the
 * wrapped value and two handle slots. The task is built with reportErrors false, so a failure
 * still reaches the frontend's error handler, but with that flag cleared. There is no finish
 * override.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.ObjectHandle;
import app.dynamic.ObjectHandles;
import app.util.Checks;

final class SetUserPropertyTask extends ServiceTask {
	final String name;
	final Object value;

	SetUserPropertyTask(MeasurementFrontend frontend, boolean flag, int number, String name, Object value, Object secondValue, Object thirdValue) {
		super(frontend, false);
		this.name = name;
		this.value = value;
	}

	@Override
	final void execute() throws RemoteException {
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		ObjectHandle value = ObjectHandles.wrap(this.value);
		// the two trailing slots always carry wrapped nulls
		ObjectHandle second = ObjectHandles.wrap(null);
		ObjectHandle third = ObjectHandles.wrap(null);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		// The int 5 is written before the name in every call, so the service reads it first.
		parcel.writeInt(5);
		parcel.writeString(name);
		ParcelCodec.writeInterface(parcel, value);
		ParcelCodec.writeInterface(parcel, second);
		ParcelCodec.writeInterface(parcel, third);
		proxy.transact(33, parcel);
	}
}
