/*
 * Reply wrapper whose data holds one int isfavourite flag with a getter.
 */
package com.braredex.norbeza.model;

public class IsFavResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public int isfavourite;

        public int getIsfavourite() {
            return isfavourite;
        }
    }
}
