// Stand-in for Huawei push's com.huawei.hms.push.RemoteMessage: a pass-through message (its id and
// data). None arrives here.
package com.huawei.hms.push;

/**
 * Exposes neither field, whereas HMS RemoteMessage has getMessageId and getData.
 */
public class RemoteMessage {
    private final String messageId;
    private final String data;

    public RemoteMessage(String messageId, String data) {
        this.messageId = messageId;
        this.data = data;
    }
}
