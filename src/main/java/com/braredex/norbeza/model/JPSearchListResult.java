/*
 * Plain holder on top of BaseData. data carries the int paging values maxPage and nextPage, an
 * optional couponinfo pair of title and price strings, and a list of FlightEntity items, with
 * returnurl beside data.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.FlightEntity;

import java.util.List;

/**
 * 航班搜索结果列表
 */
public class JPSearchListResult extends BaseData {
    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String arId;
        public String asynStatus;
        public int maxPage;
        public int nextPage;
        public CouponinfoEntity couponinfo;
        public List<FlightEntity> list;

        public static class CouponinfoEntity {
            public String couponTitle;
            public String couponPrice;

        }
    }
}
