// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMMessage: one message of a conversation
// (content, sender, ids, times and delivery status). The in-memory IM service fills in the ids,
// sender and times when the message is sent.
package com.avos.avoscloud.im.v2;

public class AVIMMessage {
    public enum AVIMMessageStatus {
        AVIMMessageStatusNone(0),
        AVIMMessageStatusSending(1),
        AVIMMessageStatusSent(2),
        AVIMMessageStatusReceipt(3),
        AVIMMessageStatusFailed(4),
        AVIMMessageStatusRecalled(5);

        private final int statusCode;

        AVIMMessageStatus(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }

    }

    protected String content;
    protected String from;
    protected String conversationId;
    protected String messageId;
    protected long timestamp;
    protected AVIMMessageStatus status = AVIMMessageStatus.AVIMMessageStatusNone;

    public AVIMMessage() {
    }

    public AVIMMessage(String conversationId, String from) {
        this.conversationId = conversationId;
        this.from = from;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public AVIMMessageStatus getMessageStatus() {
        return status;
    }

    public void setMessageStatus(AVIMMessageStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + messageId + ", conv=" + conversationId + ", from=" + from
                + ", ts=" + timestamp + ", status=" + status + ", content=" + getContent() + "}";
    }
}
