/*
 * Rebuilds an EventParcel by reading tagged fields until the block's end position. Because each
 * field is found by its id, order does not matter and unknown ids are skipped. A field missing
 * from the parcel keeps its default: 0 for the times, false for the flag, and null for the strings
 * and the bundle.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.a.b_2;

public final class EventParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = b_2.b(parcel);
		long startTime = 0;
		long endTime = 0;
		boolean enabled = false;
		String name = null;
		String origin = null;
		String tag = null;
		Bundle params = null;
		String source = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// the low 16 bits of the header are the field id
			switch ((char) header) {
				// These ids match those written by EventParcel.writeToParcel; if an id appears
				// twice, the later value wins.
				case 1:
					startTime = b_2.n(parcel, header);
					break;
				case 2:
					endTime = b_2.n(parcel, header);
					break;
				case 3:
					enabled = b_2.j(parcel, header);
					break;
				case 4:
					name = b_2.e(parcel, header);
					break;
				case 5:
					origin = b_2.e(parcel, header);
					break;
				case 6:
					tag = b_2.e(parcel, header);
					break;
				case 7:
					params = b_2.b(parcel, header);
					break;
				case 8:
					source = b_2.e(parcel, header);
					break;
				default:
					b_2.q(parcel, header);
					break;
			}
		}
		b_2.h(parcel, end);
		return new EventParcel(startTime, endTime, enabled, name, origin, tag, params, source);
	}

	@Override
	public final Object[] newArray(int size) {
		// Returns an array of the given size with every entry null.
		return new EventParcel[size];
	}
}
