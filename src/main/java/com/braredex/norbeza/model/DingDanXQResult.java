/*
 * Gson model for a detail response built around one order, with data as a single object rather
 * than a list. Field names equal the JSON keys, since nothing renames them except abstractX.
 * Nested static classes describe the sub-objects and the list elements. Absent keys leave objects
 * and strings null and numbers 0.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DingDanXQResult extends BaseData {

    /**
     * data is a single object, so a data array in the answer makes parsing fail.
     */
    public DataEntity data;

    public static class DataEntity {

        /**
         * Most values here are strings even when they hold amounts or dates, so any arithmetic
         * needs them parsed first.
         */
        public List<String> imglist;
        public String housename;
        public String address;
        public String amount;
        public String payid;
        public String roomtitle;
        public String username;
        public String ordertype;
        public String datefrom;
        public String dateto;
        public String date;
        public String countrycode;
        public String phonenumber;
        public String email;
        public String notes;
        public String deposit;
        public String coupon_price;
        public String service_amount;
        public String goldcoin_number;
        public String createtime;
        public String price;
        public String sign;
        public String roomamount;
        public String title;
        public String lease_unit;
        /**
         * A nested object, which is null when the answer has no change_price key.
         */
        public ChangePriceEntity change_price;
        public String status;
        public String posx;
        public String posy;
        public String schoolposy;
        public String schoolposx;
        public String schoolname;
        public String sku;
        public String hid;
        public String orderid;
        /**
         * One SepereteData per sub-order; the field is null, not an empty list, when the key is
         * missing.
         */
        public List<SepereteData> payrent_sub_orders;
        public String pay_username;
        public String pay_countrycode;
        public String pay_phone;
        public String pay_email;
        public DingDanXQResult.DataEntity.PayrentBankInfor payrent_bank_info;
        public DingDanXQResult.DataEntity.PayRentInfor payrent_info;
        public DingDanXQResult.DataEntity.CurrencyInfoEntity currency_info;
        public String house_price;
        public InsDataEntity insData;
        /**
         * The few int fields need a JSON number or a numeric string; a value Gson cannot read as
         * an int, such as a word, fails the whole parse.
         */
        public int hidden_address;
        public String status_desc;
        public List<DingDanXQResult.DataEntity.ServiceMen> service_menus;
        public String sf_user_name;
        public String sf_user_phone;
        public String qq;
        public String wechat;
        public int show_foreign_currency;
        public String need_airticket;
        public String opp_sf_id;
        public String cash_pledge;
        public String paytype;
        public String currency_goldcoin_fees;
        public String cmbdiscount;
        public int cmb_discount_amount;
        public String ispaied;
        public String is_comments;
        public String house_status;
        public String rent_status;
        public String country_id;
        public String country;
        public String school;
        public String sf_user_profileimgurl;
        public String typeid;
        public String transaction_type;
        public int support_citcon;
        public String payrent_desc;
        public String payrent_status;
        public String payrent_time_desc;
        /**
         * Two levels: each PayMethodBeanX in this list holds its own pay_method list of
         * PayMethodBean entries, so a single method is reached as pay_method[i].pay_method[j].
         */
        public List<DingDanXQResult.DataEntity.PayMethodBeanX> pay_method;
        /**
         * Renamed for the same keyword reason, and Gson still reads the abstract key.
         */
        @SerializedName("abstract")
        public String abstractX;

        public static class ChangePriceEntity {

            public String from_price;
            public String to_price;
        }

        public static class InsDataEntity {

            public String cardType;
            public String cardNum;
            public String surname;
            public String givenname;
        }

        /**
         * Amounts here are doubles, unlike the string amounts elsewhere in this model; a missing
         * key reads as 0.0, which cannot be told apart from a zero sent by the server.
         */
        public static class CurrencyInfoEntity {

            public double currency_deposit;
            public double currency_service_amount;
            public String sign;
            public double currency_fee;
            public String full_account_currency_fee;
            public double currency_amount;
            public String coupon_currency_price;
            public double paypal_fee;
            public double worldpay_fee;
            public double citcon_fee;
        }

        public static class PayMethodBeanX {

            public List<DingDanXQResult.DataEntity.PayMethodBeanX.PayMethodBean> pay_method;

            /**
             * Static nesting lets Gson create these objects without an enclosing instance.
             */
            public static class PayMethodBean {

                public String method_param;
                public String name;
                public String remark;
                public String description;
            }
        }

        /**
         * The type of payrent_info, a single object whose fields are all strings.
         */
        public static class PayRentInfor {

            public String status;
            public String check_fail_type;
            public String address;
            public String room_number;
            public String zipcode;
            public String lease_starttime;
            public String lease_endtime;
            public String lease_contract;
            public String card_img;
            public String offer_img;
            public String passport_img;
            public String chinese_username;
            public String english_username;
            public String card_number;
            public String passport_number;
            public String school_name;
            public String country_code;
            public String phone_number;
            public String email;
        }

        /**
         * The type of payrent_bank_info; all its fields are strings, and any of them is null when
         * absent.
         */
        public static class PayrentBankInfor {

            public String source;
            public String payee_name;
            public String payee_bank_account;
            public String payee_bank_name;
            public String payee_bank_address;
            public String payee_address;
            public String payee_bank_bic_code;
            public String payee_bank_iban_code;
            public String payee_bank_swift_code;
            public String payee_bank_aba_code;
            public String payee_bank_bsb_code;
            public String landlord_name;
            public String payee_username;
            public String payee_phonenumber;
            public String payee_countrycode;
            public String payee_email;
        }

        /**
         * The element type of payrent_sub_orders.
         */
        public static class SepereteData {

            public String status;
            public String payid;
            public String ordertype;
            public String sign;
            public String amount;
            public String orderid;
            public String currency_amount;
        }

        /**
         * The element type of service_menus; need_login arrives as a string, not a boolean.
         */
        public static class ServiceMen {

            public String title;
            public String icon;
            public String url;
            public String need_login;
            public String type;
            public String description;
            public String menuid;
        }
    }
}
