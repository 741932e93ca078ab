/*
 * A payload-free event with a no-argument constructor and no fields.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：刷新我的租约验证列表事件
 */

public class RefreshMyVoucherEvent implements IEvent {
    public RefreshMyVoucherEvent() {
    }
}
