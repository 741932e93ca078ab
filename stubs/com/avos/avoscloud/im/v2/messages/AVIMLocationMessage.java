// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.messages.AVIMLocationMessage: a location message with optional text and attributes.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.util.Map;

/**
 * Unlike LeanCloud's class, this stub holds no location point (no getLocation/setLocation), only
 * text and attributes.
 */
@AVIMMessageType(type = -5)
public class AVIMLocationMessage extends AVIMTypedMessage {
    private String text;
    private Map<String, Object> attrs;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attr) {
        this.attrs = attr;
    }

    @Override
    protected Map<String, Object> contentFields() {
        Map<String, Object> fields = super.contentFields();
        if (text != null) {
            fields.put("text", text);
        }
        if (attrs != null) {
            fields.put("attrs", attrs);
        }
        return fields;
    }
}
