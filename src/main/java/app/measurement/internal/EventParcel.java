/*
 * Immutable event record that can be passed across binder calls. writeToParcel writes a
 * length-framed block of fields tagged with ids 1 to 8 in a fixed order, and EventParcelCreator
 * reads them back by id. Header ints pack the payload size and the id. Two longs hold start and
 * end times, one int holds the flag, and helpers write the strings and the bundle.
 */
package app.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.a.a_2;
import com.google.android.gms.common.internal.a.b_2;

public final class EventParcel extends a_2 {
	public final static Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
	public final boolean enabled;
	public final long endTime;
	public final String name;
	public final String origin;
	public final Bundle params;
	public final String source;
	public final long startTime;
	public final String tag;

	public EventParcel(long startTime, long endTime, boolean enabled, String name, String origin, String tag, Bundle params,
			String source) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.enabled = enabled;
		this.name = name;
		this.origin = origin;
		this.tag = tag;
		this.params = params;
		this.source = source;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The position returned here is handed to the closing call at the end, which ties the
		// block together.
		int headerStart = b_2.a(parcel);
		// field headers hold the payload size in the high 16 bits and the field id in the low 16 bits
		// 524289 is 8 << 16 | 1: an 8-byte long with field id 1; 524290 likewise tags field 2.
		parcel.writeInt(524289);
		parcel.writeLong(this.startTime);
		parcel.writeInt(524290);
		parcel.writeLong(this.endTime);
		int enabled = this.enabled ? 1 : 0;
		// 262147 is 4 << 16 | 3, a 4-byte int for field id 3; the boolean goes as 1 for true and 0
		// for false.
		parcel.writeInt(262147);
		parcel.writeInt(enabled);
		// Fields 4 to 8 use the same ids that EventParcelCreator switches on, so an id change has
		// to be made in both classes.
		b_2.a(parcel, 4, this.name, false);
		b_2.a(parcel, 5, this.origin, false);
		b_2.a(parcel, 6, this.tag, false);
		b_2.a(parcel, 7, this.params, false);
		b_2.a(parcel, 8, this.source, false);
		b_2.i(parcel, headerStart);
	}
}
