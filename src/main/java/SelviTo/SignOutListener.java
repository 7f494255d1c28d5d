/*
 * Completion callback for sign-out that logs and then clears the owner's account and snapshots
 * client. It never checks the task, so the same clearing happens whatever the outcome.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SignOutListener implements OnCompleteListener<Void>
{
  RaptPlayServices owner;
  SignOutListener (RaptPlayServices owner_){owner = owner_;}
  public void onComplete (@NonNull Task<Void> task)
  {
    owner.Out("Signed out from Google Play Services.");

    // At this point, the user is signed out.
    owner.mGoogleAccount = null;
    owner.mSnapshotsClient = null;
  }
}
