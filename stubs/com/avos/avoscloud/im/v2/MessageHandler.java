// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.MessageHandler: told about messages arriving
// at a client (and receipts of messages it sent).
package com.avos.avoscloud.im.v2;

public abstract class MessageHandler<T extends AVIMMessage> {
    public abstract void onMessage(T message, AVIMConversation conversation, AVIMClient client);

    public abstract void onMessageReceipt(T message, AVIMConversation conversation, AVIMClient client);
}
