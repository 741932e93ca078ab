/*
 * Maps a detailed house response and declares its own code, message and data fields instead of
 * inheriting them. DataBean is a flat set of listing fields plus nested broker, school, traffic,
 * subway and facility objects. The @SerializedName annotation shows Gson binds it, matching JSON
 * keys to field names. Many fields are typed Object, so this class does not fix their shape, and
 * callers must inspect the runtime type before use.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.SchoolsBean;
import com.braredex.norbeza.model.bean.SubwayStationBean;
import com.braredex.norbeza.model.bean.TrafficBean;

import java.util.ArrayList;
import java.util.List;

public class FindRoommateHouseDetailResult {


    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String rid;
        public String typeid;
        public String rate;
        public String status;
        public String roomstatus;
        public String thumburl;
        public String price;
        public String day_price;
        public String propertytype;
        public String housetype;
        public String washingroom;
        public String bedroom;
        public String area;
        public String title;
        public String morelink;
        public String shareurl;
        public String posx;
        public String posy;
        public String address;
        public String profileimgurl;
        public String sign;
        public String updatetime;
        public String bid;
        public String countryId;
        public String chinesecountry;
        public String chinesename;
        public String englishcountry;
        public String englishname;
        public String maxrenttime;
        public String cust_id;
        public String identity;
        public String distance;
        public String updated_on;
        public String zipcode;
        public String apartment_type;
        public String region_unique_name;
        public String schoolname;
        public String schoolid;
        public String school_posx;
        public String school_posy;
        public String sex_string;
        public String age_range;
        /**
         * An int field, so Gson leaves it at 0 when the key is absent, which cannot be told apart
         * from a real 0 in the response.
         */
        public int nestid;
        public String roommate_hint;
        public int roommate_flag;
        public String avaiabletime;
        public String available_numbers;
        public String parking;
        public String deposit;
        public String rentunit;
        public String recordid;
        public String inserttime;
        public String unitprice;
        public String renttype;
        public String sku;
        public String view_house_desc;
        public int is_mls;
        public String rental_income;
        public String roi;
        public String lease_term_string;
        public String cancel_policy;
        public String cancel_policy_en;
        public String unsubscribe_policy_type;
        /**
         * Object-typed fields like this hold whatever Gson builds for the JSON value: a map, a
         * list, a string, a Double or a Boolean. Code reading them has to check which before
         * casting.
         */
        public Object depositnotice;
        public Object generalnotice;
        public Object lifefacilities;
        public String nearbyfacilities;
        public Object bus_station;
        public String transportation;
        public Object checkout_time;
        public String developerid;
        public BrokerBean broker;
        public SchoolsBean schools;
        public Object comment_data;
        public int insurance_fees;
        public Object recommendReason;
        public Object priceDescs;
        public int hidden_address;
        public int isuk;
        public String attribute;
        public String lease_mode;
        public int isHasRoom;
        public int broker_enable;
        public List<String> headimglist;
        /**
         * Starts as an empty list, so it stays non-null when the key is missing and Gson builds
         * DataBean through its no-argument constructor. An explicit null in the JSON still
         * overwrites it.
         */
        public List<FacilitiesEntity> facilities = new ArrayList<>();
        /**
         * A single TrafficBean, whereas school_traffics below holds a list of the same type.
         */
        public TrafficBean traffics;
        public List<TrafficBean> school_traffics;
        public List<SubwayStationBean> subway_station;

        /**
         * abstract is a Java keyword and cannot be used as a field name, so this annotation binds
         * the JSON key abstract to abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String about;
        public String rent_status;
        public String cityname;
        public String down_payment;
        public String lease_unit;
        public Object actHousetag;
        public String school_address;
        public Object community;
        public String arrange;
        public String furniture;
        public int star;
        public String record_userid;
        public Object usp;
        public String propertytime;
        public Object nestUserInfo;


        /**
         * Broker contact and payout details, nearly all as strings. Its Object-typed members, such
         * as verified_info, need the same type checks as the Object fields of DataBean.
         */
        public static class BrokerBean {

            public String id;
            public String cust_id;
            public String type;
            public String star;
            public String country_code;
            public String name;
            public String record_id;
            public String record_userid;
            public String email;
            public String language;
            public String registertime;
            public String createtime;
            public String deptid;
            public String saledhousenum;
            public String qq;
            public String wechat;
            public String facebook;
            public String twitter;
            public String house_count_shelve;
            public Object verified_info;
            public Object expertise;
            public Object graduateschool;
            public Object occupation;
            public String verified;
            public Object description;
            public Object qid;
            public String is_hot;
            public String status;
            public String payee_bank_name;
            public String payee_bank_address;
            public String payee_bank_code;
            public String payee_bank_account;
            public String payee_name;
            public String payee_address;
            public String pay_price;
            public String domesticcontact;
            public String overseacontact;
            public String info;
            public Object area;
            public String city;
            public String website;
            public String add_icon;
            public String profileimgurl;
            public String amount_of_available_1;
            public String amount_of_available_2;
            public String amount_of_available_3;
            public String amount_of_available_4;
        }


        /**
         * A five-string facility shape. The facilities list above is declared with
         * FacilitiesEntity, not this type.
         */
        public static class FacilitiesBean {

            public String url;
            public String type;
            public String iconname;
            public String iconid;
            public String value;
        }

    }
}
