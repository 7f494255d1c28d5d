/*
 * Completion callback for a snapshot load: the constructor keeps nothing from its argument, and
 * onComplete takes no action.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SnapshotLoadCompleteListener
    implements OnCompleteListener<Snapshot>
{
  SnapshotLoadCompleteListener (RaptPlayServices owner_) {}

  @Override
  public void onComplete (@NonNull Task<Snapshot> task) {
  }
}
