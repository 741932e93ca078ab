/*
 * Hands saving to ImageUtils.saveBitmap with its last flag set to true. Prefix detection uses one
 * precompiled pattern anchored at the start of the string.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 保存图片到相册，识别 base64 图片地址。
 */
public class BitmapUtils {

    /**
     * Matches only at position 0: a subtype of letters, digits, dots, plus or minus signs, then
     * ";base64,". For example, "data:image/svg+xml;base64," matches.
     */
    private static final Pattern BASE64_PREFIX = Pattern.compile("^data:image/[a-zA-Z0-9.+-]+;base64,");

    /** 保存到相册（应用的图片目录并登记到媒体库），成功后提示。 */
    public static void saveToAlbumFolder(Bitmap bitmap, String fileName, Context context) {
        ImageUtils.saveBitmap(bitmap, fileName, context, true);
    }

    /** base64 图片地址的前缀（如 "data:image/png;base64,"）；不是 base64 图片时返回 ""。 */
    public static String getBase64ImagePrefix(String url) {
        if (url == null) {
            return "";
        }
        Matcher m = BASE64_PREFIX.matcher(url);
        return m.find() ? m.group() : "";
    }
}
