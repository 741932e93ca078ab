/*
 * Holds one insurance order that Gson fills from a JSON order item whose orderType is 2, with the
 * insured passengers as a nested list. Every field maps by its exact key name and stays null when
 * the key is absent. Amounts, counts and dates are kept as strings, so callers parse them before
 * using them in arithmetic or comparisons. The ratio and ratios keys are read separately.
 */
package com.braredex.norbeza.model.orderList;

import java.util.List;

public class InsuranceOrderEntity extends OrderEntity {

    /**
     * 机票订单id
     */
    public String ticketOrderId;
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
     * 保险比率
     */
    public String ratios;
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String body;
    /**
     * 总价
     */
    public String totalPrice;
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 顾客id
     */
    public String custId;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 更新时间
     */
    public String updateTime;
    /**
     * 乘机人信息
     */
    public List<PassengersEntity> passengers;

    /**
     * One entry of passengers, which Gson builds from each array element because the list declares
     * this element type. Insurance type, count, number and start date are held per passenger and
     * not per order.
     */
    public static class PassengersEntity{
        public String birthday;
        /**
         * 证件类型
         */
        public String cardType;
        /**
         * 证件号码
         */
        public String cardNum;
        public String surname;
        /**
         * passId, orderId and id are separate keys, and this orderId is filled only from the
         * passenger object, apart from the outer order's orderId.
         */
        public String passId;
        public String orderId;
        public String gender;
        public String id;
        public String mobile;
        /**
         * 保险类型
         */
        public String insuranceType;
        /**
         * 保险份数
         */
        public String insuranceNum;
        public String createTime;
        public String updateTime;
        /**
         * 保险编号
         */
        public String insuranceNo;
        /**
         * 保险生效时间
         */
        public String insuranceStartDate;
        public String givenname;
    }
}
