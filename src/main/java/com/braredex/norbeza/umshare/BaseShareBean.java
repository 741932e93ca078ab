/*
 * Holds the content of one share: type, title, description, link, path, icon, and mini-app data
 * with its price and image.
 */
package com.braredex.norbeza.umshare;

/**
 * 基类
 */

public class BaseShareBean {
    public String shareType;
    public String title;
    public String desc;
    public String link;
    public String path;
    public String icon;
    public String mini_app_id; // 跳转小程序参数
    public MinAppExt minApp_ext;

    public static class MinAppExt {
        public String title;
        public String min_price;
        public String lease_unit_formated;
        public String top_image;
    }
}
