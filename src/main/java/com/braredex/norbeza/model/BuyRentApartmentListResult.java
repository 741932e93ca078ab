/*
 * Models a paged listing response: data holds totalRows, a list of GuangGao ads and list, which
 * has one ListBean per house with its location, price, school, broker and translated text fields.
 * Gson's SerializedName binds the JSON key abstract to abstractX because abstract is a reserved
 * word in Java.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;
import com.braredex.norbeza.model.bean.GuangGao;

import java.util.List;

public class BuyRentApartmentListResult extends BaseData {

    public DataBean data;

    public static class DataBean {
        /**
         * The total arrives as a String, not a number, so any paging arithmetic must parse it
         * first.
         */
        public String totalRows;
        public List<GuangGao> ads;
        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String typeid;
            public String thumburl;
            public String title;
            public String posx;
            public String posy;
            public String address;
            public String renttype;
            public String housetype;
            public String housetypeid;
            public String newold;
            public String park;
            public String washingroom;
            public String distance;
            public String schoolid;
            public String developerid;
            public String rid;
            public String lease_mode;
            public String brokerid;
            public String chinesename;
            public String schoolname;
            @SerializedName("abstract")
            public String abstractX;
            public String chinesename_en;
            public String day_price;
            public String title_en;
            public String about_en;
            public String generalnotice_en;
            public String depositnotice_en;
            public String nearbyfacilities_en;
            public String transportation_en;
            public String roomstatus;
            public String sign;
            public String bedrooms;
            public String brokername;
            public String brokeravatar;
            public String sku;
            public String price;
            public String minprice;
            public String furniture;
            public String morelink_en;
            public String schoolname_en;
            /**
             * Tags use HousetagBean, which has the same two fields as
             * BuyAndRentXQResult.DataEntity.HousetagEntity but is not Parcelable, so it cannot be
             * put into a Parcel or Bundle as it is.
             */
            public List<HousetagBean> housetag;

            public static class HousetagBean {
                public String tagname;
                public String tag_color;
            }
        }
    }
}
