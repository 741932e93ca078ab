/*
 * An event with no payload, so any receiver must get updated data from somewhere else.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：进入具体相关发布话题的点赞后更新。
 */

public class DiaryDetailUpdateEvent implements IEvent{

    public DiaryDetailUpdateEvent() {
    }
}
