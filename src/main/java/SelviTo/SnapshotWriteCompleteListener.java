/*
 * Completion callback for a snapshot commit that ends the owner's wait, reaching the owner through
 * the CloudFileWriter that attached it.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SnapshotWriteCompleteListener
    implements OnCompleteListener<SnapshotMetadata>
{
  CloudFileWriter owner;
  SnapshotWriteCompleteListener (CloudFileWriter owner_){owner = owner_;}
  /**
   * Called on any completion, failed commits included.
   */
  public void onComplete (@NonNull Task<SnapshotMetadata> task_)
  {
    // Finish waiting!

    owner.owner.FinishWaiting();
  }
}
