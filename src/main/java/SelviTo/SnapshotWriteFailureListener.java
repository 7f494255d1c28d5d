/*
 * Logs a failed snapshot commit through the writer's owner. Ending the wait is left to the
 * completion listener.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class SnapshotWriteFailureListener implements OnFailureListener
{
  CloudFileWriter owner;
  SnapshotWriteFailureListener (CloudFileWriter owner_){owner = owner_;}
  @Override
  public void onFailure (@NonNull Exception e) {
    owner.owner.Out("---- SNAPSHOT FAILED: " + e + " -----");
  }
}
