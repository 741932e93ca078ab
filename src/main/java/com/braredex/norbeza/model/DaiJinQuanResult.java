package com.braredex.norbeza.model;

import java.io.Serializable;

public class DaiJinQuanResult extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Serializable {

        public String applyid;
    }
}
