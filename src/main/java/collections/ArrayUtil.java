/*
 * Copies a half-open range of an int or Object array into another array at an offset, after
 * checking that both arrays are non-null.
 */
package collections;

import arrays.ArraysBase;

import checks.NullChecks;

public abstract class ArrayUtil extends ArraysBase {
	public static void copyInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] dest) {
		NullChecks.requireParameter(source, "<this>");
		NullChecks.requireParameter(dest, "destination");
		// The copy length is endIndex minus startIndex. For example, startIndex 2 and endIndex 5
		// copy source[2..4] to dest[offset..offset+2]. A range that runs past either array makes
		// System.arraycopy throw.
		System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex);
	}
	public static void copyObjects(Object[] source, int destinationOffset, Object[] dest, int startIndex, int endIndex) {
		NullChecks.requireParameter(source, "<this>");
		NullChecks.requireParameter(dest, "destination");
		System.arraycopy(source, startIndex, dest, destinationOffset, endIndex - startIndex);
	}
}
