/*
 * Turns a Uri into a local file path: file: URIs give their own path, while content: URIs are
 * copied into the app cache directory under the provider's display name and the copy's path is
 * returned. Any other scheme, a null Uri or a query with no rows yields null.
 */
package com.braredex.norbeza.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileUtils {
  private static File createCacheFile(Context context, String name) throws IOException {
    File cacheDir = context.getCacheDir();
    // keep only the last path segment so the file stays inside the cache dir
    File cacheFile = new File(cacheDir, new File(name).getName());
    // createNewFile leaves an existing file in place and FileOutputStream later truncates it, so
    // two URIs with the same display name share one cache file and the last copy wins.
    cacheFile.createNewFile();
    return cacheFile;
  }

  public static String getFilePathFromUri(Context context, Uri uri) {
    String path = null;
    if (uri != null) {
      if (isContentUri(uri)) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
          cursor = contentResolver.query(uri, null, null, null, null);
          if (cursor != null && cursor.moveToFirst()) {
            String displayName =
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
            // The stream is opened only once a row is found; copyStream closes it.
            InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream != null) {
              File cacheFile = createCacheFile(context, displayName);
              if (cacheFile != null) {
                path = cacheFile.getAbsolutePath();
                copyStream(inputStream, cacheFile);
              }
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }
      } else if (isFileUri(uri)) {
        // file: URIs need no copy; their path component is already a filesystem path.
        path = uri.getPath();
      }
    }
    return path;
  }

  private static boolean isContentUri(Uri uri) {
    return ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme());
  }

  private static boolean isFileUri(Uri uri) {
    return ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme());
  }

  /**
   * Reads until read returns 0 or -1, then closes both streams, so the caller's input stream is
   * consumed and closed.
   */
  private static void copyStream(InputStream inputStream, File dest) throws IOException {
    OutputStream outputStream = new FileOutputStream(dest);
    byte[] buff = new byte[1024];
    int len;
    while ((len = inputStream.read(buff)) > 0) {
      outputStream.write(buff, 0, len);
    }

    outputStream.close();
    inputStream.close();
  }
}
