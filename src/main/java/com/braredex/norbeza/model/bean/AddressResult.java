/*
 * Extends BaseData with data as a list of entries, each carrying only a description string.
 */
package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.BaseData;

import java.util.List;

public class AddressResult extends BaseData {
    public List<DataBean> data;

    public static class DataBean {
        public String description;
    }
}
