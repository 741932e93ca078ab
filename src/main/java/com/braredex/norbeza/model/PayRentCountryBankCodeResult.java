/*
 * Reply wrapper listing entries, each with name, field, desc, desc_en and an int optional flag.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class PayRentCountryBankCodeResult extends BaseData {

    public List<DataBean> data;

    public static class DataBean {

        public int optional;
        public String desc;
        public String desc_en;
        public String field;
        public String name;
    }
}
