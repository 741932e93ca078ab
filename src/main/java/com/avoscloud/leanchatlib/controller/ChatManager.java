/*
 * Eager singleton that only exposes the chat client id kept in a static field of ChatConstants. It
 * holds no state of its own, so every call reads the current value.
 */
package com.avoscloud.leanchatlib.controller;

import com.jalnenor.model.ChatConstants;

/**
 * The chat session of the logged-in user: its IM client id (ChatConstants.clientId).
 */
public class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();

    private ChatManager() {
    }

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /** The IM client id of the logged-in user, or null while not logged in to chat. */
    public String getSelfId() {
        return ChatConstants.clientId;
    }
}
