/*
 * Logs the exception, prefixed with "DeleteSnapshot Failed:", when the task it is attached to
 * fails; no state on RaptPlayServices changes.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class DeleteSnapshotFailureListener implements OnFailureListener {
    DeleteSnapshotFailureListener(final RaptPlayServices value) { services = value; }

    @Override
    public void onFailure(@NonNull Exception exception) {
        services.Out("DeleteSnapshot Failed:" + exception);
    }
    final RaptPlayServices services;
}
