package com.jalnenor.message;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 提示消息: a centred notice in a chat, not a bubble (a recall, a group-creation invitation list, a
 * refusal update ...); what it says is in its attrs (type, recalledMessage, createdGroupMessage,
 * userId, needUpdate ...). Message type 3, the number the chat list and the other clients know it
 * by.
 */
@AVIMMessageType(type = AVIMHintMessage.MESSAGE_TYPE)
public class AVIMHintMessage extends AVIMTextMessage {

    public static final int MESSAGE_TYPE = 3;
}
