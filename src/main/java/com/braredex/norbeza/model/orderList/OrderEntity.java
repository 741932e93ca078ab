/*
 * Base type for all orders, where orderType selects the subclass and countdown stays zero unless
 * JSON supplies it.
 */
package com.braredex.norbeza.model.orderList;

public class OrderEntity {

    public int orderType;
    /** 倒计时时间 */
    public long countdown = 0;
}
