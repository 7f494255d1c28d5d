/*
 * One listener type serves many Play Games task callbacks, and the mode given to the constructor
 * picks which branch of each callback runs. An instance is therefore only meaningful for the
 * callbacks its mode handles. Completion branches update shared fields on the RaptPlayServices
 * object: the pipe-separated snapshot name list, the cloud-data flag, the signed-in account and
 * the snapshots client. Failure branches reset those fields and log through Out. Continuation
 * branches unwrap an opened snapshot and either return it or delete it. onSuccess ignores mode and
 * launches the returned Intent.
 */
package SelviTo;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.internal.P_2;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.E_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultListener
        implements OnCompleteListener,
                OnFailureListener,
                Continuation,
                OnSuccessListener {

    /**
     * Selects the branch in every callback. onComplete handles 0, 2 and 4 and treats all other
     * values as sign-out. onFailure handles 1, 3, 6, 7 and 10 and falls back to the read-failure
     * message. then handles 5 as delete and otherwise returns the snapshot.
     */
    public final int mode;
    public final RaptPlayServices services;

    public ResultListener(RaptPlayServices s, int x_mode) {
        mode = x_mode;
        services = s;
    }

    @Override
    public void onComplete(Task t) {
        switch (mode) {
            case 0:
                try {
                    E0.d_2 result;
                    result = ((E0.d_2)
                            ((A0.b)t.getResult()).a);
                    // The flag starts at 0 and becomes 1 only after a name is appended, so an
                    // empty or null holder leaves it at 0.
                    services.mHasCloudData = 0;
                    // A null holder counts as zero iterations, so the loop is skipped instead of
                    // throwing.
                    for (int i = 0; i < (result.a == null ? 0 : result.a.h); i++) {
                        // Names are joined with '|' and no leading separator, so appending a and
                        // then b yields "a|b". This branch never clears the list, so repeated
                        // calls keep extending it; only the mode 1 failure branch empties it.
                        if (services.mSnapshotListString.length() > 0) {
                            services.mSnapshotListString += "|";
                        }
                        // The builder is seeded after the separator is added, so the name below
                        // lands right after the '|'.
                        StringBuilder builder = new StringBuilder()
                                .append(services.mSnapshotListString);
                        DataHolder rows = result.a;
                        E_2.g(rows);
                        E_2.j(i >= 0 && i < rows.h);
                        E_2.j(i >= 0 && i < rows.h);

                        // Find the data window that holds row i.
                        int windowIndex = 0;
                        int windowCount;
                        // Finds the last window whose start offset is not greater than i. With
                        // offsets {0, 5, 10} and i = 7, the index reaches 2 where 7 < 10, then
                        // steps back to 1.
                        while (true) {
                            int[] windowOffsets = rows.g;
                            windowCount = windowOffsets.length;
                            if (windowIndex >= windowCount) {
                                break;
                            }
                            if (i < windowOffsets[windowIndex]) {
                                windowIndex--;
                                break;
                            }
                            windowIndex++;
                        }
                        // If no offset exceeded i, the scan ran off the end and the last window is
                        // used. With offsets {0, 5, 10} and i = 12, the index reaches 3 and drops
                        // to 2.
                        if (windowIndex == windowCount) {
                            windowIndex--;
                        }

                        new A0.e_2(rows, i);
                        new A0.m_2(rows, i);
                        rows.X(i, "unique_name");
                        // The string read at row i from the selected window is appended after any
                        // separator. The flag below is set only once that append succeeds.
                        services.mSnapshotListString = builder
                                .append(rows.d[windowIndex].getString(i,
                                        rows.c.getInt("unique_name")))
                                .toString();
                        services.mHasCloudData = 1;
                    }
                    // Release runs only after the loop completes. An exception mid-loop skips it
                    // and goes to the catch.
                    result.release();
                } catch (Exception e) {
                    // The flag is reset, but any names appended before the exception stay in
                    // mSnapshotListString.
                    services.mHasCloudData = 0;
                    services.Out("SNAPSHOT: Failed StartGetSnapshotList: " + e);
                }
                break;

            // Mode 2 only checks for existence: the flag becomes 1 when the holder is non-null and
            // the value compared is positive; no names are collected.
            case 2:
                try {
                    E0.d_2 result;
                    result = ((E0.d_2)
                            ((A0.b)t.getResult()).a);
                    services.mHasCloudData = 0;
                    DataHolder rows = result.a;
                    if ((rows == null ? 0 : rows.h) > 0) {
                        services.mHasCloudData = 1;
                    }
                    result.release();
                } catch (Exception e2) {
                    // Unlike a completed empty result, a failure here also clears mHasCloud.
                    services.mHasCloud = false;
                    services.mHasCloudData = 0;
                    services.Out("HASCLOUD: Failed check for cloud data(1): " + e2);
                }
                break;

            // Mode 4 handles silent sign-in. On success the account is stored and SetupClients
            // runs. If either step throws, mSigningIn is cleared and mConnectError records a
            // message.
            case 4:
                if (t.isSuccessful()) {
                    try {
                        services.mGoogleAccount
                                = (GoogleSignInAccount) t.getResult();
                        services.SetupClients();
                    } catch (Exception e) {
                        services.mSigningIn = false;
                        services.Out("Google Play Services :: "
                                + "Silent Sign-in Failed with exception: " + e);
                        services.mConnectError
                                = "Google Play Services failed to initialize.";
                    }

                    services.Out("Google Play Services :: "
                            + "Silent Sign-in succeeded... we're good! "
                            + "(Location 3)");
                } else {
                    // A failed sign-in task clears mSigningIn and stores a hint in mConnectError.
                    services.mSigningIn = false;
                    services.Out("Google Play Services :: "
                            + "Silent Sign-in Failed (Location 4)");
                    services.mConnectError
                            = "Do you have Google Play Games installed?";
                }
                break;

            default:
                // Dropping mSnapshotsClient means later snapshot code that reads it here, such as
                // the delete branch below, gets null.
                services.Out("Signed out from Google Play Services.");
                services.mGoogleAccount = null;
                services.mSnapshotsClient = null;
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 1:
                services.mHasCloudData = 0;
                // Clearing the list prevents stale names from a previous load from surviving a
                // failed one.
                services.mSnapshotListString = "";
                services.Out("SNAPSHOT: Load Snapshot List Failure: " + e);
                break;

            case 3:
                services.mHasCloud = false;
                services.mHasCloudData = 0;
                services.Out("HASCLOUD: onFailure check for cloud data(2): " + e);
                break;

            case 6:
                services.Out("DeleteSnapshot Failed:" + e);
                break;

            case 7:
                services.Out("Failed to show achievments list!");
                break;

            case 10:
                services.Out("WriteCloudFile: Snapshot fail open:" + e);
                // Of all the failure modes, only the write failure calls FinishWaiting, so this
                // path is where a pending write wait ends.
                services.FinishWaiting();
                break;

            default:
                services.Out("ReadCloudFile: Snapshot fail open: " + e);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The task result is cast straight to Intent and started with request code 1001.
        services.mActivity.startActivityForResult((Intent)o,
                1001);
    }

    @Override
    public Object then(Task t) {
        E0.b snapshot = null;

        switch (mode) {
            case 5:
                try {
                    A0.o_2 result =
                            (A0.o_2)t.getResult();
                    // A conflict throws into the catch below, so it is logged as a failed delete
                    // and null is returned.
                    if (result.b != null) {
                        throw new IllegalStateException(
                                "getData called when there is a conflict.");
                    }

                    snapshot = (E0.b)result.a;

                    // Delete the snapshot through the snapshots client.
                    o0.h_2 client = services.mSnapshotsClient;
                    E0.f_2 metadata = snapshot.a;
                    client.getClass();
                    A0.p_2 api = A0.h_2.g;
                    P_2 manager = client.k;
                    api.getClass();
                    // A delete call is built from the snapshot's metadata and handed to the
                    // client's manager, with its outcome bound to a TaskCompletionSource.
                    M0.f_2 deleteCall = new M0.f_2(manager, metadata, 0);
                    manager.b.b(1, deleteCall);
                    A0.p_2 resultMapper = A0.r_2.o;
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    deleteCall.G(new B0.d_2(deleteCall, source, resultMapper, 0));
                    source.getTask();

                    // This log runs right after the call is issued, before the delete task
                    // completes.
                    services.Out("Deleted Snapshot: "
                            + snapshot.a.k);
                } catch (Exception e) {
                    services.Out("Failed Delete Snapshot: " + e);
                }
                // Null is returned whether or not the delete went through.
                return null;

            // Returns the opened snapshot, or null when there is a conflict or getResult throws;
            // callers must handle null.
            default:
                try {
                    A0.o_2 result =
                            (A0.o_2)t.getResult();
                    if (result.b != null) {
                        throw new IllegalStateException(
                                "getData called when there is a conflict.");
                    }

                    snapshot = (E0.b)result.a;
                } catch (Exception e) {
                    services.Out("Failed StartLoadSnapshot: " + e);
                }
                break;
        }

        return snapshot;
    }
}
