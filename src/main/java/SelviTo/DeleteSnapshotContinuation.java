/*
 * Runs after a snapshot task: passes the returned snapshot's metadata to the client's a method,
 * logs the F value of that metadata, and returns null whatever happens. Exceptions, including the
 * one from a failed earlier task, are caught and logged, so this step itself always completes with
 * null.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class DeleteSnapshotContinuation implements Continuation<SnapshotsClient.DataOrConflict<Snapshot>, byte[]> {

    DeleteSnapshotContinuation(final RaptPlayServices value) { services = value; }

    @Override
    public byte[] then(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task)  {

        try {
            final Snapshot s = task.getResult().getData();
            services.mSnapshotsClient.a(s.getMetadata());

            services.Out("Deleted Snapshot: " + s.getMetadata().F());
        } catch (Exception e) {
            services.Out("Failed Delete Snapshot: " + e);
        }
        return null;
    }

    final RaptPlayServices services;
}
