// Stand-in for Play services' snapshot metadata buffer: the rows (a); release() frees them.
package E0;

import com.google.android.gms.common.data.DataHolder;

public class d_2 {
    public final DataHolder a;

    public d_2(DataHolder rows) { a = rows; }

    public void release() { if (a != null) a.close(); }
}
