/*
 * Describes an order-detail response as nested plain objects. A top-level DataEntity holds order,
 * guest, house and payment fields, plus smaller types for comment statuses, a price change,
 * personal and fee details, service charges, service menu entries and currency options. There is
 * no behaviour; callers read the public fields directly. Most money values are Strings, but
 * CurrencyInfo keeps two of them as doubles, so the same kind of value can arrive with different
 * types.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class HomeStayDingDanXQResult extends BaseData {

    public DataEntity data;

    /**
     * Currency data appears at three levels: flat currency_* fields here, one CurrencyInfo in
     * currency_info, and a list of CurrenciesEntity options, each with its own ratio. Nothing in
     * this class keeps these levels consistent with each other.
     */
    public static class DataEntity {
        public String currency_code;
        public String currency_desc_en;
        public String currency_desc;
        public String currency_price_desc_en;
        public String currency_price_desc;
        public String currency_price;
        public String currency_fee;
        public String currency_amount;
        public String currency_sign;
        public List<CurrenciesEntity> currencies;
        public CurrencyInfo currency_info;

        /**
         * currency_fee and currency_service_amount are doubles here, while DataEntity's own
         * currency_fee is a String. Combining the two requires parsing.
         */
        public static class CurrencyInfo {
            public String currency_amount;
            public double currency_service_amount;
            public String currency_goldcoin_fees;
            public String sign;
            public String coupon_currency_price;
            public String currency_deposit;
            public double currency_fee;
        }

        /**
         * Holds identity and fee details as raw strings; no date, number or card format is checked
         * here.
         */
        public static class InsDataEntity {
            public String birthday;
            public String cardNum;
            public String cardType;
            public String gender;
            public String givenname;
            public String insurance_fees;
            public String surname;
        }

        public static class CurrenciesEntity {
            public String rid;
            public String currency_name_en;
            public String currency_name;
            public String currency_sign;
            public String currency_code;
            public String currency_price;
            public String currency_amount;
            public String currency_fee;
            public String ratio;
        }

        /**
         * The three statuses are ints, while DataEntity's is_comments flag is a String.
         */
        public static class CommentsEntity {

            public int house_comment_status;
            public int service_comment_status;
            public int share_status;
        }

        /**
         * Both prices are strings, so any difference between them must be computed after parsing.
         */
        public static class ChangePriceEntity {
            public String from_price;
            public String to_price;
        }

        /**
         * One service charge with its own amount and sign, kept as strings.
         */
        public static class ServicType {
            public String amount;
            public String name;
            public String sign;
        }

        /**
         * Unlike its siblings, this is an inner, non-static class, so each instance belongs to an
         * enclosing DataEntity and cannot be created without one.
         */
        public class ServiceMen {
            public String description;
            public String icon;
            public String menuid;
            public String need_login;
            public String title;
            public String type;
            public String url;
        }

        public String orderid;
        public String is_homestay;
        public int is_au_homestay;
        public String need_airticket;
        public String countrycode;
        public String is_comments;
        public String amount;
        public String status_desc;
        public String transportation;
        public String thumburl;
        public String public_account_fees;
        public String ordertype;
        public String lease_mode;
        public String coupon_price;
        public String datefrom;
        public String city;
        public String sf_user_phone;
        public String capacity;
        public String housename;
        public String housename_en;
        public String housetypeid;
        public String hid;
        public String rid;
        public String sku;
        public String price;
        public String ratio;
        public String sign;
        public String goldcoin_number;
        public String is_guarder;
        public String is_nd_pb_at_fees;
        public String sex;
        public String wechat;
        public String qq;

        public String dateto;
        public String status;
        public String birthdate;
        public String createtime;
        public String personaltype_desc;
        public String cmb_discount_price;
        public String cmbdiscount;
        public String ordercid;
        public String opp_sf_id;
        public String personaltype;
        /**
         * One of only five int fields here, alongside is_au_homestay, support_worldpay,
         * support_citcon and cmb_discount_amount. The similar-looking is_homestay, is_guarder and
         * ispaied are Strings.
         */
        public int show_foreign_currency;
        public CommentsEntity comments;
        public ChangePriceEntity change_price;
        public InsDataEntity insData;
        public List<String> imglist;
        public String service_amount;
        /**
         * service_amount holds a single String value, while service_amount_list holds ServicType
         * entries that each carry their own amount. Nothing here checks that the two agree.
         */
        public List<ServicType> service_amount_list;
        public List<ServiceMen> service_menus;
        public String payid;
        public String notes;
        public String date;
        public String ispaied;
        public String sf_user_name;
        public String deposit;
        public String phonenumber;
        public int support_worldpay;
        public int support_citcon;
        public String transportation_en;
        public String stage;
        public String rentunit;

        public String sf_user_wechat;


        public String rent_time;
        public String schoolname_en;
        public String address;
        public String country;
        public String country_en;
        public String username;
        public String email;
        public String roomtitle;
        public String roomamount;
        public String schoolname;
        public String sf_user_profileimgurl;

        /**
         * The only field in this file with an explicit initializer; it equals the int default, so
         * it is 0 unless something assigns it.
         */
        public int cmb_discount_amount=0;
    }

}
