/*
 * Commits a snapshot's contents to the games service. It writes the snapshot id, the options and
 * the contents handle after a callback binder and sends them under code 12007. The contents handle
 * is taken from the snapshot before sending, so the same contents cannot be committed twice
 * through this path. A failure produces a snapshot result that carries only the status.
 */
package api;

import games.GamesClient;
import games.IGamesService;
import games.ResultCallback;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.P_2;
import com.google.android.gms.common.internal.E_2;

import apiclient.ApiClient;
import apiclient.ApiResult;

import apicore.ApiCall;

import contents.ContentsHandle;

import snapshots.SnapshotContentsEntity;
import snapshots.SnapshotEntity;
import snapshots.SnapshotOptions;

public final class SnapshotCommitCall extends ApiCall {
  public final SnapshotEntity snapshot;
  public final SnapshotOptions options;

  public SnapshotCommitCall(P_2 client, SnapshotEntity snapshot, SnapshotOptions options) {
    super(client, 0);
    this.snapshot = snapshot;
    this.options = options;
  }

  @Override public ApiResult createFailedResult(Status status) {
		return new StatusResult(status);
	}

  @Override public void doExecute(ApiClient client) throws RemoteException {
    GamesClient gamesClient = (GamesClient) client;
		SnapshotContentsEntity contents = snapshot.getContents();
    E_2.i("Snapshot already closed", contents.handle != null);
    // Setting a temp directory in the options needs a cache directory from the client's context;
    // otherwise this throws NullPointerException before anything is sent.
    if (options.tempDir != null && gamesClient.getContext().getCacheDir() == null) throw new NullPointerException("Cannot set null temp directory");
    // the handle is handed over to the service, so the contents count as closed from here on
    ContentsHandle contentsFileHandle = contents.handle;
    // The handle is cleared before the service call and is not restored if sending fails or a
    // SecurityException is caught.
    contents.handle = null;
    try {
      IGamesService service = (IGamesService) gamesClient.getService();
      ResultCallback callback = new ResultCallback(this, 4);
      String snapshotId = snapshot.metadata.snapshotId;
      Parcel parcel = service.obtainParcel();
      parcel.writeStrongBinder(callback);
      parcel.writeString(snapshotId);
      // The options must be written before the handle, matching the order the receiving side reads
      // them.
      ParcelUtil.writeParcelable(parcel, options);
      ParcelUtil.writeParcelable(parcel, contentsFileHandle);
      service.send(12007, parcel);
    } catch (SecurityException e) {
      GamesClient.onSecurityException(this);
    }
  }
}
