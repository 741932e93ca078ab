/*
 * Reply wrapper whose data carries orderId, payid and orderType strings.
 */
package com.braredex.norbeza.model;

public class OrderResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String orderId;
        public String payid;
        public String orderType;
    }
}
