/*
 * Returns a conversation's conv_id, creator, target and an affected flag under data, held in a
 * non-static inner class.
 */
package com.braredex.norbeza.model;

public class CreatConversationResult extends BaseData {

    public DataEntity data;

    public class DataEntity {

        public boolean affected;
        public String conv_id;
        public String creator;
        public String target;
    }
}
