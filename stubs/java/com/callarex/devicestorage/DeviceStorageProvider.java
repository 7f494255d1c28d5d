// Stand-in for the device's shared storage as the system folder picker offers it (Android's
// documents provider). Robolectric's resolver calls a provider's 5-argument query, which
// DocumentsProvider makes final, so this is a plain ContentProvider that speaks DocumentsContract's
// URIs over a folder on disk: query for a document and for its children, call for
// android:createDocument / android:deleteDocument (argument and answer in EXTRA_URI), openFile for
// streams. Document ids are absolute paths, so a child's id starts with its parent's.
// Tests and runs register it with Robolectric.buildContentProvider(DeviceStorageProvider.class)
// .create(providerInfo with AUTHORITY) and answer the picker with treeUri(folder).
package com.callarex.devicestorage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

public class DeviceStorageProvider extends ContentProvider {
    public static final String AUTHORITY = "com.callarex.devicestorage.documents";

    /** The tree URI the folder picker answers with when the user picks this folder. */
    public static Uri treeUri(File folder) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder.getAbsolutePath());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        File file = new File(DocumentsContract.getDocumentId(uri));
        if (uri.getPathSegments().size() % 2 == 1) { // .../document/<id>/children
            File[] children = file.listFiles();
            if (children != null) for (File child : children) addRow(cursor, child);
        } else if (file.exists()) {
            addRow(cursor, file);
        }
        return cursor;
    }

    private static void addRow(MatrixCursor cursor, File file) {
        MatrixCursor.RowBuilder row = cursor.newRow();
        row.add(Document.COLUMN_DOCUMENT_ID, file.getAbsolutePath());
        row.add(Document.COLUMN_DISPLAY_NAME, file.getName());
        row.add(Document.COLUMN_MIME_TYPE, mimeType(file));
    }

    private static String mimeType(File file) {
        if (file.isDirectory()) return Document.MIME_TYPE_DIR;
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        File file = new File(DocumentsContract.getDocumentId(uri));
        if ("android:createDocument".equals(method)) {
            File child = new File(file, extras.getString(Document.COLUMN_DISPLAY_NAME));
            boolean made;
            try {
                made = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE)) ? child.mkdir() : child.createNewFile();
            } catch (java.io.IOException e) {
                made = false;
            }
            if (!made) throw new IllegalStateException("Failed to create " + child);
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(uri, child.getAbsolutePath()));
            return out;
        }
        if ("android:deleteDocument".equals(method)) {
            if (!delete(file)) throw new IllegalStateException("Failed to delete " + file);
            return null;
        }
        return super.call(method, arg, extras);
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return file.delete();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return mimeType(new File(DocumentsContract.getDocumentId(uri)));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
