/*
 * Requests the conditional user properties that match a name, as binder call 6, with the holder as
 * the reply target. If the task is skipped or fails, finish stores null, so a thread blocked on
 * the holder returns at once with no bundle.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.util.Checks;

final class GetConditionalUserPropertiesTask extends ServiceTask {
	final String name;
	final BundleResultHolder callback;

	GetConditionalUserPropertiesTask(MeasurementFrontend frontend, String name, BundleResultHolder callback) {
		super(frontend, true);
		this.name = name;
		this.callback = callback;
	}

	@Override
	final void execute() throws RemoteException {
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		parcel.writeString(name);
		ParcelCodec.writeInterface(parcel, callback);
		proxy.transact(6, parcel);
	}

	@Override
	protected final void finish() {
		this.callback.setResult(null);
	}

}
