package com.braredex.norbeza.events;

/**
 * description: 更新历史
 */

public class UpdateHistoryEvent implements IEvent {
}
