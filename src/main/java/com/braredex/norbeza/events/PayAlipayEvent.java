/*
 * A pay request that inherits the PayActionEvent fields; payType starts as alipay.
 */
package com.braredex.norbeza.events;

public class PayAlipayEvent extends PayActionEvent implements IEvent {
    public String payType = "alipay";
}
