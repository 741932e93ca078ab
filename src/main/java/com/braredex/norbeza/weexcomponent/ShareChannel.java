/*
 * Two share channels, each holding the fixed string that getValue returns.
 */
package com.braredex.norbeza.weexcomponent;

enum ShareChannel {

    BAIDU("baidu"),
    BOX("box");

    private final String value;

    private ShareChannel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
