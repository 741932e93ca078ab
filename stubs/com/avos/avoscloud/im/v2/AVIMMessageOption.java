// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMMessageOption: how one message is sent
// (a transient message is delivered to members online but not kept in history).
package com.avos.avoscloud.im.v2;

/**
 * The library's option also carries priority, receipt and push data; this stub keeps only the
 * transient flag.
 */
public class AVIMMessageOption {
    private boolean isTransient;

    public boolean isTransient() {
        return isTransient;
    }

    public void setTransient(boolean isTransient) {
        this.isTransient = isTransient;
    }

}
