/*
 * Contains thin wrappers. Size-limited compression and downloading go to ImageUtils, and the two
 * bmpToByteArray variants encode directly with a fixed format and quality.
 */
package com.braredex.norbeza.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 分享缩略图用的位图转换：压缩成字节数组、从网络取图。
 */
public class BitmapUtil {

    /** 压缩到不超过 maxBytes 字节（先试 PNG，再逐级降低 JPEG 质量）。 */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxBytes) {
        return ImageUtils.compressToSize(bitmap, maxBytes);
    }

    /** PNG 编码；recycle 为 true 时编码后回收原图。 */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            // The bitmap is recycled only after compress has finished; when recycle is true, the
            // caller must not use the bitmap afterwards.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** JPEG 质量 80 编码；recycle 为 true 时编码后回收原图。 */
    public static byte[] bmpToByteArray80(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** 下载并解码网络图片（在后台线程调用）；失败时返回 null。 */
    public static Bitmap decodeUriAsBitmapFromNet(String url) {
        return ImageUtils.downloadBitmap(url);
    }
}
