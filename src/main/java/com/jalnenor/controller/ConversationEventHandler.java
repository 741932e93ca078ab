/*
 * Receives conversation events from the IM SDK through a lazily created singleton and turns them
 * into EventBus posts. Membership changes all pass through one helper that wraps the conversation
 * in a ConversationChangeEvent: members joining or leaving, and this client being kicked or
 * invited. A message update starts a message query and posts a RecallMessageEvent only when that
 * query succeeds. Attribute changes run the SDK default and are then only logged.
 */
package com.jalnenor.controller;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.blankj.utilcode.util.LogUtils;
import com.jalnenor.event.ConversationChangeEvent;
import com.jalnenor.event.RecallMessageEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 在 Conversation 相应的事件发生后通过 EventBus 发出会话变更通知
 */
public class ConversationEventHandler extends AVIMConversationEventHandler {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ConversationEventHandler eventHandler;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized ConversationEventHandler getInstance() {
        if (eventHandler == null) {
            eventHandler = new ConversationEventHandler();
        }
        return eventHandler;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private ConversationEventHandler() {
    }

    @Override
    public void onMemberLeft(AVIMClient avimClient, AVIMConversation conversation, List<String> members, String kickedBy) {
        LogUtils.v("onMemberLeft");
        refreshCacheAndNotify(conversation);
    }

    @Override
    public void onMemberJoined(AVIMClient avimClient, AVIMConversation conversation, List<String> members, String invitedBy) {
        LogUtils.v("onMemberJoined");
        refreshCacheAndNotify(conversation);
    }

    /**
     * Only posts a ConversationChangeEvent holding the conversation; no cache is touched here, so
     * subscribers do any refreshing themselves.
     */
    private void refreshCacheAndNotify(AVIMConversation conversation) {
        ConversationChangeEvent conversationChangeEvent = new ConversationChangeEvent(conversation);
        EventBus.getDefault().post(conversationChangeEvent);
    }

    @Override
    public void onKicked(AVIMClient avimClient, AVIMConversation conversation, String kickedBy) {
        LogUtils.v("onKicked");
        refreshCacheAndNotify(conversation);
    }

    @Override
    public void onInvited(AVIMClient avimClient, AVIMConversation conversation, String operator) {
        LogUtils.v("onInvited");
        refreshCacheAndNotify(conversation);
    }

    @Override
    public void onMessageUpdated(AVIMClient avimClient, AVIMConversation conversation, final AVIMMessage message) {
        LogUtils.v("撤回消息通知");
        // The RecallMessageEvent carries the updated message passed to this method, not the query
        // results, and is posted only when queryMessages reports no exception; on failure nothing
        // is posted.
        conversation.queryMessages(new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> avimMessages, AVIMException e) {
                if (e == null) {
                    EventBus.getDefault().post(new RecallMessageEvent(message));
                }
            }
        });

    }

    @Override
    public void onInfoChanged(AVIMClient client, AVIMConversation conversation,
                              JSONObject attr, String operator) {
        // The SDK default runs first, then the conversation id and the changed attributes are
        // logged as JSON.
        super.onInfoChanged(client, conversation, attr, operator);
        LogUtils.v("会话属性变更：" + conversation.getConversationId());
        LogUtils.v("会话属性变更attr：" + attr.toJSONString());
    }
}
