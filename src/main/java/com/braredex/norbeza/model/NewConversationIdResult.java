/*
 * Conversation-id response; its DataEntity holds conv_id, new_conv_id and affected, and is a
 * non-static inner class.
 */
package com.braredex.norbeza.model;

public class NewConversationIdResult {

    public int          error_code;
    public String       message;
    public String       request_id;
    public DataEntity   data;

    public class DataEntity{
        public String  conv_id;
        public String  new_conv_id;
        public boolean affected;
    }
}
