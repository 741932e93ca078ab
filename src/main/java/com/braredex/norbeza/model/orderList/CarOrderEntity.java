/*
 * Holds one car order that Gson fills from a JSON order item whose orderType is 4. Every field
 * here is a string, including the passenger and baggage counts, amounts and ratios, so callers
 * must parse them before any arithmetic. Fields map by exact key name, so ratio and ratios are
 * read from two different keys. A key that the item lacks leaves its field null.
 */
package com.braredex.norbeza.model.orderList;

/**
 * Extends OrderEntity so the deserializer can put it in the shared orders list, while orderType
 * and countdown come from the parent.
 */
public class CarOrderEntity extends OrderEntity {

    /**
     * 用车信息
     */
    public String carInfo;
    /**
     * 出发地址
     */
    public String depAddress;
    /**
     * 出发时间
     */
    public String carTime;
    /**
     * 航班号
     */
    public String flightNumber;
    /**
     * 成人人数
     */
    public String adultNum;
    /**
     * 儿童人数
     */
    public String childNum;
    /**
     * 行李数
     */
    public String baggageNum;
    /**
     * 目的地地址
     */
    public String arrAddress;
    /**
     * 货币金额
     */
    public String currencyAmount;
    /**
     * 货币代码
     */
    public String currencyCode;
    /**
     * 订单备注
     */
    public String orderRemark;
    /**
     * 是否删除
     */
    public String isDeleted;
    /**
     * 是否支付
     */
    public String isPaied;
    /**
     * 银行订单id
     */
    public String bankorderid;
    /**
     * 手机
     */
    public String mobile;
    /**
     * Kept as a string like the other fields, and Gson copies it from the key wxuin unchanged.
     */
    public String wxuin;
    /**
     * 支付方式
     */
    public String payType;
    /**
     * 支付时间
     */
    public String payTime;
    /**
     * 备注
     */
    public String remark;
    /**
     * 比率
     */
    public String ratio;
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
     * 姓名
     */
    public String name;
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
     * 城市码
     */
    public String cityCode;
    /**
     * 国家码
     */
    public String countryCode;
    /**
     * 比率
     */
    public String ratios;
    /**
     * 类型
     */
    public String type;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 更新时间
     */
    public String updateTime;
}
