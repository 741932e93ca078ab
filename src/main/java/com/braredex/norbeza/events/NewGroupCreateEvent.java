/*
 * An event that pairs an AVIMConversation with an AVIMHintMessage; this class does not implement
 * IEvent.
 */
package com.braredex.norbeza.events;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.jalnenor.message.AVIMHintMessage;

/**
 * 新群建立通知
 */
public class NewGroupCreateEvent {
    public AVIMConversation conversation;
    public AVIMHintMessage message;

}
