/*
 * Receives the application's activity lifecycle callbacks and turns each one into a ServiceTask
 * queued on the owner's executor. Every callback but save-instance-state returns once the task is
 * queued. Save-instance-state blocks for up to 50 ms until the service fills a BundleResultHolder,
 * then copies what it got into the activity's outgoing bundle.
 */
package app.measurement.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {
	final MeasurementFrontend owner;

	ActivityLifecycleForwarder(MeasurementFrontend frontend) {
		this.owner = frontend;
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
		this.owner.executor.execute(new ActivityCreatedTask(this, bundle, activity));
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
		this.owner.executor.execute(new ActivityDestroyedTask(this, activity));
	}

	@Override
	public final void onActivityPaused(Activity activity) {
		this.owner.executor.execute(new ActivityPausedTask(this, activity));
	}

	@Override
	public final void onActivityResumed(Activity activity) {
		this.owner.executor.execute(new ActivityResumedTask(this, activity));
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		// Each call gets its own holder, which the task passes to the service as the reply target.
		BundleResultHolder holder = new BundleResultHolder();
		this.owner.executor.execute(new ActivitySaveInstanceStateTask(this, activity, holder));
		// wait briefly for the service to hand back state to store
		Bundle savedState = holder.awaitBundle(50);
		// On timeout, interruption or a null reply nothing is added; otherwise the service's
		// entries overwrite any keys with the same name.
		if (savedState != null) {
			bundle.putAll(savedState);
		}
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		this.owner.executor.execute(new ActivityStartedTask(this, activity));
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		this.owner.executor.execute(new ActivityStoppedTask(this, activity));
	}
}
