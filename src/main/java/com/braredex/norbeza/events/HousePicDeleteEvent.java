/*
 * A field-less event that carries no index of which picture to remove.
 */
package com.braredex.norbeza.events;

/**
 * 房源里删除图片事件
 */
public class HousePicDeleteEvent implements IEvent {
    public HousePicDeleteEvent() {
    }
}
