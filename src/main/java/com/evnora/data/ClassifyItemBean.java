/*
 * Holds one media category: its name and path, its items, and counts of all items and of selected
 * ones.
 */
package com.evnora.data;

import java.util.List;

public class ClassifyItemBean {
    public String  name;          //分类名称
    public String  path;          //分类路径
    public int     selectNum;     //分类中选中的数量
    public int     total;         //分类中图片总数
    public List<MediaItem> list; //分类中存放的图片集合
}
