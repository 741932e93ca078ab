package com.braredex.norbeza.model;

import java.io.Serializable;
import java.util.List;

public class YuEXQResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity implements Serializable {

        public String type;
        public String updateTime;
        public String amount;
    }
}
