/*
 * Copies any non-null Iterable into a new ArrayList, keeping the iteration order.
 */
package collections;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.Collection;

public abstract class IterableUtil extends CollectionBase {
	public static final ArrayList toArrayList(Iterable iterable) {
		NullChecks.requireParameter(iterable, "<this>");
		// Collections are copied in one step through the ArrayList copy constructor; other
		// iterables are copied item by item.
		if (iterable instanceof Collection)
			return new ArrayList((Collection<?>) iterable);
		ArrayList destination = new ArrayList();
		for (Object item: iterable)
			destination.add(item);
		return destination;
	}
}
