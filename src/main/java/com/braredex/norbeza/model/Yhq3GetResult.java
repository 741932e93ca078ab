/*
 * Reply wrapper whose data carries a single applyid string.
 */
package com.braredex.norbeza.model;

public class Yhq3GetResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String applyid;
    }
}
