/*
 * A data-free event, so no message content travels with it.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：取得最新客服消息后点亮我的按钮提示。
 */

public class RefreshConsultMsgEvent implements IEvent {
    public RefreshConsultMsgEvent() {
    }
}
