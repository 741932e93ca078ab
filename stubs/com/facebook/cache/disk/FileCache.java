// Stand-in for Facebook Fresco's com.facebook.cache.disk.FileCache: a disk cache of fetched image
// bytes, one file per key in its own folder under the app's cache dir.
package com.facebook.cache.disk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This stub is a concrete class keyed by strings. Fresco's FileCache is an interface keyed by
 * CacheKey and implemented by DiskStorageCache.
 */
public class FileCache {

    private final File directory;

    public FileCache(File directory) {
        this.directory = directory;
    }

    /** Bytes the cache holds on disk (0 when it has no folder). */
    public long getSize() {
        long size = 0;
        File[] files = directory == null ? null : directory.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        return size;
    }

    public void clearAll() {
        File[] files = directory == null ? null : directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public byte[] read(String key) {
        File file = fileFor(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public void write(String key, byte[] data) {
        File file = fileFor(key);
        if (file == null) {
            return;
        }
        directory.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            file.delete();
        }
    }

    private File fileFor(String key) {
        return directory == null ? null : new File(directory, Integer.toHexString(key.hashCode()) + ".cnt");
    }
}
