// Stand-in for com.blankj:utilcode's FileUtils (called members only).
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
  private FileUtils() {
  }

  /** Deletes the file, or the directory with everything in it. True when nothing is left (or nothing was there). */
  public static boolean delete(File file) {
    if (file == null) {
      return false;
    }
    if (file.isDirectory()) {
      return deleteAllInDir(file) && file.delete();
    }
    return !file.exists() || file.delete();
  }

  /** Deletes everything inside dir and keeps dir itself. True when dir is now empty (or does not exist). */
  public static boolean deleteAllInDir(File dir) {
    if (dir == null) {
      return false;
    }
    if (!dir.exists()) {
      return true;
    }
    if (!dir.isDirectory()) {
      return false;
    }
    File[] files = dir.listFiles();
    if (files != null) {
      for (File f : files) {
        if (!delete(f)) {
          return false;
        }
      }
    }
    return true;
  }

  /** The extension of the file's name without the dot, or "" when it has none. */
  public static String getFileExtension(File file) {
    if (file == null) {
      return "";
    }
    String name = file.getName();
    int dot = name.lastIndexOf('.');
    return dot == -1 ? "" : name.substring(dot + 1);
  }
}
