/*
 * Failure callback for the cloud-data check: it marks the owner as having no cloud and no cloud
 * data, then logs the exception.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class CloudCheckFailureListener implements OnFailureListener
{
  RaptPlayServices owner;
  CloudCheckFailureListener (RaptPlayServices owner_){owner = owner_;}
  public void onFailure (@NonNull Exception e)
  {
    owner.mHasCloud = false;
    owner.mHasCloudData = 0;
    owner.Out ("HASCLOUD: onFailure check for cloud data(2): " + e);
  }
}
