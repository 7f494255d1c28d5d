/*
 * Appends the F value of each snapshot-metadata entry to mSnapshotListString, separated by "|",
 * and sets mHasCloudData to 1 when any entry exists, 0 otherwise. The string is not reset here, so
 * it extends whatever it already holds.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SnapshotListCompleteListener implements OnCompleteListener<AnnotatedData<SnapshotMetadataBuffer>> {

    SnapshotListCompleteListener(final RaptPlayServices value) { services = value; }

    @Override
    public void onComplete(@NonNull Task<AnnotatedData<SnapshotMetadataBuffer>> task) {
        try {
            final SnapshotMetadataBuffer result = task.getResult().get();
            services.mHasCloudData = 0;

            for (int i = 0; i < result.getCount(); i++) {
                // The separator goes only before an item when the string is non-empty: starting
                // from "" with entries x and y gives "x|y", and starting from "z" gives "z|x|y".
                if (services.mSnapshotListString.length() > 0) {
                    services.mSnapshotListString = services.mSnapshotListString + "|";
                }
                services.mSnapshotListString = services.mSnapshotListString + result.get(i).F();
                services.mHasCloudData = 1;
            }
            result.release();
        } catch (Exception e) {
            services.mHasCloudData = 0;
            services.Out("SNAPSHOT: Failed StartGetSnapshotList: " + e);
        }
    }

    final RaptPlayServices services;
}
