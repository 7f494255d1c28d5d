// Stand-in for Play services' A0.m_2: a snapshot metadata reference to one row of a DataHolder (the
// code makes one per listed row and reads nothing from it).
package A0;

import com.google.android.gms.common.data.DataHolder;

public class m_2 {
    public m_2(DataHolder rows, int row) {}
}
