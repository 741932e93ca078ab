/*
 * Singleton entry point that passes an image URL and a style to OssImageHelper and returns its
 * result.
 */
package com.braredex.norbeza.utils;

/**
 * 图片地址按样式加上 OSS 处理参数，由 OssImageHelper 完成（style 取 OssImageHelper.STYLE_*）。
 */
public class ImageUrlUtils {

    private static final ImageUrlUtils INSTANCE = new ImageUrlUtils();

    private ImageUrlUtils() {
    }

    public static ImageUrlUtils getInstance() {
        return INSTANCE;
    }

    public String getPicUrlString(String url, int style) {
        return OssImageHelper.getInstance().applyStyle(url, style);
    }
}
