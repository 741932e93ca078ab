/*
 * Holds one visa order that Gson fills from a JSON order item whose orderType is 5, with the
 * country's details in a nested visaCountryInfo object. Fields map by exact key name, so country
 * and countryName, and likewise ratio and ratios, come from different keys and are never merged.
 * An absent key leaves its field null, and money and time values arrive as strings that callers
 * must parse.
 */
package com.braredex.norbeza.model.orderList;

public class VisaOrderEntity extends OrderEntity {

    /**
     * 国家名称
     */
    public String countryName;
    /**
     * 签证类型
     */
    public String visaType;
    /**
     * 领区
     */
    public String area;
    /**
     * 管理周期
     */
    public String managementCycle;
    /**
     * 地址
     */
    public String address;
    /**
     * 联系人手机
     */
    public String contactMobile;
    /**
     * 收件人手机
     */
    public String addresseeMobile;
    /**
     * 收件人
     */
    public String addressee;
    /**
     * 联系人邮箱
     */
    public String contactEmail;
    /**
     * 货币金额
     */
    public String currencyAmount;
    /**
     * 货币代码
     */
    public String currencyCode;
    /**
     * 是否删除
     */
    public String isDeleted;
    /**
     * 是否支付
     */
    public String isPaied;
    /**
     * 付款订单id
     */
    public String bankorderid;
    /**
     * 支付方式
     */
    public String payType;
    /**
     * 支付时间
     */
    public String payTime;
    /**
     * 比率
     */
    public String ratio;
    /**
     * 比例
     */
    public String ratios;
    /**
     * 总价
     */
    public String totalPrice;
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String body;
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 顾客id
     */
    public String custId;
    /**
     * 地区码
     */
    public String distCode;
    /**
     * 国家码
     */
    public String country;
    /**
     * 更新时间
     */
    public String updateTime;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 签证国家信息
     */
    public VisaCountryInfoEntity visaCountryInfo;

    /**
     * Filled from the nested visaCountryInfo object, where every value, price and stayDays
     * included, is a string, and the whole object is null when the key is missing.
     */
    public static class VisaCountryInfoEntity{
        public String countryEn;
        public String countryZh;
        public String travel;
        public String business;
        public String relative;
        public String enterTimes;
        public String expired;
        public String stayDays;
        public String price;
    }
}
