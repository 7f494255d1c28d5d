/*
 * Sends one of two remote requests to the games service, and the kind field picks which one. Kind
 * 0 sends the snapshot's id; every other kind sends a player id string plus the connection token
 * and bundle. Each request writes a callback binder first, then its arguments, and sends the
 * parcel under a fixed code. A SecurityException is passed to GamesClient.onSecurityException with
 * this call instead of being thrown.
 */
package api;

import games.ConnectionInfo;
import games.GamesClient;
import games.IGamesService;
import games.ResultCallback;
import games.StatusUnitResult;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.P_2;

import apiclient.ApiClient;
import apiclient.ApiResult;

import apicore.ApiCall;

import snapshots.Snapshot;

public final class KeyedCall extends ApiCall {
  /**
   * Kind 0 means the value is a Snapshot; any other kind means the value is a String player id.
   */
  public final int kind;
  public final Object value;
	public KeyedCall(P_2 client, Object value, int kind) {
		super(client, 0);
    this.kind = kind;
		this.value = value;
  }

	/**
	 * The failure result matches the request: kind 0 gets a string result, every other kind gets a
	 * unit result.
	 */
	@Override public ApiResult createFailedResult(Status status) {
    switch (kind) {
      case 0: return new StatusStringResult(status);
    }
		return new StatusUnitResult(status);
	}

	@Override public void doExecute(ApiClient client) throws RemoteException {
		GamesClient gamesClient;
		ResultCallback callback;
    switch (kind) {
      case 0: {
        gamesClient = (GamesClient) client;
        String id = ((Snapshot) value).getId();
        try {
          IGamesService service = (IGamesService) gamesClient.getService();
          // The callback's integer differs per request: 5 here and 2 for the player-id request.
          callback = new ResultCallback(this, 5);
          Parcel parcel = service.obtainParcel();
          parcel.writeStrongBinder(callback);
          parcel.writeString(id);
          service.send(12020, parcel);
        } catch (SecurityException e) {
          GamesClient.onSecurityException(this);
        }
        return;
      }
    }
    // Reached for every kind except 0, since case 0 returns early.
    gamesClient = (GamesClient) client;
    String playerId = (String) value;
    callback = new ResultCallback(this, 2);
    try {
      IGamesService service = (IGamesService) gamesClient.getService();
      // The token and bundle come from the client's current connection info, read when the call
      // runs.
      ConnectionInfo connectionInfo = gamesClient.connectionState.connectionInfo;
      IBinder token = connectionInfo.token;
      Bundle bundle = connectionInfo.toBundle();
      Parcel parcel = service.obtainParcel();
      parcel.writeStrongBinder(callback);
      parcel.writeString(playerId);
      parcel.writeStrongBinder(token);
      ParcelUtil.writeParcelable(parcel, bundle);
      service.send(5024, parcel);
    } catch (SecurityException e) {
      GamesClient.onSecurityException(this);
    }
  }
}
