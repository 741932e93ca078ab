package com.jalnenor.message;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 名片消息: a user's card sent in a chat; its attrs hold the user (id, name, avatar ...). Message type
 * 4, the number the chat list and the other clients know it by.
 */
@AVIMMessageType(type = AVIMUserCardMessage.MESSAGE_TYPE)
public class AVIMUserCardMessage extends AVIMTextMessage {

    public static final int MESSAGE_TYPE = 4;
}
