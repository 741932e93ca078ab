/*
 * Holds one house listing's details as flat public fields plus nested groups: prices in several
 * forms, address and position, room counts, community statistics, header image groups, title/value
 * detail rows, nearby facilities and layouts. It has no logic. Most numbers are kept as Strings,
 * so callers must parse them before doing arithmetic. Prices appear both as raw values and as
 * display strings, and this code computes neither from the other.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class NewHouseDetailResult {

    public String id;
    public String rid;
    public String bid;
    public String title;
    /**
     * posx and posy are Strings, so parse them before numeric use.
     */
    public String posx;
    public String posy;
    public String rental_income;
    public String roi;
    public String price;
    public String price_symbol;
    public String price_symbol_string;
    /**
     * unitprice is the only double among the price fields; unitprice_rmb and its string form stay
     * text.
     */
    public double unitprice;
    public String address;
    public String propertytype;
    public String number_of_rooms;
    public String number_of_bathrooms;
    public String number_of_parking;
    public String area;
    public String price_rmb;
    public String price_rmb_string;
    public String unitprice_rmb;
    public String unitprice_rmb_string;
    public String thumburl;
    public String shareurl;
    public String zipcode;
    public String country_id;
    public String typeid;
    public String cityname;
    public WebappNewsListBean webapp_news_list;
    public String morelink;
    /**
     * is_new is an int rather than a boolean like is_show_low_price, so a test must compare it
     * against a number.
     */
    public int is_new;
    public String rent_status;
    public int schoolid;
    public boolean is_show_low_price;
    public String avaiabletime;
    public String sku;
    public String chinesecountry;
    public String englishcountry;
    public int is_favourite;
    public String ratio;
    public String propertytime;
    public String status;
    public String down_payment;
    public CommunityBean community;
    public int sale_mode;
    /**
     * down_payment_ratio is an int, while down_payment and ratio are Strings; no code here links
     * the three.
     */
    public int down_payment_ratio;
    /**
     * facilities, housetag and recommend_reason are wildcard lists, so their elements come out as
     * Object and need a type check before use.
     */
    public List<?> facilities;
    public List<?> housetag;
    public List<?> recommend_reason;
    public List<HeadimglistBean> headimglist;
    public List<BaseDetailBean> base_detail;
    public String name;
    public String house_height;
    public String house_type;
    public String house_build_time;
    public String about;
    public String building_number;
    public String decoration_type;
    public String developer_name;
    public String estate_type;
    public String qi;
    public String region_unique_name;
    public String sign_cn;
    public String sign_symbol;
    public List<NearbyfacilitiesBean> nearbyfacilities;
    public List<LayoutBean> layout;

    public static class WebappNewsListBean {

        public String title;
        public String litpic;
        public String type_id;
        public String keyword;

    }

    /**
     * Groups area statistics: living costs by category with an overall value, unemployment, price
     * trends, education and income at local, state and national levels, and a list of ethnic
     * shares.
     */
    public static class CommunityBean {

        public LivingBean living;
        public UnemploymentBean unemployment;
        public LocalEstateTrendsBean localEstateTrends;
        public EducationBean education;
        public IncomeBean income;
        public String safety_index;
        public String population;
        public String white_collar;
        public String blue_collar;
        public List<EthnicBean> ethnic;

        public static class LivingBean {

            public double housing;
            public double food;
            public double transportation;
            public double education;
            public double healthcare;
            public double utilities;
            public double entertainment;
            public double service;
            public double overall;

        }

        public static class UnemploymentBean {

            public double unemploymentLocal;
            public double unemploymentState;
            /**
             * unemploymentNational is an int while the local and state values are doubles, so the
             * national value cannot hold a fraction.
             */
            public int unemploymentNational;

        }

        /**
         * All three trend values are Strings and need parsing before comparison or arithmetic.
         */
        public static class LocalEstateTrendsBean {

            public String medianPrice;
            public String recordedPriceChange;
            public String forecastedPriceGrowth;

        }

        public static class EducationBean {

            public double educationLocal;
            public double educationState;
            public double educationNational;

        }

        public static class IncomeBean {

            /**
             * Income values are text at all three levels, unlike the double education values
             * above.
             */
            public String incomeLocal;
            public String incomeState;
            public String incomeNational;

        }

        /**
         * Each entry pairs a double percent with desc and color strings; nothing here checks that
         * the percents across the list add up to 100.
         */
        public static class EthnicBean {

            public double percent;
            public String desc;
            public String color;

        }
    }

    /**
     * Each header group has a type and a title, and wraps every thumbnail url in its own ListBean.
     */
    public static class HeadimglistBean {

        public String type;
        public String title;
        public List<ListBean> list;

        public static class ListBean {

            public String thumb_url;

        }
    }

    public static class BaseDetailBean {

        public String title;
        public String value;

    }

    /**
     * Holds the same title/value pair as BaseDetailBean but is a separate class, so a row from one
     * list cannot go into the other.
     */
    public static class NearbyfacilitiesBean {
        public String title;
        public String value;
    }
    /**
     * Every layout field is a String, including price, size and room counts, with imglist as a
     * plain list of strings; isdeleted is text too, so test it by its string value.
     */
    public static class LayoutBean{
        public  String id;
        public  String hid ;
        public  String title;
        public  String price;
        public  String payment_price;
        public  String payment_price_rmb;
        public  String price_string;
        public  String price_rmb_string;
        public String price_rmb;
        public  String deposit;
        public  String size;
        public  String unit;
        public  String build_type ;
        public  String build_at ;
        public  String house_type;
        public  String bathroom;
        public  String parking;
        public  String bedroom;
        public  String inserttime;
        public  String isdeleted;
        public  String updatetime;
        public  String order_by;
        public String sign;
        public List<String> imglist;
    }
}
