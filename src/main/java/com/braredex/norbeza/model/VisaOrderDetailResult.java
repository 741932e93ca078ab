/*
 * Extends BaseData with one order record and a returnurl. The record holds order, contact, payment
 * and currency strings and a countdown int. It also holds lists of PaypalEntity and
 * IpaylinksEntity entries, the passengers on the order, and currency entries.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class VisaOrderDetailResult extends BaseData{

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String orderId;
        /**
         * Amounts such as totalPrice, balance and currencyAmount are strings, so arithmetic needs
         * parsing. countdown is the only int field in this record.
         */
        public String totalPrice;
        public String ratio;
        public String createTime;
        public String updateTime;
        public String payTime;
        public String payType;
        public String body;
        public String title;
        public String isDeleted;
        public String custId;
        public String address;
        public String contactEmail;
        public String contactName;
        public String contactMobile;
        public String isPaied;
        public String balance;
        public String visaType;
        public String country;
        public String area;
        public String countryName;
        public String currencyCode;
        public String currencyDesc;
        public String currencyDescEn;
        public String currencyAmount;
        public String managementCycle;
        public String bankorderid;
        public int countdown;
        public String distCode;
        public String ratios;
        public String currency_price_desc;
        public String currency_price_desc_en;
        public List<PaypalEntity> paypal;
        public List<IpaylinksEntity> ipaylinks;

        public List<PassengersEntity> passengers;

        public List<CurrenciesEntity> currencies;

        /**
         * One traveller on the order, with its own orderId plus a province and a consular
         * district.
         */
        public static class PassengersEntity {

            public String updateTime;
            public String createTime;
            public String provinceName;
            public String custType;
            public String givenname;
            public String surname;
            public String passId;
            public String id;
            public String orderId;
            public String provinceId;
            public String consularDistrict;
        }

        /**
         * One currency entry per item. currency_sort is its only int field, so ordering by it
         * needs no parsing, unlike the price and amount strings.
         */
        public static class CurrenciesEntity {

            public String currency_name;
            public String currency_code;
            public String currency_sign;
            public String currency_price;
            public String currency_fee;
            public String ratio;
            public String rid;
            public String currency_name_en;
            public String currency_amount;
            public int currency_sort;
        }
    }
}
