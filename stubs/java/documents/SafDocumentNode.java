// Stand-in for the document-tree library's node over the Storage Access Framework: a document URI
// (built on a tree URI) read through DocumentsContract and the content resolver.
package documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import R.ContentQueryHelper;

import java.util.ArrayList;

public class SafDocumentNode extends DocumentNode {
    public final Context context;
    public final Uri uri;

    public SafDocumentNode(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /** The children of this tree document; none when it is not a directory or can't be read. */
    @Override
    public DocumentNode[] listChildren() {
        ArrayList<DocumentNode> list = new ArrayList<>();
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri));
        try (Cursor c = context.getContentResolver().query(children,
                new String[] {DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                list.add(new SafDocumentNode(context, DocumentsContract.buildDocumentUriUsingTree(uri, c.getString(0))));
            }
        } catch (Exception e) {
            // An unreadable document has no children.
        }
        return list.toArray(new DocumentNode[0]);
    }

    @Override
    public boolean isDirectory() {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(
                ContentQueryHelper.queryString(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE));
    }
}
