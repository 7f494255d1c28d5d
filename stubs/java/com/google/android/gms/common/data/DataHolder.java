// Stand-in for Play services' DataHolder: rows of named string columns in CursorWindows (d), with
// the first row of each window (g), the row count (h) and the column index by name (c).
package com.google.android.gms.common.data;

import android.database.CursorIndexOutOfBoundsException;
import android.database.CursorWindow;
import android.os.Bundle;

import java.util.List;

public final class DataHolder {
    public final Bundle c = new Bundle();
    public final CursorWindow[] d;
    public final int[] g = {0};
    public final int h;

    public DataHolder(String[] columns, List<String[]> rows) {
        CursorWindow w = new CursorWindow("DataHolder");
        w.setNumColumns(columns.length);
        for (int i = 0; i < columns.length; i++) c.putInt(columns[i], i);
        for (int r = 0; r < rows.size(); r++) {
            w.allocRow();
            for (int i = 0; i < columns.length; i++) w.putString(rows.get(r)[i], r, i);
        }
        d = new CursorWindow[] {w};
        h = rows.size();
    }

    /** Checks that the column exists and the row is in range. */
    public void X(int row, String column) {
        if (!c.containsKey(column)) throw new IllegalArgumentException("No such column: " + column);
        if (row < 0 || row >= h) throw new CursorIndexOutOfBoundsException(row, h);
    }

    public void close() { for (CursorWindow w : d) w.close(); }
}
