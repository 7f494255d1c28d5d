/*
 * Base for local binder objects. It registers itself under a descriptor. onTransact sends codes
 * above the user range to Binder first; for user-range codes it checks the interface token and
 * then passes the call to dispatchTransaction, which subclasses override.
 */
package app.measurement.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
	protected ServiceStub(String descriptor) {
		attachInterface(this, descriptor);
	}

	protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
		throw null;
	}

	// from interface IInterface
	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// codes above the user range are system transactions handled by Binder
		if (code > 16777215) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// enforceInterface throws SecurityException if the parcel's token does not match this
			// object's descriptor.
			data.enforceInterface(getInterfaceDescriptor());
		}
		// System codes that Binder did not handle also end up here, without any token check.
		return dispatchTransaction(code, data, reply, flags);
	}
}
