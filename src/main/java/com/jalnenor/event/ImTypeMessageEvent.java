/*
 * IEvent with no constructor: callers fill its two public fields, a typed message and its
 * conversation.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.braredex.norbeza.events.IEvent;

public class ImTypeMessageEvent implements IEvent {
    public AVIMTypedMessage message;
    public AVIMConversation conversation;

}
