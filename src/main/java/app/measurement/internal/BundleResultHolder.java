/*
 * Collects a single bundle reply from the service and lets another thread block for it with a
 * timeout. The result reference also serves as the lock for wait and notify. The received flag
 * records that a reply arrived, including a null one.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleResultHolder extends BundleReceiverStub {
	private final AtomicReference result = new AtomicReference();
	private boolean received;

	/**
	 * Extract a typed value from the result bundle, if such exists.
	 */
	public final static Object getTypedValue(Bundle result, Class clazz) {
		Object value = null;
		if (result != null) {
			// Only key "r" is read. A null bundle or a missing key gives null, and a value of the
			// wrong type is logged and the ClassCastException is thrown again.
			Object raw = result.get("r");
			if (raw != null) {
				try {
					value = clazz.cast(raw);
				} catch (ClassCastException e) {
					Log.w("AM", String.format("Unexpected object type. Expected, Received: %s, %s", new Object[]{clazz.getCanonicalName(), raw.getClass().getCanonicalName()}), e);
					throw e;
				}
			}
		}
		return value;
	}

	public final Bundle awaitBundle(long timeoutMillis) {
		Bundle bundle;
		synchronized (this.result) {
			// When setResult has already run, its notify came too early to be caught, so the flag
			// keeps this from waiting out the whole timeout.
			if (!this.received) {
				try {
					// Wakes on notify, on timeout or spuriously; in the last two cases get() may
					// still return null.
					this.result.wait(timeoutMillis);
				} catch (InterruptedException e) {
					return null;
				}
			}
			bundle = (Bundle) this.result.get();
		}
		return bundle;
	}

	public final String awaitString(long timeoutMillis) {
		return (String) getTypedValue(awaitBundle(timeoutMillis), String.class);
	}

	public final void setResult(Bundle bundle) {
		synchronized (this.result) {
			try {
				this.result.set(bundle);
				this.received = true;
			} finally {
				// notify wakes a single waiter; each holder is built for one request.
				this.result.notify();
			}
		}
	}
}
