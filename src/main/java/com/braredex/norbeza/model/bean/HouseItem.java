/*
 * Nested model for one listing: ids, titles, area, room counts, status codes, lease settings and
 * text fields at the top level, with static inner classes for switches, cost, currency, tags,
 * activities, school, owner, place, region and extended data. abstract is a Java keyword, so
 * Gson's @SerializedName maps that JSON key onto abstractX. Every inner class is static, so each
 * can be created without an outer HouseItem.
 */
package com.braredex.norbeza.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 房源信息
 *
 */
public class HouseItem {
    public int house_id; //房源ID
    public String title_lang;  //房源名称
    public String title;  //房源名称
    public String title_en;  //房源名称
    public float area;  //面积
    @SerializedName("abstract")
    public String abstractX;  //简介
    public String roi;  //投资回报率
    public int number_of_bathrooms;  //卫生间数量
    public int number_of_rooms;  //卧室房间数量
    public int topstar;
    public int room_status;  //房源房间状态
    public int lease_mode;  //租赁方式
    public int rent_type;
    public int rent_status;  //租赁状态
    public int lease_term;  //最短租赁周期
    public SwitchesBean switches;  //房源的可用开关
    public float star_avg;
    public float star; //房源评分
    public int update_time; //房源信息更新时间
    public String house_typeid_string; //房源类型 string
    public CostBean cost; //房源租金信息
    /**
     * This is the nested HouseItem.CurrencyBean, not the top-level CurrencyBean of the same
     * package, and the two hold different fields.
     */
    public CurrencyBean currency; //币种信息
    public List<TagsBean> tags; //房源管理员可编辑标签
    public List<ActivitiesBean> activities; //房源活动信息
    public SchoolBean school; //房源学校信息
    public ExtendBean extend; //属性扩展属性
    public String desc_string;
    public String url;
    public String thumburl;
    public PlaceBean place;
    public RegionBean region;  //物业地址信息
    public OwnerBean owner; // 客户信息
    public String sku;
    public int house_typeid;
    public int processstatus;
    public int lease_unit;
    public String lease_unit_string;
    public int type_id;

    /**
     * Each switch is a primitive boolean, so it is false when not set.
     */
    public static class SwitchesBean {
        public boolean bill;
        public boolean hirepurchase;
        public boolean fee_paid;
        public boolean favourite;
        public boolean video;
        public boolean vr;
        public boolean roommate;
        public boolean activity;
    }

    public static class CostBean {
        /**
         * price is a String while origin_price and deposit are floats, so comparing prices needs
         * price parsed first.
         */
        public String price;
        public float origin_price;
        public String price_string;
        public float deposit;
        public String price_formated;
        public String origin_price_formated;
    }

    public static class CurrencyBean {

        public String symbol;
        public String abbr;
        public String sign;
    }

    public static class TagsBean {
        public int tag_id;
        public String color;
        public String name_lang;
        public String icon;
        public int category;
        public int rel_id;
    }

    public static class ActivitiesBean {
        public String color;
        public String icon;
        public int activity_id;
        public String description;
        public String name_lang;
        public int rel_id;
    }

    /**
     * PlaceBeanX holds the same location and coordinate fields as PlaceBean but has no address or
     * zipcode.
     */
    public static class SchoolBean {
        public int country_id;
        public int school_id;
        public int rid;
        public int rel_id;
        public String name_lang;
        public PlaceBeanX place;
        public UniqueBeanX unique;
        public TrafficBean traffic;

        public static class PlaceBeanX {
            public String location;
            public double lng;
            public double lat;
        }

        public static class UniqueBeanX {
            public String country_unique_name;
            public String school_unique_name;
            public String region_unique_name;
        }

        /**
         * The distances and times are bare floats; unit_distance and unit_lang carry their units.
         */
        public static class TrafficBean {
            public float walking;
            public float distance;
            public String unit_distance;
            public float transit;
            public float driving;
            public String unit_lang;
            public float cycling;
        }
    }

    /**
     * cust_id is an int here, while AudicenceBean, GotoChatBean and LoginData hold cust_id as a
     * String.
     */
    public static class OwnerBean {
        public int cust_id;
        public int user_id;
        public int record_userid;
    }

    public static class PlaceBean {
        public String location;
        public double lng;
        public double lat;
        public String address;
        public String zipcode;
    }

    public static class RegionBean {
        public String city_lang;
        public int rid;
        public int country_id;
        public String country_lang;
        public String state_lang;
        public UniqueBean unique;

        /**
         * Like SchoolBean.UniqueBeanX but without school_unique_name.
         */
        public static class UniqueBean {
            public String country_unique_name;
            public String region_unique_name;
        }
    }

    public static class ExtendBean {
        /**
         * SubwayStationBean has no import, so it resolves from this same package.
         */
        public List<SubwayStationBean> subway_station;
    }
}
