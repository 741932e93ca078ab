/*
 * Holds one photo's link and whether its upload succeeded, which starts as false.
 */
package com.braredex.norbeza.model.bean;

public class PhotoItem2 {
    public String hyperlink;
    public boolean isUploadSuccess=false;
}
