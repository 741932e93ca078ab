/*
 * Adds to BaseData a list of entries, each pairing a desc text with a title text.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class PayrentFullMoneyDescribeResult extends BaseData{
    public List<DataBean> data;

    public static class DataBean {

        public String desc;
        public String title;
    }
}
