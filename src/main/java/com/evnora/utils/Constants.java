/*
 * Holds the recording time limits as mutable statics, each stored twice, in seconds and in
 * milliseconds, so code that changes one must change its pair as well. SDCardConstants builds the
 * directory recordings are written to.
 */
package com.evnora.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 短视频录制的参数（由录制入口按服务端配置设定）和文件目录。
 */
public class Constants {

    /** 最长录制时间，秒 */
    public static long RECORD_MAX_TIME = 15;
    /** 最长录制时间，毫秒 */
    public static int RECORD_MAX_TIME_MILI = 15 * 1000;
    /** 最短录制时间，秒 */
    public static long RECORD_MIN_TIME = 2;
    /** 最短录制时间，毫秒 */
    public static int RECORD_MIN_TIME_MILI = 2 * 1000;

    public static class SDCardConstants {

        /** 拍摄文件的目录（应用私有的媒体目录，以分隔符结尾），不存在时创建。 */
        public static String getDir(Context context) {
            File base = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (base == null) {
                // Falls back to internal storage when the external files directory is unavailable,
                // keeping the same Movies folder name.
                base = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
            }
            File dir = new File(base, "record");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The trailing separator lets callers append a file name directly.
            return dir.getAbsolutePath() + File.separator;
        }
    }
}
