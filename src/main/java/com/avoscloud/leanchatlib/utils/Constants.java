/*
 * Re-exports two intent extra keys from ChatConstants, so both packages use identical strings.
 */
package com.avoscloud.leanchatlib.utils;

import com.jalnenor.model.ChatConstants;

/**
 * Intent extras of the chat screen (the same keys as com.jalnenor.model.ChatConstants).
 */
public class Constants {

    public static final String MEMBER_ID = ChatConstants.MEMBER_ID;
    public static final String CONVERSATION_ID = ChatConstants.CONVERSATION_ID;
}
