package com.braredex.norbeza.model.bean;

/**
 * Describes one styled text fragment through action, text, font, color, width, alignment, line
 * count, decoration, content and URL fields.
 */
public class LinkTextBean {
    public String action;
    public String text;
    public String fontSize;
    public String color;
    public int fontWeight;
    public int androidWidth;
    public String textAlign;
    public int lines;
    public String textDecoration;
    public String content; // label 的内容
    public String url;
    /**
     * isClick starts true unless it is assigned otherwise.
     */
    public boolean isClick = true;

    public Extra extra;

    public static class Extra {
        /**
         * url starts as an empty string rather than null.
         */
        public String url = "";
    }
}
