// Stand-in for Play services' "not available" exception that AdvertisingIdClient may throw.
package common;

public class ServicesNotAvailableException extends Exception {
}
