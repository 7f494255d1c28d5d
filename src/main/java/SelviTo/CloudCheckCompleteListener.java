/*
 * Turns the result of a snapshot-metadata query into the mHasCloudData flag: 1 when at least one
 * entry exists, 0 otherwise. Any exception, including the one getResult throws for a failed task,
 * sets mHasCloud false and mHasCloudData 0 and logs it.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class CloudCheckCompleteListener implements OnCompleteListener<AnnotatedData<SnapshotMetadataBuffer>> {

    CloudCheckCompleteListener(final RaptPlayServices value) { services = value; }

    @Override
    public void onComplete(@NonNull Task<AnnotatedData<SnapshotMetadataBuffer>> task) {

        try {
            SnapshotMetadataBuffer result = task.getResult().get();
            services.mHasCloudData = 0;
            if (result.getCount() > 0) {
                services.mHasCloudData = 1;
            }
            // The buffer is released once its count has been read.
            result.release();
        } catch (Exception e) {
            services.mHasCloud = false;
            services.mHasCloudData = 0;
            services.Out("HASCLOUD: Failed check for cloud data(1): " + e);
        }
    }

    final RaptPlayServices services;
}
