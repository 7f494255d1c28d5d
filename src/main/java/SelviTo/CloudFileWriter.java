/*
 * Writes a byte array into an opened snapshot and commits it with new metadata, running as a
 * continuation after the snapshot open task. The writer passes itself to both commit listeners so
 * they can reach the owner. The completion listener ends the owner's wait, and an exception thrown
 * here ends the wait directly.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Calendar;
import java.util.TimeZone;

class CloudFileWriter
    implements Continuation<SnapshotsClient.DataOrConflict<Snapshot>, byte[]>
{
  RaptPlayServices owner;
  final byte snapshotData[];
  CloudFileWriter (RaptPlayServices owner_, byte snapshotData_[])
  {
    owner=owner_;
    snapshotData=snapshotData_;
  }

  @Override
  public byte[] then (@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task_)
  {
    try
    {
      long now = Calendar.getInstance (TimeZone.getDefault()).getTimeInMillis();

      // getResult throws if the open task failed. Any exception from here on, including one from a
      // missing snapshot, falls to the catch below.
      Snapshot snapshot = task_.getResult().getData();
      SnapshotContents snapshotContents = snapshot.getSnapshotContents();
      snapshotContents.writeBytes (snapshotData);

      // Both builder calls get the same current time in milliseconds.
      SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
        .a (now)
        .b (now)
        .setDescription ("RSavegame")
        .build();

      // Commit changes.

      Task<SnapshotMetadata> commitTask
          = owner.mSnapshotsClient
          .commitAndClose (snapshot, metadataChange);

      // onComplete fires for success and for failure, so the owner's wait ends either way. The
      // failure listener only adds a log line.
      commitTask.addOnCompleteListener
          (new SnapshotWriteCompleteListener (this));
      commitTask.addOnFailureListener
          (new SnapshotWriteFailureListener (this ));

      // Assume success... later we'll get a callback...

      owner.mHasCloudData = 1;
    }
    catch (Exception e)
    {
      owner.FinishWaiting(); // No sense waiting on dead guy
      owner.Out ("WriteCloudFile: Snapshot failed write:" + e);
    }


    return null;
  }
}
