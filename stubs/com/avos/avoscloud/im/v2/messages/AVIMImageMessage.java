// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.messages.AVIMImageMessage: an image message (a file message with the
// picture's width and height) with optional text and attributes.
package com.avos.avoscloud.im.v2.messages;

import android.graphics.BitmapFactory;

import com.avos.avoscloud.im.v2.AVIMMessageType;

import java.util.Map;

@AVIMMessageType(type = -2)
public class AVIMImageMessage extends AVIMFileMessage {
    private String text;
    private Map<String, Object> attrs;

    public AVIMImageMessage() {
    }

    /** An image message for a picture on this device; its width and height are read from the file. */
    public AVIMImageMessage(String localPath) {
        super(localPath);
        if (localPath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localPath, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                getFileMetaData().put("width", options.outWidth);
                getFileMetaData().put("height", options.outHeight);
            }
        }
    }

    /** Width of the picture in pixels, 0 when unknown. */
    public int getWidth() {
        return (int) metaNumber("width");
    }

    /** Height of the picture in pixels, 0 when unknown. */
    public int getHeight() {
        return (int) metaNumber("height");
    }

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
