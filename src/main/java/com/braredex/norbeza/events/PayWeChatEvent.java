/*
 * A pay request that inherits the PayActionEvent fields; payType starts as wechat.
 */
package com.braredex.norbeza.events;

public class PayWeChatEvent extends PayActionEvent implements IEvent {
    public String payType = "wechat";
}
