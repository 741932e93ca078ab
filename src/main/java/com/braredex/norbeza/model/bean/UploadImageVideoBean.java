/*
 * Sets up an image, video or file picker: how many items may be added, the size and padding of
 * each item, which media kinds are allowed, video duration limits, a delete tip, an order id and a
 * UI type. list holds the EvaluateFileBean entries, and the three alias strings pair with the
 * three media kinds.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

public class UploadImageVideoBean {

    /**
     * Defaults allow up to 9 items, images only, with uiType 1; video and file must be turned on
     * explicitly.
     */
    public int maxUploadCount=9;//最大可以添加图片/视频的数量
    public int itemWidth;//每一个item（Image/视频)的宽
    public int itemHeight;//每一个item（Image/视频)的高
    public int paddingLeft;
    public int paddingRight;
    public boolean file=false;
    public boolean video=false;
    public boolean image=true;
    public int videoMinDuration;//最小时间限制
    public int videoMaxDuration;//最大时间限制
    public String deleteTip;//删除按钮提示文案
    public String orderId;//order id
    public int uiType=1;
    public List<EvaluateFileBean> list;
    public String photoAlias;
    public String videoAlias;
    public String fileAlias;
    public boolean disableUpload;
}
