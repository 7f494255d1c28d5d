/*
 * Client-side proxy for the measurement service binder that stamps the service's descriptor on
 * every request parcel.
 */
package app.measurement.internal;

import android.os.IBinder;

public final class AppMeasurementServiceProxy extends ServiceProxy implements AppMeasurementService {
	AppMeasurementServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
	}
}
