package com.braredex.norbeza.model;

import java.io.Serializable;
import java.util.List;

public class PayRentCountryBankCodeResult extends BaseData {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int optional;
        public String desc;
        public String desc_en;
        public String field;
        public String name;
    }
}
