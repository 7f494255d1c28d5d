/*
 * Handles the result of a silent Google sign-in. On success it stores the account and asks the
 * owner to set up its clients. On failure, or if that setup throws, it clears the signing-in flag
 * and records a user-facing connection error message.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class SilentSignInListener
    implements OnCompleteListener<GoogleSignInAccount>
{
  RaptPlayServices owner;
  SilentSignInListener (RaptPlayServices owner_){owner = owner_;}
  @Override
  public void onComplete (@NonNull Task<GoogleSignInAccount> task)
  {
    if (task.isSuccessful())
    {
      try
      {
        owner.mGoogleAccount = task.getResult();
        owner.SetupClients();
      }
      catch (Exception err)
      {
        owner.mSigningIn = false;
        owner.Out("Google Play Services :: Silent Sign-in Failed with exception: " + err);
        owner.mConnectError = "Google Play Services failed to initialize.";
      }

      // This line sits after the catch, so the success message is also logged when client setup
      // threw.
      owner.Out("Google Play Services :: Silent Sign-in succeeded... we're good! (Location 3)");
    }
    else if (!task.isSuccessful())
    {
      // No account object to work with...

      owner.mSigningIn = false;
      owner.Out("Google Play Services :: Silent Sign-in Failed (Location 4)");
      owner.mConnectError = "Do you have Google Play Games installed?";
    }
  }
}
