/*
 * Logs the exception through the play services object's Out when opening a cloud snapshot fails;
 * nothing is retried or changed.
 */
package SelviTo;

import com.google.android.gms.tasks.OnFailureListener;

class SnapshotFailureListener implements OnFailureListener {
    final RaptPlayServices playServices;

    SnapshotFailureListener(RaptPlayServices rao) {
        playServices = rao;
    }

    @Override
    public void onFailure(Exception e) {
        playServices.Out("ReadCloudFile: Snapshot fail open: " + e);
    }
}
