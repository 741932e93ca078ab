/*
 * Plain record of a photo's id, link and locations; toString prints every field, showing an unset
 * String as 'null' inside quotes.
 */
package com.braredex.norbeza.model.bean;

public class PhotoItem {

    public int id;
    public String hyperlink;
    public String url;
    public String path;

    @Override
    public String toString() {
        return "PhotoItem{" +
                "id=" + id +
                ", hyperlink='" + hyperlink + '\'' +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
