/*
 * Holds a list of banks as pairs of an int key and a name under data.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class BankListResult extends BaseData {
    public List<DataBean> data;

    public static class DataBean {

        public int key;
        public String name;
    }
}
