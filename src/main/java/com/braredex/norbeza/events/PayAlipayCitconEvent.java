/*
 * A pay request that reuses the PayActionEvent fields, with payType preset to alipay.
 */
package com.braredex.norbeza.events;

//银港
public class PayAlipayCitconEvent extends PayActionEvent implements IEvent {
    public String payType = "alipay";
}
