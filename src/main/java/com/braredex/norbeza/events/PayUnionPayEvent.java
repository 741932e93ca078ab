/*
 * A pay request that inherits the PayActionEvent fields; payType starts as unionpay.
 */
package com.braredex.norbeza.events;

public class PayUnionPayEvent extends PayActionEvent implements IEvent {
    public String payType = "unionpay";
}
