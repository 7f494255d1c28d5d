/*
 * Sends default event parameters as binder call 32, together with a reply holder and the creation
 * time. If the task is skipped or fails, finish stores null, which releases any thread waiting on
 * the holder.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.Checks;

final class SetDefaultEventParamsTask extends ServiceTask {
	final Bundle params;
	final BundleResultHolder callback;

	SetDefaultEventParamsTask(MeasurementFrontend frontend, Bundle params, BundleResultHolder callback) {
		super(frontend, true);
		this.params = params;
		this.callback = callback;
	}

	@Override
	final void execute() throws RemoteException {
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		ParcelCodec.writeParcelable(parcel, params);
		ParcelCodec.writeInterface(parcel, callback);
		// The time was stamped when the task was built, not when the call runs.
		parcel.writeLong(createdAtMillis);
		proxy.transact(32, parcel);
	}

	@Override
	protected final void finish() {
		this.callback.setResult(null);
	}

}
