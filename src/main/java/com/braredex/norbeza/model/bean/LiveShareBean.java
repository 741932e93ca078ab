package com.braredex.norbeza.model.bean;

/**
 * Holds share fields such as path, description, image, title, icon, link and a jump flag, plus a
 * nested static MinAppExt of price, lease unit, title and top image strings.
 */
public class LiveShareBean {
    public String path;
    public String desc;
    public boolean jump;
    public String imageUrl;
    public String title;
    public String icon;
    public String link;

    public MinAppExt minApp_ext;

    public static class MinAppExt {
        public String min_price;
        public String lease_unit_formated;
        public String title;
        public String top_image;
    }
}
