/*
 * Carries what is shared through the Umeng SDK: text, target URL, image, video, mini-app path and
 * listing price. Strings default to empty and shareType to "0".
 */
package com.braredex.norbeza.umshare;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

public class ShareItem {
    public String title = "";
    public String shareContent = "";
    public String targetUrl = "";
    public UMImage miniUmimage;
    public UMImage umImage;
    public UMVideo umVideo;
    public String shareType = "0";
    public String appletsPath = "";
    public String price = "";
    public String rentType = "";
    public String hid;


}
