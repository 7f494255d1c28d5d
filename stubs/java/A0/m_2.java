// Stand-in for Play services' A0.m_2: a snapshot metadata reference to one row (b) of a DataHolder (a).
package A0;

import com.google.android.gms.common.data.DataHolder;

public class m_2 {
    public final DataHolder a;
    public final int b;

    public m_2(DataHolder rows, int row) { a = rows; b = row; }
}
