/*
 * Plain holder of an int code and a String message, each with a getter and a setter; until they
 * are set, code reads 0 and message reads null.
 */
package com.braredex.pickup.result;

/**
 * Answer of the IM service's conversation-info request; like the other results here it carries
 * the code (0 means success) and message of the answer.
 */
public class ConversationInfoResult {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
