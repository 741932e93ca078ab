/*
 * Returns only an hid string inside data, next to the BaseData fields.
 */
package com.braredex.norbeza.model;

public class FirstCommitFangyuanResult  extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public String hid;
    }
}
