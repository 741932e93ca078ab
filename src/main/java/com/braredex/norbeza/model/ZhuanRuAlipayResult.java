package com.braredex.norbeza.model;

import java.io.Serializable;

public class ZhuanRuAlipayResult extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Serializable {

        public String key;
    }
}
