package com.braredex.norbeza.model;

import java.io.Serializable;

public class ZhuanRuResult1 extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Serializable {

        public String payId;
    }
}
