/*
 * Reply wrapper whose data carries a single string named key.
 */
package com.braredex.norbeza.model;

public class ZhuanRuAlipayResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String key;
    }
}
