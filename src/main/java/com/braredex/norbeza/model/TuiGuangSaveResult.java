/*
 * Extends BaseData with a type string and a qrImgUrl string.
 */
package com.braredex.norbeza.model;

public class TuiGuangSaveResult extends BaseData {
    public String type;
    public String qrImgUrl;
}
