package com.braredex.norbeza.model;

import java.io.Serializable;

public class WodeYueResult extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Serializable {

        public double maxWithdraw;
        public String balance;
        public int hasPayPassword;
    }
}
