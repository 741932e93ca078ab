// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.messages.AVIMAudioMessage: a voice clip message (a file message with
// the clip's duration) with optional text and attributes.
package com.avos.avoscloud.im.v2.messages;

import android.media.MediaMetadataRetriever;

import com.avos.avoscloud.im.v2.AVIMMessageType;

import java.util.Map;

@AVIMMessageType(type = -3)
public class AVIMAudioMessage extends AVIMFileMessage {
    private String text;
    private Map<String, Object> attrs;

    public AVIMAudioMessage() {
    }

    /** A voice message for a clip on this device; its duration is read from the file. */
    public AVIMAudioMessage(String localPath) {
        super(localPath);
        if (localPath != null) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(localPath);
                String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (millis != null) {
                    getFileMetaData().put("duration", Long.parseLong(millis) / 1000.0);
                }
            } catch (RuntimeException ignored) {
                // unreadable clip: duration stays unknown
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to free
                }
            }
        }
    }

    /** Length of the clip in seconds, 0 when unknown. */
    public double getDuration() {
        return metaNumber("duration");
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
