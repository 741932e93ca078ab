/*
 * Returns a group_id under data, held in a non-static inner class.
 */
package com.braredex.norbeza.model;

public class CreateGroupResult extends BaseData {
    public ResultData data;
    public class ResultData{
        public String group_id;
    }
}
