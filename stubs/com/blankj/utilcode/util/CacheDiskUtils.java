// Stand-in for com.blankj:utilcode's CacheDiskUtils (called members only): a string cache kept on disk,
// one file per key in the app's cache directory under "cacheUtils". It survives restarts until the system
// clears the cache directory.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CacheDiskUtils {
  private static final String DEFAULT_DIR = "cacheUtils";
  private static CacheDiskUtils instance;

  private final File dir;

  private CacheDiskUtils(File dir) {
    this.dir = dir;
  }

  public static CacheDiskUtils getInstance() {
    // The application is asked for outside this class's lock (see SPUtils.getInstance).
    File dir = new File(Utils.getApp().getCacheDir(), DEFAULT_DIR);
    synchronized (CacheDiskUtils.class) {
      if (instance == null || !instance.dir.equals(dir)) {
        instance = new CacheDiskUtils(dir);
      }
      return instance;
    }
  }

  /** Stores value under key; a null value removes the entry. */
  public synchronized void put(String key, String value) {
    File file = fileFor(key);
    if (value == null) {
      file.delete();
      return;
    }
    if (!dir.isDirectory() && !dir.mkdirs()) {
      return;
    }
    File tmp = new File(dir, file.getName() + ".tmp");
    try {
      Files.write(tmp.toPath(), value.getBytes(StandardCharsets.UTF_8));
      if (!tmp.renameTo(file)) {
        file.delete();
        tmp.renameTo(file);
      }
    } catch (IOException e) {
      tmp.delete();
    }
  }

  /** The value stored under key, or null when there is none. */
  public synchronized String getString(String key) {
    File file = fileFor(key);
    if (!file.isFile()) {
      return null;
    }
    try {
      return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    } catch (IOException e) {
      return null;
    }
  }

  private File fileFor(String key) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
      StringBuilder sb = new StringBuilder("cdu_");
      for (byte b : digest) {
        sb.append(String.format("%02x", b));
      }
      return new File(dir, sb.toString());
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
