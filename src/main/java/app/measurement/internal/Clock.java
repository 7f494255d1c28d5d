/*
 * Marker interface for clocks; it declares no methods.
 */
package app.measurement.internal;

public interface Clock {
}
