/*
 * A payload-free event with a single public no-argument constructor.
 */
package com.braredex.norbeza.events;

/**
 *     功能描述：编辑找室友成功，发送更新事件，更新首页找室友界面
 */

public class EditFindRoommateSuccessEvent implements IEvent {
    public EditFindRoommateSuccessEvent() {
    }
}
