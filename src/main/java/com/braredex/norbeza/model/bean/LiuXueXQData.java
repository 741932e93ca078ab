/*
 * Model of one listing's detail payload, filled by Gson from JSON keys that match the field names.
 * Nearly every value arrives as a String, including prices, coordinates and times, so callers
 * parse them before any arithmetic or comparison. The tag and comment shapes are declared inside
 * the class, and schools uses the package-level SchoolsEntity.
 */
package com.braredex.norbeza.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LiuXueXQData {

    public String id;
    public String rid;
    public String propertytype;
    public String bid;
    public String title;
    public String sign;
    public String typeid;
    public String renttype;
    public String countryId;
    public String housetype;
    public String lease_mode;
    public String price;
    public String avaiabletime;
    public String sku;
    public String status;
    public String distance;
    public String address;
    public String posx;
    public String posy;
    public String about;
    public String about_en;
    public String chinesename;
    public String englishname;
    public String rate;
    public float star;
    public String morelink;

    public String unitprice;
    public String nearbyfacilities;
    public String zipcode;
    public String furniture;
    public String arrange;
    public String available_numbers;

    public String roomstatus;
    public String checkout_time;
    public String deposit;
    public String depositamount;
    public String inserttime;
    public String updatetime;

    public String morelink_en;
    public String nearbyfacilities_en;
    public String generalnotice_en;
    public String day_price;
    public String thumburl;
    /**
     * isapplay is an int, so an absent key reads as 0 and cannot be told apart from an explicit 0.
     */
    public int isapplay;
    public String depositnotice_en;
    public String transportation;
    public String transportation_en;
    public String schoolid;
    public String processstatus;
    public int maxrenttime;
    public String roi;
    public String washingroom;
    public String parking;
    public String title_en;
    public String bedroom;
    public String schoolname;
    public String schoolname_en;
    public String area;
    public String minprice;

    public String developerid;

    public String rentunit;
    /**
     * Lists initialised here stay empty rather than null when the JSON omits the key, because Gson
     * keeps field initialisers; an explicit JSON null still replaces them.
     */
    public List<String> headimglist = new ArrayList<>();
    public Video videos;
    public List<Room> rooms = new ArrayList<>();
    public List<FacilitiesEntity> facilities = new ArrayList<>();
    /**
     * housetag has no initialiser, so it is null whenever the key is absent; check before
     * iterating.
     */
    public List<HousetagEntity> housetag;
    /**
     * abstract is a Java keyword, so the field is named abstractX and this annotation binds the
     * JSON key to it.
     */
    @SerializedName("abstract")
    public String abstractX;
    public List<SchoolsEntity> schools = new ArrayList<>();
    public List<SimilarHousesEntity> similarHouses = new ArrayList<>();
    public CommentDataEntity comment_data;

    public Broker broker;

    public static class HousetagEntity {

        public String tagname;
        public String tag_color;
    }

    public static class CommentDataEntity {

        public String count;
        public double star_avg;
        public UpMaxCountDataEntity up_max_count_data;

        public static class UpMaxCountDataEntity {

            public String profile_img_url;
            public String star;
            public String insert_time;
            public String username;
            public String comments;
            public String comment_id;
        }
    }
}
