package com.jalnenor.message;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 发现房源消息: a house from the discover pages sent in a chat, shown with the house card; its attrs
 * hold the house. Message type 10, the number the chat list and the other clients know it by.
 */
@AVIMMessageType(type = AVIMDisHouseMessage.MESSAGE_TYPE)
public class AVIMDisHouseMessage extends AVIMTextMessage {

    public static final int MESSAGE_TYPE = 10;
}
