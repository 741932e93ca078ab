/*
 * Holds one baggage order that Gson fills from a JSON order item whose orderType is 3. Each public
 * field takes the JSON key with exactly the same name, and every value is kept as a string. A key
 * that the item lacks leaves its field null, so callers check before use and parse dates or
 * weights themselves.
 */
package com.braredex.norbeza.model.orderList;

public class BaggageOrderEntity extends OrderEntity {

    /**
     * 发货人jdgj
     */
    public String fhrJdgj;
    /**
     * 发货人城市code
     */
    public String fhrCity;
    /**
     * 发货人省
     */
    public String fhrSheng;
    /**
     * 发货人电话
     */
    public String fhrDh;
    /**
     * 发货人姓名
     */
    public String fhrXm;
    /**
     * 发货人邮箱
     */
    public String fhrEamil;
    /**
     * 发货人发货时间
     */
    public String fhrYjqjsj;
    /**
     * 发货人物品类型
     */
    public String fhrWplx;
    /**
     * 发货人地址
     */
    public String fhrFhrAddress;
    /**
     * 发货人货物名称
     */
    public String fhrHwxxPm;
    /**
     * 发货人预计重量
     */
    public String fhrYjzl;

    public String status;
    public String dingdan;
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 顾客id
     */
    public String custId;
    public String ddlx;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 更新时间
     */
    public String updateTime;

    /**
     * 机票订单列表（airticket 接口）中行李订单的字段：出发/到达城市中文名、预计送达日期、联系人姓名、电话、邮箱
     */
    public String fromCityNameZh;
    /**
     * toCityNameZh through email belong to the group described above fromCityNameZh, since that
     * one doc comment covers all six fields.
     */
    public String toCityNameZh;
    public String deliveryDate;
    public String name;
    public String mobile;
    public String email;
}
