/*
 * Continuation for an opened snapshot during a cloud write. It writes the byte array into the
 * snapshot, commits it with new metadata through the snapshots client, and attaches WaitFinisher
 * listeners to the commit task. It shares RaptPlayServices with the other callbacks and sets
 * mHasCloudData to 1 once the commit is issued. If any step throws, it calls FinishWaiting itself,
 * so the wait ends on either path.
 */
package SelviTo;

import com.google.android.gms.common.api.internal.P_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Calendar;
import java.util.TimeZone;

public final class SaveResultContinuation implements Continuation {

    public final RaptPlayServices services;
    public final byte[] data;

    public SaveResultContinuation(RaptPlayServices x_services, byte[] x_data) {
        services = x_services;
        data = x_data;
    }

    @Override
    public final Object then(Task t) {
        try {
            // A single timestamp is reused for both time arguments of the metadata change, so the
            // two values are identical.
            long now = Calendar.getInstance(
                    TimeZone.getDefault()).getTimeInMillis();

            A0.o_2 result = (A0.o_2)t.getResult();
            // A conflict throws into the catch, which ends the wait and logs a write failure.
            if (result.b != null) {
                throw new IllegalStateException(
                        "getData called when there is a conflict.");
            }

            E0.b snapshot;
            snapshot = (E0.b)result.a;

            snapshot.W().X(
                data);

            E0.e_2 metadataChange;
            metadataChange
                = new E0.e_2(
                        "RSavegame", now, null, null, now);

            // Commit the written contents together with the new metadata.
            o0.h_2 client = services.mSnapshotsClient;
            client.getClass();
            A0.p_2 api = A0.h_2.g;
            P_2 manager = client.k;
            api.getClass();
            M0.e_2 commitCall = new M0.e_2(manager, snapshot, metadataChange);
            manager.b.b(1, commitCall);
            A0.p_2 resultMapper = A0.r_2.p;
            TaskCompletionSource source = new TaskCompletionSource<>();
            commitCall.G(new B0.d_2(commitCall, source, resultMapper, 0));
            Task commitTask = source.getTask();

            // The complete listener ends the wait and the failure listener only logs, so
            // FinishWaiting runs once for the commit.
            commitTask.addOnCompleteListener(new WaitFinisher(this));
            commitTask.addOnFailureListener(new WaitFinisher(this));

            // Set as soon as the commit is issued, before its task finishes.
            services.mHasCloudData = 1;
        } catch (Exception e) {
            services.FinishWaiting();
            services.Out("WriteCloudFile: Snapshot failed write:" + e);
        }

        return null;
    }
}
