/*
 * An event that pairs a conversation id with a Weex JSCallback, which the receiver can invoke to
 * return results to JavaScript.
 */
package com.braredex.norbeza.events;

import com.taobao.weex.bridge.JSCallback;

public class ConversationMsgEvent implements IEvent {
    public String conversationId;
    public JSCallback callback;
}
