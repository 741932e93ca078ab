/*
 * Pairs the join notice text message with its conversation; callers set both public fields.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 功能：有人加入群聊的事件
 */

public class NewGroupMemberEvent {
  public AVIMTextMessage message;
  public AVIMConversation conversation;

}
