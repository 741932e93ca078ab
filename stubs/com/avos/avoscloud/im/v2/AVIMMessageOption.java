// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMMessageOption: how one message is sent
// (a transient message is delivered to members online but not kept in history).
package com.avos.avoscloud.im.v2;

public class AVIMMessageOption {
    private boolean isTransient;
    private boolean receipt;
    private boolean willMessage;
    private String pushData;

    public boolean isTransient() {
        return isTransient;
    }

    public void setTransient(boolean isTransient) {
        this.isTransient = isTransient;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public boolean isWill() {
        return willMessage;
    }

    public void setWill(boolean willMessage) {
        this.willMessage = willMessage;
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }
}
