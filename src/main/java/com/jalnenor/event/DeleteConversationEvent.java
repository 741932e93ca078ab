/*
 * IEvent carrying, in one public field, the conversation to be deleted.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.braredex.norbeza.events.IEvent;

/**
 * 功能：删除会话
 */
public class DeleteConversationEvent implements IEvent {
    public AVIMConversation conversation;
}
