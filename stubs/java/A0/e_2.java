// Stand-in for Play services' A0.e_2: a reference to one row (b) of a DataHolder (a).
package A0;

import com.google.android.gms.common.data.DataHolder;

public class e_2 {
    public final DataHolder a;
    public final int b;

    public e_2(DataHolder rows, int row) { a = rows; b = row; }
}
