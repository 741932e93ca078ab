// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMConversation: a client's copy of a
// conversation kept by the in-memory IM service. Reading uses the copy (refreshed by
// fetchInfoInBackground); setAttribute/setAttributes change the copy until updateInfoInBackground
// stores them. Sending stores the message in history and hands it to the other members' open
// clients. Callbacks are answered before the call returns.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVIMConversation {
    private static final int DEFAULT_QUERY_LIMIT = 20;

    final AVIMClient client;
    private final String conversationId;
    private String name;
    private String creator;
    private final List<String> members = new ArrayList<>();
    private final List<String> mutedMembers = new ArrayList<>();
    private final Map<String, Object> attributes = new HashMap<>();
    private final Map<String, Object> pendingAttributes = new HashMap<>();
    private boolean isTransient;
    private Date createdAt;
    private AVIMMessage lastMessage;

    AVIMConversation(AVIMClient client, String conversationId) {
        this.client = client;
        this.conversationId = conversationId;
    }

    /** Copies the service's record into this copy (nothing when there is none). */
    final void refresh(InMemoryIMServer.ConversationRecord r) {
        if (r == null) {
            return;
        }
        synchronized (InMemoryIMServer.class) {
            synchronized (this) {
                name = r.name;
                creator = r.creator;
                members.clear();
                members.addAll(r.members);
                mutedMembers.clear();
                mutedMembers.addAll(r.mutedMembers);
                attributes.clear();
                attributes.putAll(r.attributes);
                isTransient = r.isTransient;
                createdAt = r.createdAt;
                lastMessage = r.lastMessage;
            }
        }
    }

    public String getConversationId() {
        return conversationId;
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized String getCreator() {
        return creator;
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized Object getAttribute(String key) {
        if (pendingAttributes.containsKey(key)) {
            return pendingAttributes.get(key);
        }
        return attributes.get(key);
    }

    public synchronized void setAttribute(String key, Object value) {
        pendingAttributes.put(key, value);
    }

    public synchronized void setAttributes(Map<String, Object> attrs) {
        if (attrs != null) {
            pendingAttributes.putAll(attrs);
        }
    }

    public synchronized Map<String, Object> getAttributes() {
        Map<String, Object> all = new HashMap<>(attributes);
        all.putAll(pendingAttributes);
        return all;
    }

    /** A raw field of the conversation: "mu" muted members, "m" members, "c" creator, "name", "attr", "tr". */
    public synchronized Object get(String key) {
        switch (key) {
            case "mu":
                return new ArrayList<>(mutedMembers);
            case "m":
                return new ArrayList<>(members);
            case "c":
                return creator;
            case "name":
                return getName();
            case "attr":
                return getAttributes();
            case "tr":
                return isTransient;
            default:
                return getAttribute(key);
        }
    }

    public synchronized boolean isTransient() {
        return isTransient;
    }

    public synchronized Date getCreatedAt() {
        return createdAt;
    }

    public synchronized AVIMMessage getLastMessage() {
        return lastMessage;
    }

    private InMemoryIMServer.ConversationRecord record(AVCallbackTarget callback) {
        InMemoryIMServer.ConversationRecord r = InMemoryIMServer.get(conversationId);
        if (r == null) {
            callback.fail(new AVIMException(AVIMException.OBJECT_NOT_FOUND, "conversation " + conversationId + " not found"));
        } else if (!client.isOpen()) {
            callback.fail(new AVIMException(AVIMException.OTHER_CAUSE, "client " + client.getClientId() + " is not open"));
            return null;
        }
        return r;
    }

    private interface AVCallbackTarget {
        void fail(AVIMException e);
    }

    private static AVCallbackTarget target(final AVIMConversationCallback callback) {
        return new AVCallbackTarget() {
            @Override
            public void fail(AVIMException e) {
                if (callback != null) {
                    callback.internalDone(null, e);
                }
            }
        };
    }

    private static AVCallbackTarget target(final AVIMMessagesQueryCallback callback) {
        return new AVCallbackTarget() {
            @Override
            public void fail(AVIMException e) {
                if (callback != null) {
                    callback.internalDone(null, e);
                }
            }
        };
    }

    public void sendMessage(AVIMMessage message, AVIMConversationCallback callback) {
        sendMessage(message, null, callback);
    }

    public void sendMessage(AVIMMessage message, AVIMMessageOption option, AVIMConversationCallback callback) {
        message.setFrom(client.getClientId());
        message.setConversationId(conversationId);
        message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSending);
        InMemoryIMServer.ConversationRecord r = record(target(callback));
        if (r == null) {
            message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
            return;
        }
        boolean messageTransient = option != null && option.isTransient();
        List<AVIMClient> recipients = InMemoryIMServer.accept(r, message, messageTransient);
        refresh(r);
        if (callback != null) {
            callback.internalDone(null, null);
        }
        for (AVIMClient recipient : recipients) {
            AVIMMessageManager.processMessage(message, recipient.getConversation(conversationId), recipient);
        }
    }

    public void queryMessages(AVIMMessagesQueryCallback callback) {
        queryMessages(DEFAULT_QUERY_LIMIT, callback);
    }

    /** The latest limit messages of the history, oldest first. */
    public void queryMessages(int limit, AVIMMessagesQueryCallback callback) {
        InMemoryIMServer.ConversationRecord r = record(target(callback));
        if (r == null) {
            return;
        }
        List<AVIMMessage> messages = InMemoryIMServer.latest(r, limit);
        if (callback != null) {
            callback.internalDone(messages, null);
        }
    }

    public void queryMessagesFromServer(int limit, AVIMMessagesQueryCallback callback) {
        // The stub has no local message cache, so this is plain queryMessages. The library's
        // version skips its local cache and always asks the server.
        queryMessages(limit, callback);
    }

    public void fetchInfoInBackground(AVIMConversationCallback callback) {
        InMemoryIMServer.ConversationRecord r = record(target(callback));
        if (r == null) {
            return;
        }
        refresh(r);
        if (callback != null) {
            callback.internalDone(null, null);
        }
    }

    /** Stores the name and attributes set on this copy. */
    public void updateInfoInBackground(AVIMConversationCallback callback) {
        InMemoryIMServer.ConversationRecord r = record(target(callback));
        if (r == null) {
            return;
        }
        synchronized (InMemoryIMServer.class) {
            synchronized (this) {
                // Only attributes reach the record, because this stub has no setName; the
                // library's conversation also lets the name be set and then saved here.
                r.attributes.putAll(pendingAttributes);
                r.updatedAt = new Date();
                pendingAttributes.clear();
            }
        }
        refresh(r);
        if (callback != null) {
            callback.internalDone(null, null);
        }
    }

    /** This client stops being notified of the conversation (it joins the muted members). */
    public void mute(AVIMConversationCallback callback) {
        setMuted(true, callback);
    }

    public void unmute(AVIMConversationCallback callback) {
        setMuted(false, callback);
    }

    private void setMuted(boolean muted, AVIMConversationCallback callback) {
        InMemoryIMServer.ConversationRecord r = record(target(callback));
        if (r == null) {
            return;
        }
        synchronized (InMemoryIMServer.class) {
            // Muted members still receive messages, since accept never reads mutedMembers. In the
            // library, muting likewise stops only offline push notifications.
            r.mutedMembers.remove(client.getClientId());
            if (muted) {
                r.mutedMembers.add(client.getClientId());
            }
        }
        refresh(r);
        if (callback != null) {
            callback.internalDone(null, null);
        }
    }
}
