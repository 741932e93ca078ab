/*
 * Extends BaseData with a data record that holds total_count and a list of RecommendRoommateBean
 * entries.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.RecommendRoommateBean;

import java.util.List;

/**
 * 找室友返回实体类
 */

public class RoomMateResult extends BaseData {

    public DataBeanX data;

    /**
     * The inner list field is also named data, so the entries are reached as result.data.data.
     */
    public static class DataBeanX {
        public int total_count;
        public List<RecommendRoommateBean> data;
    }
}
