/*
 * Serves files under the app's internal files directory to other components as read-only
 * descriptors. openFile maps the URI path onto that directory, resolves it to a canonical path and
 * refuses anything outside it. Every other operation (query, insert, update, delete, getType)
 * throws UnsupportedOperationException.
 */
package com.braredex.norbeza;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class LocalFileContentProvider  extends ContentProvider {

    /**
     * Opens a file from the app's files directory for reading.
     */
        @Override
        public ParcelFileDescriptor openFile(Uri uri, String s){
            // A URI path of "/img/a.png" gives filesDir + "//img/a.png". The canonical path below
            // resolves the doubled slash and any ".." segments.
            String filePath = getContext().getFilesDir().getAbsolutePath() + "/" + uri.getPath();
            File file = new File(filePath);
            ParcelFileDescriptor pfd = null;
            // Appending the separator means the files directory itself does not pass the check. A
            // sibling whose name starts with the same characters does not pass either.
            try {
                // refuse paths that leave the files directory
                if (!file.getCanonicalPath().startsWith(getContext().getFilesDir().getCanonicalPath() + File.separator)) {
                    return null;
                }
                // The mode argument s is ignored, so the descriptor is always read-only. A missing
                // file makes open throw FileNotFoundException, which is caught below, so null is
                // returned.
                pfd = ParcelFileDescriptor.open(file,
                        ParcelFileDescriptor.MODE_READ_ONLY);
            }
            catch (IOException e) {
            }
            return pfd;
        }

        @Override
        public int delete(Uri uri, String s, String[] strings) {
            throw new UnsupportedOperationException("Not supported by this provider");
        }

        @Override
        public String getType(Uri uri) {
            throw new UnsupportedOperationException("Not supported by this provider");
        }

        @Override
        public Uri insert(Uri uri, ContentValues contentvalues) {
            throw new UnsupportedOperationException("Not supported by this provider");
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection,
                            String[] selectionArgs, String sortOrder) {
            throw new UnsupportedOperationException("Not supported by this provider");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            throw new UnsupportedOperationException("Not supported by this provider");
        }

}
