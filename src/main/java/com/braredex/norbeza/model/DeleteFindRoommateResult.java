/*
 * Returns an is_publish_roommate int under data, a field that AccessTokenResult also carries.
 */
package com.braredex.norbeza.model;

public class DeleteFindRoommateResult extends BaseData {

    public DataBean data;

    public static class DataBean {

        public int is_publish_roommate;
    }
}
