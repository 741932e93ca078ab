package com.braredex.norbeza.model;

import java.io.Serializable;

public class OrderResult extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Serializable {

        public String orderId;
        public String payid;
        public String orderType;
    }
}
