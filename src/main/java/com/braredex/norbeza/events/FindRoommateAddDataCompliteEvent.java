/*
 * An empty event with only a no-argument constructor and no state.
 */
package com.braredex.norbeza.events;

/**
 *  功能描述：可以开始添加相关数据在找室友界面。 有房源、无房源都涉及此事件。
 */

public class FindRoommateAddDataCompliteEvent implements IEvent {

    public FindRoommateAddDataCompliteEvent() {
    }
}
