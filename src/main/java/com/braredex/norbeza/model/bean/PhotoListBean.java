/*
 * Holds two image-list strings and three flags, fromStepList, isEdit and fromSublet, all false by
 * default.
 */
package com.braredex.norbeza.model.bean;

public class PhotoListBean {
    public String headImglist;
    public String relativeImgList;
    public boolean fromStepList=false;
    public boolean isEdit=false;
    public boolean fromSublet = false;
}
