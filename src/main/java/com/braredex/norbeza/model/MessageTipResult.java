/*
 * Message tip result: data holds msg_num as a string, an int timestamp, and location type, action
 * type and message strings.
 */
package com.braredex.norbeza.model;

public class MessageTipResult extends BaseData {
    public DataEntity data;

    public static class DataEntity {
        public String msg_num;
        public String locationType;
        public int timestamp;
        public String actionType;
        public String message;
    }
}
