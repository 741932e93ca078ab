/*
 * Models a house search response. DataBean carries paging counters, the query string and its
 * parsed parameters, the matched region with an average price summary, breadcrumb links, and the
 * HouseItem results. It has no behaviour: callers read the nested public fields directly.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.HouseItem;

import java.util.List;

public class HousesResult extends BaseData{

    public DataBean data;

    public static class DataBean {

        public PageBean page;
        public String query_string;
        public RegionBean region;
        public QueryParamsBean query_params;
        /**
         * Kept as an int rather than a boolean, so code that tests for an empty result compares it
         * against a number.
         */
        public int is_empty;
        public List<HouseItem> result;
        public List<CrumbsBean> crumbs;

        /**
         * Paging counters are stored as received. Nothing here checks that pageCurrent stays
         * within totalPages.
         */
        public static class PageBean {

            public int pageCurrent;
            public int pageSize;
            public int totalRows;
            public int totalPages;
        }


        public static class RegionBean {

            public String description;
            public AveragePriceSummaryBean average_price_summary;
            public String name;
            public int rid;

            public static class AveragePriceSummaryBean {

                public String description;
                public double booking_ration;
                public String title;
            }
        }

        /**
         * Every parameter here, including the ids and the coordinates and radius in SearchBean, is
         * a string, so numeric use needs parsing.
         */
        public static class QueryParamsBean {

            public String country_id;
            public String type_id;
            public String country_unique_name;
            public String region_unique_name;
            public String rid;
            public String school_unique_name;
            public String school_id;
            public SearchBean search;

            public static class SearchBean{
                public String address;
                public String broker_id;
                public String developer_id;
                public String hid;
                public String latitude;
                public String longitude;
                public String radius;
                public String zipcode;
            }
        }


        public static class CrumbsBean {

            public String name;
            public String url;
        }
    }
}
