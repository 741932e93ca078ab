/*
 * Copies picked media from a content URI into a photo_picker folder under the app cache directory,
 * and deletes that folder on request. Each copy is named with a random UUID plus an extension
 * taken from the MIME type. Failures are logged: copying then returns null, and clearing does
 * nothing further.
 */
package app.photopicker;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class PhotoPickerFileUtils {

    private static final String TAG = "PhotoPickerFileUtils";
    /**
     * Both copyToCache and clearCache resolve this same subfolder, so clearing removes every copy
     * made so far.
     */
    private static final String CACHE_DIR_NAME = "photo_picker";

    /**
     * Returns the copy's absolute path, or null when the resolver opens no stream or any step
     * throws. For example, mimeType image/jpeg yields a name made of a UUID followed by .jpeg.
     */
    public static String copyToCache(Context context, Uri uri, String mimeType) {
        try {
            File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            String extension = getExtensionFromMimeType(mimeType);
            // A fresh UUID per call keeps repeated picks of the same item from overwriting one
            // another.
            String fileName = UUID.randomUUID().toString() + extension;
            File outputFile = new File(cacheDir, fileName);

            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // This return happens before the output file is opened, so no empty file is left
            // behind.
            if (inputStream == null) return null;

            OutputStream outputStream = new FileOutputStream(outputFile);
            byte[] buffer = new byte[8192];
            int bytesRead;
            // Only bytesRead bytes are written on each pass, so a final short read of, say, 100
            // bytes does not append stale buffer contents.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }

            inputStream.close();
            // The output is closed before its path is returned, so the file is fully written by
            // the time the caller reads it.
            outputStream.close();

            return outputFile.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "Failed to copy file: " + e.getMessage(), e);
            return null;
        }
    }

    public static void clearCache(Context context) {
        try {
            File cacheDir = new File(context.getCacheDir(), CACHE_DIR_NAME);
            if (cacheDir.exists()) {
                deleteRecursively(cacheDir);
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to clear cache: " + e.getMessage(), e);
        }
    }

    /**
     * Works depth first: children are deleted before their directory because File.delete does not
     * remove a non-empty directory. A null listFiles result skips the children, and delete results
     * are not checked.
     */
    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    private static String getExtensionFromMimeType(String mimeType) {
        if (mimeType == null) return "";
        if (mimeType.startsWith("image/")) {
            // Both prefixes are six characters long, so substring(6) keeps the subtype: video/mp4
            // gives .mp4, while other or null types give an empty extension.
            return "." + mimeType.substring(6);
        } else if (mimeType.startsWith("video/")) {
            return "." + mimeType.substring(6);
        }
        return "";
    }
}
