/*
 * On failure to open a snapshot, it logs the exception and ends the owner's wait, so the caller is
 * not left blocked on an open that failed.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class SnapshotOpenFailureListener implements OnFailureListener {
  RaptPlayServices owner;
  SnapshotOpenFailureListener (RaptPlayServices owner_){owner = owner_;}
  public void onFailure (@NonNull Exception e) {
    owner.Out ("WriteCloudFile: Snapshot fail open:" + e);
    owner.FinishWaiting(); // No waiting on dead open
  }
}
