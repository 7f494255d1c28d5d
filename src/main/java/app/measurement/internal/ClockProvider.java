package app.measurement.internal;

/**
 * Gives out a shared Clock, which starts as a DefaultClock held in a volatile field.
 */
public final class ClockProvider {
	private static final Clock defaultProvider = new DefaultClock();
	private static volatile Clock provider = defaultProvider;

	public static Clock getProvider() {
		return provider;
	}
}
