/*
 * A field-less event that carries no photo index or path.
 */
package com.braredex.norbeza.events;

/**
 * 找室友里删除图片事件
 */
public class FindRoommateDeletePhotoEvent implements IEvent {
    public FindRoommateDeletePhotoEvent() {
    }
}
