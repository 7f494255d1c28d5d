// Stand-in for Play services' A0.e_2: a reference to one row of a DataHolder (the code makes one
// per listed row and reads nothing from it).
package A0;

import com.google.android.gms.common.data.DataHolder;

public class e_2 {
    public e_2(DataHolder rows, int row) {}
}
