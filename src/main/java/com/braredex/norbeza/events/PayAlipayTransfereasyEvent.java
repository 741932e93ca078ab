/*
 * A pay request that inherits the PayActionEvent fields, with payType preset to
 * transfereasy.alipay.
 */
package com.braredex.norbeza.events;

public class PayAlipayTransfereasyEvent extends PayActionEvent implements IEvent {
    public String payType = "transfereasy.alipay";

}
