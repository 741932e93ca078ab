/*
 * An event carrying a groupId string, which its only constructor leaves null.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：刷新室友群列表。
 */

public class RefreshHomeGroup implements IEvent{

    public RefreshHomeGroup() {
    }
    public String groupId;
}
