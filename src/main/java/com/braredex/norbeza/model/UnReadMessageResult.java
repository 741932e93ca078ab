/*
 * Extends BaseData, with data holding a single int unReadFlag.
 */
package com.braredex.norbeza.model;

public class UnReadMessageResult extends BaseData {
    public DataEntity data;

    public static class DataEntity {
        public int unReadFlag;
    }
}
