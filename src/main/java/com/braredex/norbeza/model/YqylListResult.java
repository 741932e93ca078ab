/*
 * Response holder for a paged list. data carries a PageEntity, invite money and text, and result
 * entries made of phone, registration and time strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class YqylListResult {

    public int code;
    public String message;
    public String returnurl;
    public DataEntity data;

    public static class DataEntity {

        public PageEntity page;
        public int invite_money;
        public String invite_title;
        public String invite_desc;
        public String invite_url;
        public List<ResultEntity> result;

        public static class PageEntity {

            public int pageSize;
            public int pageCurrent;
            /**
             * totalRows is a String while pageSize and pageCurrent are ints, so working out the
             * page count means parsing totalRows first.
             */
            public String totalRows;
        }

        public static class ResultEntity {

            public String id;
            public String invited_phone;
            public String is_register;
            public String create_time;
        }
    }
}
