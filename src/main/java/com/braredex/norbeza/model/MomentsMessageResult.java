/*
 * Response listing activity messages. Each has user and source ids, image and avatar urls, text
 * and a timestamp string, plus int codes for action type, location type, roommate type and read
 * state.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class MomentsMessageResult extends BaseData{

    public List<DataEntity> data;

    public static class DataEntity {

        public String userName;
        public String timestamp;
        public String sourceID;
        public String imageURL;
        public String avatorURL;
        public String message;
        public int actionType;
        public int locationType;
        public int roommate_type;

        public String userID;
        public int is_read;
    }
}
