// Stand-in for the document-tree library's query helper: one column of one document, read through
// the content resolver.
package R;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ContentQueryHelper {
    /** The column's value for the document, or null when the document or the value is missing. */
    public static String queryString(Context context, Uri uri, String column) {
        try (Cursor c = context.getContentResolver().query(uri, new String[] {column}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) return c.getString(0);
        } catch (Exception e) {
            // A document that can't be queried has no value.
        }
        return null;
    }
}
