/*
 * Two chat kinds with the int codes 0 and 1. getValue gives the code to store, and fromInt maps a
 * stored code back to its kind.
 */
package com.jalnenor.bean;

/**
 * 会话类型：单聊或群聊。The value is what the conversation's "type" attribute holds.
 */
public enum ConversationType {

    Single(0),
    Group(1);

    private final int value;

    ConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps the stored "type" attribute back; anything other than the single-chat value is a group.
     */
    public static ConversationType fromInt(int value) {
        for (ConversationType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Any unmatched code, such as 2 or -1, maps to Group instead of failing.
        return Group;
    }
}
