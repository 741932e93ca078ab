/*
 * A pay request that inherits the PayActionEvent fields, with payType set to transfereasy.wechat.
 */
package com.braredex.norbeza.events;

public class PayWechatTransfereasyEvent extends PayActionEvent implements IEvent {
    public String payType = "transfereasy.wechat";
}
