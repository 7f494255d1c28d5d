/*
 * Sends a boolean flag to the games service under code 12002 and reports a failure as a data
 * result holding only the status.
 */
package api;

import games.GamesClient;
import games.IGamesService;
import games.ResultCallback;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import apiclient.ApiClient;
import apiclient.ApiConnection;
import apiclient.ApiResult;

import apicore.ApiCall;

public final class SetEnabledCall extends ApiCall {
  public final boolean enabled;
  public SetEnabledCall(ApiConnection client, boolean enabled) {
    super(client, 0);
    this.enabled = enabled;
  }

	@Override public ApiResult createFailedResult(Status status) {
		return new StatusDataResult(status);
	}

	@Override public void doExecute(ApiClient client) throws RemoteException {
    GamesClient gamesClient = (GamesClient) client;
		// The parcel carries the flag as an int, so true becomes 1 and false becomes 0.
		int enabledFlag = this.enabled ? 1 : 0;
		try {
			IGamesService service = (IGamesService) gamesClient.getService();
			ResultCallback callback = new ResultCallback(this, 1);
			Parcel parcel = service.obtainParcel();
			parcel.writeStrongBinder(callback);
			parcel.writeInt(enabledFlag);
			service.send(12002, parcel);
		} catch (SecurityException e) {
			// The call is passed to the client's security handler instead of propagating the
			// exception.
			GamesClient.onSecurityException(this);
		}
  }
}
