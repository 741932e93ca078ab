// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.AVIMReservedMessageType: the type numbers of
// the built-in typed messages.
package com.avos.avoscloud.im.v2;

/**
 * The stub omits the library's video (-4) and file (-6) types.
 */
public enum AVIMReservedMessageType {
    TextMessageType(-1),
    ImageMessageType(-2),
    AudioMessageType(-3),
    LocationMessageType(-5);

    private final int type;

    AVIMReservedMessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
