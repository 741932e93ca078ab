// Part of the LeanCloud IM stand-in (com.avos.avoscloud.im.v2): the "server", kept in memory on
// this machine. It holds the conversations (members, name, attributes, muted members, history)
// and the clients that are open, and delivers each sent message to the open clients of the other
// members through the handlers registered with AVIMMessageManager.
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

final class InMemoryIMServer {
    static final class ConversationRecord {
        final String id;
        String name;
        final String creator;
        final List<String> members = new ArrayList<>();
        final List<String> mutedMembers = new ArrayList<>();
        final Map<String, Object> attributes = new HashMap<>();
        final boolean isTransient;
        final Date createdAt;
        Date updatedAt;
        final List<AVIMMessage> history = new ArrayList<>();
        AVIMMessage lastMessage;

        ConversationRecord(String id, String name, String creator, boolean isTransient) {
            this.id = id;
            this.name = name;
            this.creator = creator;
            this.isTransient = isTransient;
            this.createdAt = new Date();
            this.updatedAt = createdAt;
        }
    }

    private static final Map<String, ConversationRecord> conversations = new LinkedHashMap<>();
    private static final Map<String, AVIMClient> openClients = new HashMap<>();
    private static final AtomicLong messageSeq = new AtomicLong();

    private InMemoryIMServer() {
    }

    static synchronized void open(AVIMClient client) {
        openClients.put(client.getClientId(), client);
    }

    static synchronized void close(AVIMClient client) {
        openClients.remove(client.getClientId());
    }

    static synchronized boolean isOpen(String clientId) {
        return openClients.containsKey(clientId);
    }

    static synchronized ConversationRecord get(String conversationId) {
        return conversationId == null ? null : conversations.get(conversationId);
    }

    static synchronized ConversationRecord create(String creator, List<String> members, String name, Map<String, Object> attributes,
                                                  boolean isTransient, boolean isUnique) {
        List<String> all = new ArrayList<>();
        all.add(creator);
        if (members != null) {
            for (String m : members) {
                if (m != null && !all.contains(m)) {
                    all.add(m);
                }
            }
        }
        if (isUnique && !isTransient) {
            for (ConversationRecord r : conversations.values()) {
                if (!r.isTransient && new HashSet<>(r.members).equals(new HashSet<>(all))) {
                    return r;
                }
            }
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        ConversationRecord r = new ConversationRecord(id, name, creator, isTransient);
        r.members.addAll(all);
        if (attributes != null) {
            r.attributes.putAll(attributes);
        }
        conversations.put(id, r);
        return r;
    }

    /** Stores the message (unless transient) and returns the open clients of the other members. */
    static synchronized List<AVIMClient> accept(ConversationRecord r, AVIMMessage message, boolean isTransient) {
        long now = System.currentTimeMillis();
        message.setConversationId(r.id);
        message.setMessageId("msg" + messageSeq.incrementAndGet() + "-" + Long.toHexString(now));
        message.setTimestamp(now);
        message.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent);
        if (!isTransient && !r.isTransient) {
            // History keeps, and every recipient receives, the very object the sender passed in,
            // so later changes to it show everywhere. With the library, each client gets its own
            // copy decoded from the server.
            r.history.add(message);
            r.lastMessage = message;
        }
        List<AVIMClient> recipients = new ArrayList<>();
        for (String member : r.members) {
            if (!member.equals(message.getFrom())) {
                AVIMClient c = openClients.get(member);
                if (c != null) {
                    recipients.add(c);
                }
            }
        }
        return recipients;
    }

    /** Up to limit messages of the history, oldest first, ending with the latest. */
    static synchronized List<AVIMMessage> latest(ConversationRecord r, int limit) {
        int size = r.history.size();
        int from = Math.max(0, size - Math.max(0, limit));
        return new ArrayList<>(r.history.subList(from, size));
    }

    /** Forgets every conversation and open client. */
    static synchronized void reset() {
        conversations.clear();
        openClients.clear();
    }
}
