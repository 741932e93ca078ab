package com.braredex.norbeza.model.bean;

public class JiPiaoPostEntity {
    public String rcptIsNeed;// //是否需要报销凭证   1需要 0不需要
    public String rcptUserName;//  //报销凭证接收人   如果需要报销凭证时必填
    public String rcptMobile;// //接收人电话        如果需要报销凭证时必填
    public String rcptRegion;// //接收人所在区域     如果需要报销凭证时必填
    public String rcptAddress;//盖章凭证邮寄地址 如果需要报销凭证时必填

    /**
     * rcptIsNeed starts at "0" and every receipt field starts empty, so a new instance has no null
     * fields.
     */
    public JiPiaoPostEntity() {
        this.rcptIsNeed = "0";
        this.rcptUserName = "";
        this.rcptMobile = "";
        this.rcptRegion = "";
        this.rcptAddress = "";
    }
}
