/*
 * Requests user properties as binder call 5, with the holder as the reply target. If the task is
 * skipped or fails, finish stores null so a waiter is released at once.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.util.Checks;

final class GetUserPropertiesTask extends ServiceTask {
	final boolean enabled;
	final String appId;
	final String origin;
	final BundleResultHolder callback;

	GetUserPropertiesTask(MeasurementFrontend frontend, String appId, String origin, boolean enabled, BundleResultHolder callback) {
		super(frontend, true);
		this.appId = appId;
		this.origin = origin;
		this.enabled = enabled;
		this.callback = callback;
	}

	@Override
	final void execute() throws RemoteException {
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		parcel.writeString(appId);
		parcel.writeString(origin);
		// The service reads fields in the order they are written, so moving any write here would
		// shift every later value.
		ParcelCodec.writeBoolean(parcel, enabled);
		ParcelCodec.writeInterface(parcel, callback);
		proxy.transact(5, parcel);
	}

	@Override
	protected final void finish() {
		this.callback.setResult(null);
	}

}
