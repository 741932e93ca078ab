/*
 * Adds an image-processing query to a stored image path, either a plain webp conversion or a fill
 * resize followed by webp. A path already carrying "x-oss-process" comes back unchanged, so a
 * second processing instruction is never stacked on it.
 */
package com.braredex.norbeza.utils;

public class OssImageUtils {
    public static String appendWebpFormat(String ossPath) {
        if (ossPath.contains("x-oss-process")) {
            return ossPath;
        }
        StringBuffer sb = new StringBuffer(ossPath);
        sb.append("?x-oss-process=image/format,webp");
        return sb.toString();
    }

    /**
     * Height comes before width in both the signature and the output: appendResize("a.jpg", 200,
     * 100) gives "a.jpg?x-oss-process=image/resize,m_fill,h_200,w_100/format,webp". The "?" is
     * appended as is.
     */
    public static String appendResize(String ossPath, int height, int width) {
        if (ossPath.contains("x-oss-process")) {
            return ossPath;
        }
        StringBuffer sb = new StringBuffer(ossPath);
        sb.append("?x-oss-process=image/resize,m_fill,h_").append(String.valueOf(height))
                .append(",w_").append(String.valueOf(width)).append("/format,webp");
        return sb.toString();
    }

    /** A resized webp thumbnail of the image (see appendResize). */
    public static String getThumbnailUrl(String ossPath, int width, int height) {
        // Takes width before height and swaps them for appendResize.
        return appendResize(ossPath, height, width);
    }
}
