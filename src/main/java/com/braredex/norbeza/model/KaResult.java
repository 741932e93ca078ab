/*
 * Reply wrapper whose data carries a single cardId string.
 */
package com.braredex.norbeza.model;

public class KaResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String cardId;
    }
}
