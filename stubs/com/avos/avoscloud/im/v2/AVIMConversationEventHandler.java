// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMConversationEventHandler: told about
// membership and conversation changes seen by a client.
package com.avos.avoscloud.im.v2;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public abstract class AVIMConversationEventHandler {
    public abstract void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String kickedBy);

    public abstract void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members, String invitedBy);

    public abstract void onKicked(AVIMClient client, AVIMConversation conversation, String kickedBy);

    public abstract void onInvited(AVIMClient client, AVIMConversation conversation, String operator);

    public void onMessageUpdated(AVIMClient client, AVIMConversation conversation, AVIMMessage message) {
    }

    public void onMessageRecalled(AVIMClient client, AVIMConversation conversation, AVIMMessage message) {
    }

    public void onInfoChanged(AVIMClient client, AVIMConversation conversation, JSONObject attr, String operator) {
    }
}
