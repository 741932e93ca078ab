/*
 * Reply wrapper whose data carries a single payId string.
 */
package com.braredex.norbeza.model;

public class ZhuanRuResult1 extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String payId;
    }
}
