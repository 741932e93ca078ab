/*
 * Carries a message tip under data: a count, an image, an int timestamp, text, and action and
 * location types.
 */
package com.braredex.norbeza.model;

public class DynamicMessageTipResult {

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {

        public String msg_num;
        public String profileimgurl;
        public int timestamp;
        /**
         * data.message is a separate field from the outer message, so the two can carry different
         * text.
         */
        public String message;
        public String actionType;
        public String locationType;

    }
}
