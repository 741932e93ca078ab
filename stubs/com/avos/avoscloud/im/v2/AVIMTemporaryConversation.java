// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMTemporaryConversation: a conversation that
// expires a given time after it was created.
package com.avos.avoscloud.im.v2;

public class AVIMTemporaryConversation extends AVIMConversation {
    /**
     * Fixed at one day here; the library takes the ttl given at creation.
     */
    private long timeToLiveSeconds = 86400;

    AVIMTemporaryConversation(AVIMClient client, String conversationId) {
        super(client, conversationId);
    }

    public long getTemporaryExpiredat() {
        return getCreatedAt() == null ? 0 : getCreatedAt().getTime() / 1000 + timeToLiveSeconds;
    }

    public boolean isExpired() {
        return getCreatedAt() != null && System.currentTimeMillis() / 1000 > getTemporaryExpiredat();
    }
}
