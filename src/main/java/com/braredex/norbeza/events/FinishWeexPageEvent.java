/*
 * A data-free event with no field to tell receivers which of its uses triggered it.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述： 回退weex页面与 删除群需要返回weex第一个页面时使用事件
 */

public class FinishWeexPageEvent implements IEvent {
    public FinishWeexPageEvent() {
    }
}
