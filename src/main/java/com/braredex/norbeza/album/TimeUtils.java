/*
 * Formats millisecond timestamps into date strings. A helper reads a file's last-modified time and
 * falls back to a fixed date string when the file is missing.
 */
package com.braredex.norbeza.album;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 时间格式化
     * @param timeMillis 时间（毫秒）
     * @param pattern 格式化格式
     * ——如：yyyy-MM-dd HH:mm 代表 年-月-日 时：分
     * @return 格式化后的时间
     */
    public static String timeFormat(long timeMillis, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date(timeMillis));
    }

    public static String formatPhotoDate(long lastModified) {
        return timeFormat(lastModified, "yyyy-MM-dd");
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        // A missing path yields "1970-01-01" instead of an exception, so callers get a yyyy-MM-dd
        // string either way.
        if (file.exists()) {
            return formatPhotoDate(file.lastModified());
        }
        return "1970-01-01";
    }
}
