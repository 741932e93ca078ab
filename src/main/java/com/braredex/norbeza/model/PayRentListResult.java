/*
 * Extends BaseData with data holding three lists: ad entries that pair an image url with a link
 * url, order rows, and hot_broker entries.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class PayRentListResult extends  BaseData {

    public DataBean data;
    public static class DataBean {

        public List<AdsListBean> ads_list;

        public List<OrderList> order_list;

        /**
         * hot_broker reuses PayRentSearchApartmentResult.DataBean, so these entries are Parcelable
         * and compare and hash by their five fields.
         */
        public List<PayRentSearchApartmentResult.DataBean> hot_broker;

        public static class AdsListBean {
            public String img_url;
            public String link_url;
        }

        /**
         * Every field is a String except the ints exist_sub_order, have_payrent_uncheck and
         * have_payrent_unpay; dates, price and status stay text.
         */
        public static class OrderList {
            public String orderid;
            public String housename;
            public String address;
            public String hid;
            public String country_id;
            public String sign;
            public String thumburl;
            public String price;
            /**
             * deposit_orderid and renew_orderid are separate Strings from orderid; nothing here
             * derives one from another.
             */
            public String deposit_orderid;
            public String lease_unit;
            public String remain_rent_time;
            public String datefrom;
            public String dateto;
            public String cust_id;
            public int exist_sub_order;
            public String roomid;
            public String roomtitle;
            public int have_payrent_uncheck;
            public int have_payrent_unpay;
            public String transaction_type;
            public String renew_orderid;
            public String status;

        }
    }
}
