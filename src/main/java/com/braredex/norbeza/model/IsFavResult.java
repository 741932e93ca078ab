package com.braredex.norbeza.model;

import java.io.Serializable;

public class IsFavResult extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Serializable {

        public int isfavourite;

        public int getIsfavourite() {
            return isfavourite;
        }
    }
}
