/*
 * A data-free event whose only member is a public no-argument constructor.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：添加和退出群后需要刷新他人发布的群列表。
 */

public class AddOrExitGroupRefreshEvent implements IEvent{

    public AddOrExitGroupRefreshEvent() {
    }
}
