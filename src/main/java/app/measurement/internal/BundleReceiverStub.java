/*
 * Server side of the bundle-receiver binder. Code 1 reads one Bundle, requires the parcel to be
 * fully read, passes the bundle to the holder and writes an empty reply.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends ServiceStub implements BundleReceiver {
	public BundleReceiverStub() {
		super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		if (code == 1) {
			Bundle bundle = (Bundle) ParcelCodec.readParcelable(data, Bundle.CREATOR);
			ParcelCodec.ensureFullyRead(data);
			((BundleResultHolder) this).setResult(bundle);
			reply.writeNoException();
			return true;
		}
		// Any other code returns false, which onTransact passes back as unhandled.
		return false;
	}
}
