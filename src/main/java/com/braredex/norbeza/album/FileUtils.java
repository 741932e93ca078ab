/*
 * Builds a JPEG file path named from the current time, without creating the file on disk. The path
 * goes in the shared Pictures directory when external storage is mounted, and in the app's private
 * cache directory otherwise.
 */
package com.braredex.norbeza.album;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static File createTmpFile(Context context) {
        // 判断有没有sd卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The timestamp pattern stops at seconds, so two calls within the same second return
            // the same path. Both branches build the name the same way and differ only in the
            // parent directory.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageName = "multi_image_" + timeStamp + "";
            return new File(pictures, imageName + ".jpg");
        } else {
            File cacheDir = context.getCacheDir();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageName = "multi_image_" + timeStamp + "";
            return new File(cacheDir, imageName + ".jpg");
        }
    }
}
