/*
 * Carries a push message's conversationId, read through the public field or getConversationId.
 */
package com.braredex.norbeza.chatmsgv2.activity;

public class PushMessageBean {

    public String conversationId;

    public String getConversationId() {
        return conversationId;
    }
}
