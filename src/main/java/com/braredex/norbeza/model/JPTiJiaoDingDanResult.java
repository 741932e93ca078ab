/*
 * Reply wrapper whose data carries just the orderId string the server returns.
 */
package com.braredex.norbeza.model;

public class JPTiJiaoDingDanResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String orderId;
    }
}
