/*
 * Combines several constraint controllers and reports to one callback which work specs may run.
 * Each controller watches one tracker and calls back here when its constraint changes for its
 * specs. Before specs are reported as met, each one is checked against all controllers. The lock
 * guards the controllers' spec lists and callbacks, and every public method runs under it.
 */
package constraints;

import work.CompleteListener;

import controllers.ConstraintController;
import controllers.ConstraintListener;
import controllers.NetworkConstraint;
import controllers.StorageNotLowConstraint;
import controllers.TrackerConstraint;

import trackers.BatteryChargingTracker;
import trackers.BatteryNotLowTracker;
import trackers.NetworkStateTracker;
import trackers.NetworkTracker;
import trackers.TrackerHolder;

import taskexecutor.TaskExecutor;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class WorkConstraintsTracker implements ConstraintListener {
  public static final String TAG = CompleteListener.tagFor("WorkConstraintsTracker");
  public final ConstraintsCallback callback;
  public final ConstraintController[] trackers;
  public final Object lock;
  public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsCallback callback) {
    // The application context is used for the trackers instead of the context that was passed in.
    context = context.getApplicationContext();
    this.lock = new Object();
    this.callback = callback;
    // The last two TrackerConstraints use the same network tracker and differ only in their
    // integer argument.
    trackers = new ConstraintController[] {
			new TrackerConstraint((BatteryChargingTracker) TrackerHolder.getInstance(context, taskExecutor).batteryChargingTracker, 0),
			new TrackerConstraint((BatteryNotLowTracker) TrackerHolder.getInstance(context, taskExecutor).batteryNotLowTracker, 1),
			new TrackerConstraint((NetworkStateTracker) TrackerHolder.getInstance(context, taskExecutor).networkStateTracker, 4),
			new TrackerConstraint((NetworkTracker) TrackerHolder.getInstance(context, taskExecutor).networkTracker, 2),
			new TrackerConstraint((NetworkTracker) TrackerHolder.getInstance(context, taskExecutor).networkTracker, 3),
			new StorageNotLowConstraint((NetworkTracker) TrackerHolder.getInstance(context, taskExecutor).networkTracker),
			new NetworkConstraint((NetworkTracker) TrackerHolder.getInstance(context, taskExecutor).networkTracker)};
  }
  /**
   * Returns false as soon as any controller has a known state that constrains it and also tracks
   * this id. A controller whose state is still null never blocks work.
   */
  public final boolean canSchedule(final String workSpecId) {
    synchronized (lock) {
      for (final ConstraintController t: trackers) {
				Object state = t.state;
        if (state != null && t.isConstrained(state) && t.workSpecs.contains(workSpecId)) {
          CompleteListener.getLogger().debug(TAG, "Work " + workSpecId + " constrained by " + t.getClass().getSimpleName());
          return false;
        }
      }
      return true;
    }
  }
  /**
   * Runs in three passes: it detaches every controller's callback, replaces each controller's
   * specs, then reattaches this tracker as the callback. Detaching first means no callbacks reach
   * this tracker while the spec lists are only partly replaced.
   */
  public final void replace(Iterable workSpecs) {
    synchronized (lock) {
      for (final ConstraintController t: trackers) {
        if (t.callback != null) {
          t.callback = null;
          t.updateCallback(null, t.state);
        }
      }
      for (final ConstraintController t: trackers)
        t.replace(workSpecs);
      for (final ConstraintController t: trackers) {
        // Reattaching calls updateCallback with the current state, so the new specs are checked
        // against that state right away.
        if (t.callback != this) {
          t.callback = this;
          t.updateCallback(this, t.state);
        }
      }
    }
  }
  /**
   * A controller's constraint is now met for these specs; only those that no other controller
   * still holds back are reported as met.
   */
  public final void onConstraintMet(List workSpecIds) {
    // The call to canSchedule below takes the same lock again, which works because Java monitors
    // are reentrant. For example, if ids a and b are now met for one controller but another
    // controller still blocks b, only [a] is passed on.
    synchronized (lock) {
      List met = new ArrayList();
      for (Object id: workSpecIds)
        if (canSchedule((String) id)) met.add(id);
      callback.onConstraintsMet(met);
    }
  }
  /**
   * A controller's constraint is no longer met for these specs.
   */
  public final void onConstraintNotMet(List workSpecIds) {
    synchronized (lock) {
      // Unmet ids are passed on unfiltered, because a single unmet constraint is enough to stop
      // the work.
      callback.onConstraintsNotMet(workSpecIds);
    }
  }
  /**
   * Clears the spec lists of all controllers and notifies each affected controller's listener.
   * Controllers that were already empty are skipped and their listeners are not notified.
   */
  public final void reset() {
    synchronized (lock) {
      for (final ConstraintController tracker: trackers) {
				var workSpecs = tracker.workSpecs;
        if (!workSpecs.isEmpty()) {
					workSpecs.clear();
					tracker.listener.onCleared(tracker);
        }
      }
    }
  }
}
