/*
 * Makes threads with Executors' default factory and names each one ScionFrontendApi, so every
 * thread it creates has that same name.
 */
package app.measurement.internal;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class ScionThreadFactory implements ThreadFactory {
	private final ThreadFactory delegate = Executors.defaultThreadFactory();

	ScionThreadFactory(MeasurementFrontend frontend) {
	}

	@Override
	public final Thread newThread(Runnable runnable) {
		Thread thread = this.delegate.newThread(runnable);
		thread.setName("ScionFrontendApi");
		return thread;
	}
}
