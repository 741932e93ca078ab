package com.jalnenor.message;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

/**
 * 找室友房源消息: a roommate post sent in a chat; its attrs hold the post (roommate_type, title, picture
 * ...). Message type 5, the number the chat list and the other clients know it by.
 */
@AVIMMessageType(type = AVIMFindRoommateHouseMessage.MESSAGE_TYPE)
public class AVIMFindRoommateHouseMessage extends AVIMTextMessage {

    public static final int MESSAGE_TYPE = 5;
}
