/*
 * Holds a code, a message and a list of options, each with name, desc, price, sign and rent_time
 * as text plus tags that hold one tagname each.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class PayRentLeaseDiscountResult {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String name;
        public String desc;
        public String price;
        public String sign;
        public String rent_time;
        public List<TagsBean> tags;

        public static class TagsBean {

            public String tagname;

        }
    }
}
