/*
 * Sends a text, a boolean flag and a count to the games service under code 15001. A failure is
 * reported as a metadata result with only the status. As in the other calls, a SecurityException
 * is passed to the client's security handler instead of being thrown.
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

public final class StringFlagCall extends ApiCall {
  public final String text;
  public final boolean flag;
  public final int count;

	public StringFlagCall(ApiConnection client, String text, boolean flag, int count) {
    super(client, 0);
		this.text = text;
		this.flag = flag;
		this.count = count;
  }

	@Override public ApiResult createFailedResult(Status status) {
		return new StatusMetadataResult(status);
	}

	@Override public void doExecute(ApiClient client) throws RemoteException {
		GamesClient gamesClient = (GamesClient) client;
		// The flag travels as an int: 1 for true, 0 for false.
		int flagValue = this.flag ? 1 : 0;
		try {
			IGamesService service = (IGamesService) gamesClient.getService();
			// Callback number 0 identifies this request's reply handling.
			ResultCallback callback = new ResultCallback(this, 0);
			Parcel parcel = service.obtainParcel();
			parcel.writeStrongBinder(callback);
			// The order of the written fields, text then flag then count, must match what the
			// service reads.
			parcel.writeString(text);
			parcel.writeInt(flagValue);
			parcel.writeInt(count);
			service.send(15001, parcel);
		} catch (SecurityException e) {
			GamesClient.onSecurityException(this);
		}
  }
}
