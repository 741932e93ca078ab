/*
 * Share payload built on UMImage and UMVideo from the Umeng social library. Its text fields start
 * as empty strings instead of null, so they can be joined without null checks, while hid alone
 * starts null.
 */
package com.braredex.norbeza.model.bean;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

public class ShareItem {
    public UMImage umImage;
    /**
     * 小程序图片
     */
    public UMImage miniUmimage;
    public UMVideo umVideo;
    public String title = "";
    public String shareContent = "";
    public String targetUrl = "";
    public String shareType = "0"; // 0：用于帖子，1用于房源；
    public String appletsPath = "";// 微信小程序页面的路径
    /**
     *  房屋价格 + 币种（只适用于房源分享，必须包含）
     */
    public String price  = "";
    /**
     * 房源的租赁类型id
     */
    public String rentType = "";
    public String hid;

}
