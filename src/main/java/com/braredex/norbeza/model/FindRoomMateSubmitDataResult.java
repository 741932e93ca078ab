/*
 * Response payload holding only the cust_roommate_id string, beside BaseData's inherited fields.
 */
package com.braredex.norbeza.model;

public class FindRoomMateSubmitDataResult extends BaseData {


    public DataBean data;

    public static class DataBean {

        public String cust_roommate_id;
    }
}
