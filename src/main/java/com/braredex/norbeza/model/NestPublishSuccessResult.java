/*
 * Echoes a published nest. img_url_list is one string rather than the List of strings in
 * NestDetailResult.NestBean, rid is an int where NestBean keeps a string, and posX, posY and
 * zipCode use different casing from NestBean's posx, posy and zipcode.
 */
package com.braredex.norbeza.model;

public class NestPublishSuccessResult extends BaseData {
    public DataBean data;

    public static class DataBean {

        public String id;
        public String cust_id;
        public String nest_title;
        public String nest_content;
        public String nest_currency;
        public String nest_price;
        public String hid;
        public String house_address;
        public String posX;
        public String posY;
        public String zipCode;
        public String lease_unit;
        public String img_url_list;
        public int rid;

    }
}
