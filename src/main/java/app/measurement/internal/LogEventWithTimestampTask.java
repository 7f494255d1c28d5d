/*
 * Logs one event as binder call 2. It sends the name, origin, parameter bundle, the two flags and
 * a timestamp, in that order. The class has no finish override, because no caller waits on a
 * result.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.Checks;

final class LogEventWithTimestampTask extends ServiceTask {
	final String name;
	final String origin;
	final boolean includeInternal;
	final boolean includeRealtime;
	final Bundle params;
	final Long timestamp;

	LogEventWithTimestampTask(MeasurementFrontend frontend, Long timestamp, String name, String origin, Bundle params, boolean includeInternal, boolean includeRealtime) {
		super(frontend, true);
		this.timestamp = timestamp;
		this.name = name;
		this.origin = origin;
		this.params = params;
		this.includeInternal = includeInternal;
		this.includeRealtime = includeRealtime;
	}

	@Override
	final void execute() throws RemoteException {
		// fall back to the task's creation time when no timestamp was given
		long timestampMillis = this.timestamp == null ? this.createdAtMillis : this.timestamp.longValue();
		AppMeasurementService service = MeasurementFrontend.getService(owner);
		Checks.checkNotNull(service);
		AppMeasurementServiceProxy proxy = (AppMeasurementServiceProxy) service;
		Parcel parcel = proxy.newParcel();
		parcel.writeString(name);
		parcel.writeString(origin);
		ParcelCodec.writeParcelable(parcel, params);
		ParcelCodec.writeBoolean(parcel, includeInternal);
		ParcelCodec.writeBoolean(parcel, includeRealtime);
		// The timestamp must follow the two booleans, since this is the order the service reads
		// them.
		parcel.writeLong(timestampMillis);
		proxy.transact(2, parcel);
	}
}
