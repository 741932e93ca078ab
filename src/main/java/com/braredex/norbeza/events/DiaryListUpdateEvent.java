/*
 * A payload-free event, so only its arrival carries meaning to subscribers.
 */
package com.braredex.norbeza.events;

/**
 * 功能描述：发表评论后，刷新话题列表评论数量。
 */

public class DiaryListUpdateEvent implements IEvent{

    public DiaryListUpdateEvent() {
    }
}
