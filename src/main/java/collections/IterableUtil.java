package collections;

import checks.NullChecks;

import java.util.ArrayList;
import java.util.Collection;

public abstract class IterableUtil extends CollectionBase {
	/**
	 * A Collection is copied in one step, and any other iterable element by element. The result is
	 * always a new list.
	 */
	public static final ArrayList toArrayList(Iterable $this$toCollection) {
		NullChecks.requireParameter($this$toCollection, "<this>");
		if ($this$toCollection instanceof Collection)
			return new ArrayList((Collection<?>) $this$toCollection);
		ArrayList destination = new ArrayList();
		for (Object item: $this$toCollection)
			destination.add(item);
		return destination;
	}
}
