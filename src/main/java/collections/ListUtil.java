/*
 * Wraps varargs elements as a list, with a shared empty list when there are no elements.
 */
package collections;

import checks.NullChecks;

import R.ContentQueryHelper;

import java.util.Arrays;
import java.util.List;

public abstract class ListUtil extends ContentQueryHelper {
	static public List asList2(Object... elements) {
		NullChecks.requireParameter(elements, "elements");
		List list;
		if (elements.length > 0) {
			// Arrays.asList is backed by the elements array, so later writes to that array show
			// through the list.
			list = Arrays.asList(elements);
			NullChecks.requireValue(list, "asList(this)");
		} else {
			list = EmptyListSingleton.INSTANCE;
		}
		return list;
	}
}
