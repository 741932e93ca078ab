// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMTypedMessage: a message with a type number
// (from the class's @AVIMMessageType, or set by the subclass); its content is its fields as JSON.
package com.avos.avoscloud.im.v2;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AVIMTypedMessage extends AVIMMessage {
    private int messageType;

    public AVIMTypedMessage() {
        AVIMMessageType annotation = getClass().getAnnotation(AVIMMessageType.class);
        if (annotation != null) {
            messageType = annotation.type();
        }
    }

    public int getMessageType() {
        return messageType;
    }

    protected void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /** The typed fields carried by the message; subclasses add theirs. */
    protected Map<String, Object> contentFields() {
        Map<String, Object> fields = new LinkedHashMap<>();
        // The stub writes the type under "type"; the library's content uses _lctype and fields
        // marked @AVIMMessageField.
        fields.put("type", messageType);
        return fields;
    }

    @Override
    public String getContent() {
        return JSON.toJSONString(contentFields());
    }
}
