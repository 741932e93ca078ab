/*
 * A payload-free event whose type alone signals its subscribers.
 */
package com.braredex.norbeza.events;

/**
 *     功能描述：找室友编辑与发布完成，刷新首页界面的事件
 */

public class FindRoommateFinishEvent implements IEvent {
    public FindRoommateFinishEvent() {
    }
}
