/*
 * Holds one flight ticket order that Gson fills from a JSON order item whose orderType is 1.
 * Besides the payment, contact and supplier fields, it nests a flight object and a passenger list,
 * which Gson builds from their declared types. Scalar values are strings apart from orderStatus,
 * and any key that is absent leaves its field at null or zero.
 */
package com.braredex.norbeza.model.orderList;

import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;

import java.util.List;

public class TicketOrderEntity extends OrderEntity {

    /**
     * ticketStatus is a string while orderStatus is an int, and each is filled from its own key,
     * so orderStatus reads 0 when its key is missing.
     */
    public String ticketStatus;

    /**
     * 电子邮箱
     */
    public String email;
    /**
     * 地址
     */
    public String address;
    /**
     * 航班id
     */
    public String flightId;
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
     * 手机
     */
    public String mobile;
    /**
     * 姓名
     */
    public String name;
    /**
     * 邮政编号
     */
    public String postcode;
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 顾客id
     */
    public String custId;
    /**
     * 航班供应商订单号
     */
    public String supplierOrderNo;
    /**
     * 航班供应商会话id
     */
    public String supplierSessionId;
    /**
     * 航班供应商pnr代码
     */
    public String supplierPnrCode;
    /**
     * 航班供应商总价
     */
    public String supplierTotalPrice;
    /**
     * 航班供应商已支付
     */
    public String supplierPaied;

    public int orderStatus;

    /**
     * Built from the nested flight object, and it stays null when the item has no flight key.
     */
    public FlightEntity flight;

    /**
     * Gson makes each element a JiPiaoChengkeEntity from the generic type, and a missing
     * passengers key leaves the list null rather than empty.
     */
    public List<JiPiaoChengkeEntity> passengers;
    /**
     * 创建时间
     */
    public String createTime;
    /**
     * 更新时间
     */
    public String updateTime;
}
