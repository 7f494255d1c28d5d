package app.measurement.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppMeasurementServiceStub extends ServiceStub implements AppMeasurementService {
	/**
	 * Returns the local implementation behind the binder, or a proxy to the remote one.
	 */
	public final static AppMeasurementService asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
		if (localInterface instanceof AppMeasurementService) {
			return (AppMeasurementService) localInterface;
		}
		return new AppMeasurementServiceProxy(binder);
	}

	/**
	 * Passing a null descriptor means queryLocalInterface will not match the measurement
	 * descriptor for this stub.
	 */
	protected AppMeasurementServiceStub() {
		super(null);
	}
}
