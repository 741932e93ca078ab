/*
 * Response holder with code, message and an inner object of four int switch values.
 */
package com.jalnenor.bean;

public class MsgSwitchStateResult {
    public int code = -1;
    public String message = "";
    public MsgSwitchData data;

    public class MsgSwitchData {
        public int group_switch;
        public int home_switch;
        public int all_switch;
        public int dynamic_switch;
    }
}
