// Stand-in for the Aliyun SDK's com.aliyun.common.utils.BitmapUtil: writes a Bitmap to a file in
// the given format ("jpg"/"jpeg", "png" or "webp").
package com.aliyun.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static void generateFileFromBitmap(Bitmap bitmap, String path, String format) throws IOException {
        if (bitmap == null) {
            throw new IOException("no bitmap to write");
        }
        String f = format == null ? "jpg" : format.toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat compressFormat = f.equals("png") ? Bitmap.CompressFormat.PNG
                : f.equals("webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(compressFormat, 100, out)) {
                throw new IOException("cannot encode the bitmap as " + f);
            }
        }
    }
}
