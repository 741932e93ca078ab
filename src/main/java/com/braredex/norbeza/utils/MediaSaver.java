/*
 * Copies an image file into the shared Pictures collection. It first inserts a MediaStore row and
 * then streams the file into that row; if copying throws, it deletes the row again so no empty
 * entry is left behind.
 */
package com.braredex.norbeza.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把已保存的图片文件复制进系统相册（MediaStore 的 Pictures 目录）。
 */
public class MediaSaver {

    /** 成功时返回相册里的 Uri，失败时返回 null。 */
    public static Uri saveImage(Context context, File file) {
        if (context == null || file == null || !file.isFile()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // The MIME type is always recorded as JPEG, whatever format the file actually has.
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri);
             InputStream in = new FileInputStream(file)) {
            if (out == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies the file in 8 KB chunks until read reports the end of the stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return uri;
        } catch (IOException e) {
            e.printStackTrace();
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
    }
}
