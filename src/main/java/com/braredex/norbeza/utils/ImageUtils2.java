/*
 * Turns a picked image's Uri into a file path and reads a file fully into memory; both methods
 * return null instead of throwing when something is missing.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 选图结果的处理：Uri 转文件路径，读文件内容。
 */
public class ImageUtils2 {

    /** 图片 Uri 对应的文件路径；取不到时返回 null。 */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file: Uris already carry the path; other schemes, such as content:, are resolved through
        // FileUtils2.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return FileUtils2.getRealPathFromUri(context, uri);
    }

    /** 文件的全部字节；读不到时返回 null。 */
    public static byte[] readFileBytes(String filePath) {
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        // A path that does not exist and a path to a directory both give null here.
        if (!file.isFile()) {
            return null;
        }
        // try-with-resources closes the stream even when reading fails.
        try (FileInputStream in = new FileInputStream(file)) {
            return ImageUtils.readStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
