/*
 * Reply wrapper whose data carries a single tn string.
 */
package com.braredex.norbeza.model;

public class ZhuanRuUnionpayResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String tn;
    }
}
