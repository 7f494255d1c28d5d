/*
 * Listener pair attached to a snapshot commit task. Completion, successful or not, ends the wait
 * on the writer's RaptPlayServices, and failure only adds a log line.
 */
package SelviTo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class WaitFinisher
        implements OnCompleteListener, OnFailureListener {

    public final SaveResultContinuation writer;

    public WaitFinisher(SaveResultContinuation x_writer) {
        writer = x_writer;
    }

    @Override
    public void onComplete(Task t) {
        writer.services.FinishWaiting();
    }

    @Override
    public void onFailure(Exception e) {
        writer.services.Out("---- SNAPSHOT FAILED: " + e + " -----");
    }
}
