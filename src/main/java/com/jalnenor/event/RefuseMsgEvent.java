package com.jalnenor.event;

import com.braredex.norbeza.events.IEvent;

/**
 * 功能：消息接受被拒绝
 */
public class RefuseMsgEvent implements IEvent {

}
