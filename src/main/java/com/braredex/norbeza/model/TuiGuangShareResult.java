/*
 * Extends BaseData with share text, icon and link strings plus a type.
 */
package com.braredex.norbeza.model;

public class TuiGuangShareResult extends BaseData {
    public String type;// 1文字   2 图片
    public String title;
    public String desc;
    public String icon;
    public String link;
}
