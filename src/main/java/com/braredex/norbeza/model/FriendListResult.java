/*
 * Holds a list of friends inside data, each with a cust_id, a username and a profile image URL,
 * next to the inherited BaseData fields.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class FriendListResult extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public List<FriendsEntity> friends;

        public static class FriendsEntity {
            public String profile_img_url;
            public String cust_id;
            public String username;
        }
    }
}
