/*
 * Client side of a binder call. newParcel starts a request with the interface token. transact
 * sends it synchronously, throws again any exception the remote side wrote into the reply, and
 * recycles both parcels.
 */
package app.measurement.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {
	private final IBinder binder;
	private final String descriptor;

	protected ServiceProxy(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	protected final void transact(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			this.binder.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			// The request is recycled here, so a parcel from newParcel must not be used again
			// after transact.
			data.recycle();
			reply.recycle();
		}
	}

	// from interface IInterface
	@Override
	public final IBinder asBinder() {
		return this.binder;
	}

	protected final Parcel newParcel() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(this.descriptor);
		return parcel;
	}
}
