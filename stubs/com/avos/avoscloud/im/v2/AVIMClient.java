// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMClient: one user's IM client, talking to
// the in-memory IM service of this process. Callbacks are answered before the call returns.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVIMClient {
    private static final Map<String, AVIMClient> clients = new HashMap<>();

    private final String clientId;
    private final Map<String, AVIMConversation> conversations = new HashMap<>();

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            clients.put(clientId, client);
        }
        return client;
    }

    public String getClientId() {
        return clientId;
    }

    public boolean isOpen() {
        return InMemoryIMServer.isOpen(clientId);
    }

    public void open(AVIMClientCallback callback) {
        // Open always succeeds here and only registers the client with the in-memory service. The
        // library's open connects to LeanCloud and can report a failure through the callback.
        InMemoryIMServer.open(this);
        if (callback != null) {
            callback.internalDone(this, null);
        }
    }

    public void close(AVIMClientCallback callback) {
        InMemoryIMServer.close(this);
        if (callback != null) {
            callback.internalDone(this, null);
        }
    }

    /** The conversation of that id as this client sees it (the same object on every call). */
    public synchronized AVIMConversation getConversation(String conversationId) {
        if (conversationId == null) {
            return null;
        }
        AVIMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new AVIMConversation(this, conversationId);
            conversations.put(conversationId, conversation);
        }
        // The copy is refreshed from the in-memory record on every call here. The library's
        // getConversation hands back the object without asking the server, and
        // fetchInfoInBackground loads its data.
        conversation.refresh(InMemoryIMServer.get(conversationId));
        return conversation;
    }

    public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                   AVIMConversationCreatedCallback callback) {
        createConversation(members, name, attributes, false, false, callback);
    }

    public void createConversation(List<String> members, String name, Map<String, Object> attributes, boolean isTransient,
                                   AVIMConversationCreatedCallback callback) {
        createConversation(members, name, attributes, isTransient, false, callback);
    }

    /**
     * Creates a conversation of this client and the members; a unique one is reused when a
     * conversation of exactly these members exists.
     */
    public void createConversation(List<String> members, String name, Map<String, Object> attributes, boolean isTransient,
                                   boolean isUnique, AVIMConversationCreatedCallback callback) {
        if (!isOpen()) {
            if (callback != null) {
                callback.internalDone(null, new AVIMException(AVIMException.OTHER_CAUSE, "client " + clientId + " is not open"));
            }
            return;
        }
        InMemoryIMServer.ConversationRecord record = InMemoryIMServer.create(clientId, members, name, attributes, isTransient, isUnique);
        AVIMConversation conversation = getConversation(record.id);
        if (callback != null) {
            callback.internalDone(conversation, null);
        }
    }
}
