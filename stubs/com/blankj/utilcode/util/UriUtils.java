// Stand-in for com.blankj:utilcode's UriUtils (called members only).
package com.blankj.utilcode.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class UriUtils {
  private UriUtils() {
  }

  /**
   * The local file behind uri: the path of a file:// uri, or the data column a content provider reports;
   * null when there is none.
   */
  public static File uri2File(Uri uri) {
    if (uri == null) {
      return null;
    }
    String scheme = uri.getScheme();
    if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
      return uri.getPath() == null ? null : new File(uri.getPath());
    }
    if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
      return null;
    }
    String[] projection = {MediaStore.MediaColumns.DATA};
    try (Cursor cursor = Utils.getApp().getContentResolver().query(uri, projection, null, null, null)) {
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
      String path = index == -1 ? null : cursor.getString(index);
      return path == null ? null : new File(path);
    } catch (RuntimeException e) {
      return null;
    }
  }
}
