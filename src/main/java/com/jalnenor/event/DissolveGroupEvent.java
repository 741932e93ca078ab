/*
 * Holds a text message and its conversation for a dissolved group.
 */
package com.jalnenor.event;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

public class DissolveGroupEvent {

    public AVIMTextMessage message;
    public AVIMConversation conversation;

}
