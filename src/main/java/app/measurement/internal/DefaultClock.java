/*
 * Default Clock implementation with no members of its own.
 */
package app.measurement.internal;

final class DefaultClock implements Clock {
}
