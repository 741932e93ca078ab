/*
 * Maps the JSON of a house detail response into one DataEntity; the Gson SerializedName annotation
 * shows how it is read. Besides scalar listing fields, it nests a developer, a school, immigration
 * terms, floor layouts and similar houses as inner classes. It reuses shared beans for comments,
 * community, traffic, subway stations, tags and video. Nearly every scalar is a String, prices and
 * coordinates included, so callers parse numbers themselves. The only ints in DataEntity are
 * is_mls and hidden_address.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;
import com.braredex.norbeza.model.bean.ActHousetagBean;
import com.braredex.norbeza.model.bean.CommentData;
import com.braredex.norbeza.model.bean.CommunityBean;
import com.braredex.norbeza.model.bean.HouseLable;
import com.braredex.norbeza.model.bean.SubwayStationBean;
import com.braredex.norbeza.model.bean.TrafficBean;
import com.braredex.norbeza.model.bean.Video;

import java.util.List;

public class DetailsNewHouseResult {

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {
        public String id;
        public String address;
        public String title_en;
        public String area;
        public String sign;
        public String typeid;
        public String propertytype;
        public CommentData comment_data;
        public String countryId;
        public String generalnotice_en;
        public String englishname;
        public String chinesename_en;
        public String lease_unit;
        public List<String> recommendReason;
        public String schoolname_en;
        public String furniture;
        public String day_price;
        public String thumburl;
        public String checkout_time;
        public String morelink_en;
        public String nearbyfacilities_en;
        public List<SubwayStationBean> subway_station;
        public String chinesename;
        public String available_numbers;
        public String bid;
        public String schoolname;
        public String insurance_fees;
        public String deposit;
        public String rental_income;
        public int is_mls;
        public String housetype;
        /**
         * school_traffics is a list of TrafficBean, while traffics further down holds a single
         * TrafficBean.
         */
        public List<TrafficBean> school_traffics;
        public String school_address;
        public int hidden_address;
        /**
         * developerid is a String separate from the nested developer object, which carries its own
         * id; nothing here keeps the two in step.
         */
        public String developerid;
        public DeveloperEntity developer;
        public String down_payment;
        public String morelink;
        /**
         * videos holds one Video object, not a list.
         */
        public Video videos;
        public String school_posy;
        public String school_posx;
        public String nearbyfacilities;
        public String avaiabletime;
        public String distance;
        public String lease_mode;
        public String price;
        public String arrange;
        public String zipcode;
        public TrafficBean traffics;
        public String rent_status;
        public String depositnotice_en;
        public String status;
        public String schoolid;
        public String sku;
        public String propertytime;
        public CommunityBean community;
        public String recordid;
        public String immigrantFlag;
        public String transportation;
        public String renttype;
        public String updatetime;
        public String roomstatus;
        public String transportation_en;
        public String actHousetag_title;
        public List<ActHousetagBean> actHousetag;
        public String roi;
        public String about_en;
        public String rid;
        public List<HouseLable> housetag;

        /**
         * The JSON key is abstract, which is a reserved word in Java, so the field takes another
         * name and SerializedName maps the key onto it. Renaming the field keeps working only
         * while the annotation stays.
         */
        @SerializedName("abstract")
        public String abstractX;
        /**
         * headimglist is a list of image strings, whereas LayoutEntity.imglist below is a single
         * String.
         */
        public List<String> headimglist;
        public String inserttime;
        public String shareurl;
        public List<LayoutEntity> layout;
        public ImmigrantEntity immigrant;
        public String unitprice;
        /**
         * posx and posy are Strings, as are school_posx and school_posy above, so any map or
         * distance code must parse them first.
         */
        public String posx;
        public String rate;
        public List<SimilarHousesEntity> similarHouses;
        public String origin_price;
        public String title;
        public String posy;
        /**
         * schools holds a single SchoolsEntity, not a list.
         */
        public SchoolsEntity schools;
        public String about;

        /**
         * Investment and visa terms attached to the house, all kept as Strings.
         */
        public static class ImmigrantEntity {
           public String cycle;
           public String immigrant_id;
           public String invested_amount;
           public String management_fee;
           public String title;
           public String visa_name;
           public String visa_type;
        }

        /**
         * One floor layout; bedroom, bathroom, size and price are Strings, and imglist is a single
         * String rather than a list.
         */
        public static class LayoutEntity {
           public String inserttime;
           public String isdeleted;
           public String parking;
           public String bedroom;
           public String build_type;
           public String hid;
           public String bathroom;
           public String id;
           public String updatetime;
           public String price;
           public String house_type;
           public String size;
           public String sign;
           public String imglist;
        }

        /**
         * A shorter record of another house that inlines the developer's name and profile image
         * instead of nesting a DeveloperEntity.
         */
        public static class SimilarHousesEntity {

            public String id;
            public String address;
            public String lease_unit;
            public String title_en;
            public String sign;
            public String thumburl;
            public String price;
            public String lease_mode;
            public String renttype;
            public String englishname;
            public String housetype;
            public String chinesename;
            public String chinesename_en;
            public String bid;
            public String distance;
            public String title;
            public String typeid;
            public String developername;
            public String profileimgurl;
        }

        /**
         * The school tied to the house, with its distance, coordinates, imgjson and descriptions,
         * all as Strings.
         */
        public static class SchoolsEntity {

            public String id;
            public String address;
            public String distance;
            public String posx;
            public String englishname;
            public String description_en;
            public String detail_en;
            public String chinesename;
            public String posy;
            public String detail;
            public String imgjson;
            public String info;
        }

        /**
         * Developer profile with contact details, a site and descriptions in two languages.
         */
        public static class DeveloperEntity {
            public String address;
            public String contact;
            public String createtime;
            public String description;
            public String description_en;
            public String email;
            public String id;
            public String name;
            public String rid;
            public String site;
            public String thumburl;
            public String updatetime;
        }
    }
}
