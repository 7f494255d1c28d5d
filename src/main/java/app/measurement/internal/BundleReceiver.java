/*
 * Marker binder interface for objects that receive one bundle result.
 */
package app.measurement.internal;

import android.os.IInterface;

public interface BundleReceiver extends IInterface {
}
