/*
 * Two public fields pair the notice text message with the conversation it belongs to.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 功能：用户被踢出群信息
 */
public class GroupDeleteMemberEvent {
    public AVIMTextMessage message;
    public AVIMConversation conversation;

}
