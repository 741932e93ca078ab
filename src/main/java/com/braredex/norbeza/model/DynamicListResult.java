/*
 * Lists DynamicBean entries under data, with an int unReadMessage count and num kept as a String.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.DynamicBean;

import java.util.List;

public class DynamicListResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public int unReadMessage;
        public String num;
        public List<DynamicBean> list;
    }
}
