/*
 * When the snapshot-list task fails, marks no cloud data, resets mSnapshotListString to empty and
 * logs the exception, so the next list load appends from an empty string.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class SnapshotListFailureListener implements OnFailureListener {

    SnapshotListFailureListener(final RaptPlayServices value) { services = value; }
    @Override
    public void onFailure(@NonNull Exception exception) {
        services.mHasCloudData = 0;
        services.mSnapshotListString = "";
        services.Out("SNAPSHOT: Load Snapshot List Failure: " + exception);
    }
    final RaptPlayServices services;
}
