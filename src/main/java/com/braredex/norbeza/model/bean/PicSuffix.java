/*
 * Query strings appended to an image URL: one resizes to 320 by 180 in fill mode, the other fits
 * within 80 by 80, and both convert to WebP.
 */
package com.braredex.norbeza.model.bean;

/**
 * 图片的后缀类
 */

public enum PicSuffix {
    //后缀一： 想要共享视频中的图片后缀
    VideoPic("?x-oss-process=image/resize,m_fill,w_320,h_180/format,webp"),

    //分享帖子
    ShareVideo("?x-oss-process=image/resize,m_mfit,w_80,h_80,limit_0/format,webp");

    public static final String TYPE_KEY = "type";

    String value;

    PicSuffix(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
