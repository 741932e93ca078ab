/*
 * Holds a list of images, an index, a ref and share info; sharing is on by default.
 */
package com.braredex.norbeza.model;

import java.util.ArrayList;
import java.util.Map;

public class ImageResult {
    public ArrayList<Object> images;
    public int index;
    public String ref;
    public boolean showShare = true;
    public Map<String, Object> share_info;
}
