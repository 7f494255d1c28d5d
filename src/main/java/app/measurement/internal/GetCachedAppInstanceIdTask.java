/*
 * Requests the cached app instance id as binder call 17, sending only the reply holder. When the
 * frontend is disabled or the call throws, finish stores a null result so a waiting thread returns
 * at once instead of timing out.
 */
package app.measurement.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.util.Checks;

final class GetCachedAppInstanceIdTask extends ServiceTask {
	final BundleResultHolder callback;

	GetCachedAppInstanceIdTask(MeasurementFrontend frontend, BundleResultHolder callback) {
		super(frontend, true);
		this.callback = callback;
	}

	@Override
	final void execute() throws RemoteException {
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		ParcelCodec.writeInterface(parcel, callback);
		proxy.transact(17, parcel);
	}

	@Override
	protected final void finish() {
		this.callback.setResult(null);
	}

}
