/*
 * A payload-free event defined by its type and its empty constructor alone.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：创建群成功后刷新已经创建的群列表
 */

public class GroupsFreshEvent implements IEvent {
    public GroupsFreshEvent() {
    }
}
