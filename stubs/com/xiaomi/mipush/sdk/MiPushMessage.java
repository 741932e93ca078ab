// Stand-in for Xiaomi push's com.xiaomi.mipush.sdk.MiPushMessage: a pushed message and its extra
// key/value pairs.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Only the extra map is kept here, unlike the real MiPushMessage, which also carries content,
     * title, description and message ids.
     */
    private final HashMap<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "extra={" + extra + "}";
    }
}
