package com.braredex.norbeza.events;

/**
 * 用于 旧客服 新客服 的 未读 点显示
 */

public class CustomerServiceUnreadEvent implements IEvent {
    /**
     * No count is carried, only the fact that unread state changed.
     */
    public CustomerServiceUnreadEvent() {
    }
}
