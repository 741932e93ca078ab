package com.braredex.norbeza.events;

/**
 * description: 发布找室友界面信息保留，但是没有保存
 */

public class UpdateFindRoommateSaveEvent implements IEvent{
}
