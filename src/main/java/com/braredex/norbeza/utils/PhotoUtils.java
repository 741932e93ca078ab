/*
 * Appends the suffix's value to a plain image URL; a null or empty URL, a null suffix, or a URL
 * already holding '?' comes back unchanged.
 */
package com.braredex.norbeza.utils;

import android.text.TextUtils;

import com.braredex.norbeza.model.bean.PicSuffix;

/**
 * 图片地址加上 OSS 处理后缀（PicSuffix）。已带查询串的地址不再追加。
 */
public class PhotoUtils {

    public static String addPicSuffix(String url, PicSuffix suffix) {
        if (TextUtils.isEmpty(url) || suffix == null || url.contains("?")) {
            return url;
        }
        return url + suffix.getValue();
    }
}
