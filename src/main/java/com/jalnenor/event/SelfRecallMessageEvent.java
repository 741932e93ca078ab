package com.jalnenor.event;

import com.braredex.norbeza.events.IEvent;

/**
 * 功能：我撤回消息事件
 */

public class SelfRecallMessageEvent implements IEvent {
}
