/*
 * A data-free event, so subscribers act on its arrival and have nothing to read.
 */
package com.braredex.norbeza.events;

/**
 *     功能描述：取消或确定推荐室友人物
 */

public class CancleFindroommatePhotoEvent implements IEvent {
    public CancleFindroommatePhotoEvent() {
    }
}
