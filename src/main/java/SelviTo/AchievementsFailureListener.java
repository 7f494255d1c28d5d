/*
 * Logs a fixed message through the RaptPlayServices Out method when the achievements-list task
 * fails; the exception itself is not included in the message.
 */
package SelviTo;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

class AchievementsFailureListener implements OnFailureListener {
    AchievementsFailureListener(final RaptPlayServices value) { services = value; }
    @Override
    public void onFailure(@NonNull Exception exception) {
        services.Out("Failed to show achievments list!");
    }
    final RaptPlayServices services;
}
