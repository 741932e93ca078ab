package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.braredex.norbeza.events.IEvent;

/**
 * A conversation's members or state changed (joined, left, kicked, invited ...); subscribers
 * refresh what they show of it.
 */
public class ConversationChangeEvent implements IEvent {

    public final AVIMConversation conversation;

    public ConversationChangeEvent(AVIMConversation conversation) {
        this.conversation = conversation;
    }
}
