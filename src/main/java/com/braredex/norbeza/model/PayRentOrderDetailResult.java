/*
 * Extends BaseData with one order's details: personal contact and address fields, a separate set
 * of pay_ contact fields, house and room, dates, price and rent time, and a payees block of bank
 * details.
 */
package com.braredex.norbeza.model;

public class PayRentOrderDetailResult extends BaseData{

    public DataBean data;
    public static class DataBean {

        public String phonenumber;
        public String email;
        public String givenname;
        public String surname;
        public String username;
        /**
         * sex is typed Object, unlike the String fields around it, so check its runtime type
         * before use.
         */
        public Object sex;
        public String countrycode;
        public String countryname;
        public String cityname;
        public String address;
        public String orderid;
        public String housename;
        public String transaction_type;
        public String dateto;
        public String datefrom;
        public String roomid;
        public String price;
        public String cust_id;
        public String hid;
        public String remain_rent_time;
        public String roomtitle;
        public String thumburl;
        public String lease_unit;
        /**
         * The pay_ fields are held apart from phonenumber, email and username above; nothing here
         * copies one set into the other.
         */
        public String pay_countrycode;
        public String pay_phone;
        public String pay_email;
        public String pay_username;
        public String bid;
        public String country_id;
        public String sign;
        public String rent_time;

        public PayeesBean payees;
        public String house_price;
        public String sku;

        /**
         * Holds only Strings; the iban, swift, bsb, aba and bic code fields sit side by side, and
         * any field left unset stays null.
         */
        public static class PayeesBean {
            public String payee_name;
            public String payee_address;
            public String payee_bank_name;
            public String payee_bank_account;
            public String payee_bank_code;
            public String payee_bank_address;
            public String payee_bank_iban_code;
            public String payee_bank_swift_code;
            public String payee_bank_bsb_code;
            public String payee_bank_aba_code;
            public String payee_bank_bic_code;

        }
    }
}
