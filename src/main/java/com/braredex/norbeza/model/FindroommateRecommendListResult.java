/*
 * Response payload wrapping a list of RecommendRoommateBean items, alongside the fields it
 * inherits from BaseData.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.RecommendRoommateBean;

import java.util.List;

public class FindroommateRecommendListResult extends BaseData {




    public DataBean data;


    public static class DataBean {
        public List<RecommendRoommateBean> list;
    }
}
