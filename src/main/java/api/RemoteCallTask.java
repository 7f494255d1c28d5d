package api;

import games.GamesClient;

import android.os.RemoteException;

import apiclient.ApiClient;

import com.google.android.gms.common.api.internal.p_2;
import com.google.android.gms.tasks.TaskCompletionSource;

// Runs a call on the games client; remote and security errors fail the task
public abstract class RemoteCallTask extends p_2 {
  public abstract void execute(GamesClient client, TaskCompletionSource taskCompletionSource) throws RemoteException;
  /**
   * Only security and remote exceptions go to the task; any other exception propagates.
   * trySetException leaves an already completed task unchanged.
   */
  @Override public final void a(ApiClient client, TaskCompletionSource taskCompletionSource) {
    try {
      execute((GamesClient) client, taskCompletionSource);
    }
    catch (SecurityException | android.os.RemoteException e) { taskCompletionSource.trySetException(e); }
  }
}
