/*
 * Maps a response whose single data object carries an order's details, mostly as strings. It also
 * holds a price-change sub-object, a list of image strings and a list of per-currency price
 * entries.
 */
package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.BaseData;

import java.util.List;

public class HomeStayDingDanXQResult extends BaseData {

    public DataEntity data;

    /**
     * No field has an initial value, so any key absent from the response stays null.
     */
    public static class DataEntity {

        public String orderid;
        public String ordertype;
        public String ordercid;
        /**
         * Typed as Object, so it may hold whatever shape the JSON gives; check the runtime type
         * before casting.
         */
        public Object personaltype;
        public String sign;
        public String housename;
        public String housename_en;
        public String housetypeid;
        public String wechat;
        public String qq;
        public String email;
        public String notes;
        public String hid;
        public String rid;
        public String countrycode;
        public String sku;
        public String schoolname;
        public String schoolname_en;
        public String username;
        public String phonenumber;
        /**
         * Money and rate fields are strings, which keeps values such as "7.93400000" digit for
         * digit; they must be parsed before any arithmetic.
         */
        public String amount;
        public String payid;
        public String datefrom;
        public String dateto;
        public String sex;
        public String capacity;
        public String date;
        public String price;
        public String roomtitle;
        public String rentunit;
        public String roomamount;
        public String deposit;
        public String lease_mode;
        public String transportation;
        public String ratio;
        public String currency_price;
        public String currency_amount;
        public String currency_desc;
        public String currency_fee;
        public String currency_code;
        public String currency_sign;
        public String currency_desc_en;
        public String currency_price_desc;
        public String currency_price_desc_en;
        public String coupon_price;
        /**
         * A nested object, not a string; stays null unless the data carries it.
         */
        public ChangePriceEntity change_price;
        public String service_amount;
        public String thumburl;
        public String status;
        public String createtime;
        public String goldcoin_number;
        public String country;
        public String country_en;
        public String transportation_en;
        public String rent_time;
        public String is_guarder;
        public String birthdate;
        public String personaltype_desc;
        public String address;
        public List<String> imglist;
        /**
         * One entry per currency. Each has its own code, sign, price, amount, fee and ratio
         * strings, plus rid, which the sample does not show.
         */
        public List<CurrenciesEntity> currencies;

        /**
         * from_price and to_price are display strings, as the sample shows, not numbers.
         */
        public static class ChangePriceEntity {
            /**
             * from_price : ￥421400（加元）/周
             * to_price : CNY 421400/week
             */

            public String from_price;
            public String to_price;
        }

        public static class CurrenciesEntity {
            /**
             * currency_code : CNY
             * currency_name : 人民币
             * currency_name_en : 人民币
             * currency_price : 3127
             * currency_amount : 3127
             * currency_fee : 0
             * currency_sign : ￥
             * ratio : 7.93400000
             */

            public String currency_code;
            public String currency_name;
            public String currency_name_en;
            public String currency_price;
            public String currency_amount;
            public String currency_fee;
            public String currency_sign;
            public String ratio;
            public String rid;
        }
    }
}
