package com.braredex.norbeza.model;

import java.io.Serializable;
import java.util.List;

public class MeFanXianResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity implements Serializable {

        public String returnid;
        public String title;
        public String format_createtime;
        public String statusName;
    }
}
