package com.jalnenor.message;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 房源卡片消息: a house the user shares in a chat; its text is the card's summary and its attrs hold the
 * house (id, title, picture, price, type ...). Message type 2, the number the chat list and the
 * other clients know it by.
 */
@AVIMMessageType(type = AVIMHouseMessage.MESSAGE_TYPE)
public class AVIMHouseMessage extends AVIMTextMessage {

    public static final int MESSAGE_TYPE = 2;
}
