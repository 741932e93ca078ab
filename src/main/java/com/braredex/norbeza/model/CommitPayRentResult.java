/*
 * Returns an orderid under data; DataEntity is a non-static inner class, so each instance belongs
 * to an enclosing CommitPayRentResult.
 */
package com.braredex.norbeza.model;

public class CommitPayRentResult extends BaseData {

    public DataEntity data;

    public class DataEntity {

        public String orderid;
    }
}
