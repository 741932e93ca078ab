// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMMessageManager: where the app registers
// its typed message classes, its message handlers (by message class, or a default one) and its
// conversation event handler. The in-memory IM service hands each arriving message to the handler
// registered for the message's class (or its nearest registered superclass), else the default.
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVIMMessageManager {
    private static final Map<Class<? extends AVIMMessage>, Set<MessageHandler>> handlers = new LinkedHashMap<>();
    private static final Set<Class<? extends AVIMTypedMessage>> messageTypes = new LinkedHashSet<>();
    private static MessageHandler defaultHandler;
    private static AVIMConversationEventHandler conversationEventHandler;

    public static synchronized void registerDefaultMessageHandler(MessageHandler handler) {
        defaultHandler = handler;
    }

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> clazz, MessageHandler<?> handler) {
        Set<MessageHandler> set = handlers.get(clazz);
        if (set == null) {
            set = new LinkedHashSet<>();
            handlers.put(clazz, set);
        }
        set.add(handler);
    }

    public static synchronized void unregisterMessageHandler(Class<? extends AVIMMessage> clazz, MessageHandler<?> handler) {
        Set<MessageHandler> set = handlers.get(clazz);
        if (set != null) {
            set.remove(handler);
        }
    }

    public static synchronized void registerAVIMMessageType(Class<? extends AVIMTypedMessage> messageType) {
        messageTypes.add(messageType);
    }

    public static synchronized Set<Class<? extends AVIMTypedMessage>> getRegisteredMessageTypes() {
        return new LinkedHashSet<>(messageTypes);
    }

    public static synchronized void setConversationEventHandler(AVIMConversationEventHandler handler) {
        conversationEventHandler = handler;
    }

    public static synchronized AVIMConversationEventHandler getConversationEventHandler() {
        return conversationEventHandler;
    }

    private static synchronized List<MessageHandler> handlersFor(AVIMMessage message) {
        for (Class<?> c = message.getClass(); c != null && AVIMMessage.class.isAssignableFrom(c); c = c.getSuperclass()) {
            Set<MessageHandler> set = handlers.get(c);
            if (set != null && !set.isEmpty()) {
                return new ArrayList<>(set);
            }
        }
        List<MessageHandler> list = new ArrayList<>();
        if (defaultHandler != null) {
            list.add(defaultHandler);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static void processMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        for (MessageHandler h : handlersFor(message)) {
            h.onMessage(message, conversation, client);
        }
    }

    @SuppressWarnings("unchecked")
    static void processMessageReceipt(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        for (MessageHandler h : handlersFor(message)) {
            h.onMessageReceipt(message, conversation, client);
        }
    }
}
