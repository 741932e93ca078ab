/*
 * Response model for a detail payload in which code and message sit beside one data object. That
 * object carries the listing's fields, its developer, schools, layouts, tags, comment summary and
 * similar listings. Unlike the other result models, it does not extend BaseData and declares code
 * and message itself. Every nested shape is declared inside DataEntity, so each is a distinct type
 * from any same-named class elsewhere in this package. No list has an initialiser, so each is null
 * whenever its key is absent.
 */
package com.braredex.norbeza.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewHouseDetailResult {

    /**
     * code is an int, so a missing key reads as 0.
     */
    public int code;
    public DataEntity data;
    public String message;

    public static class DataEntity {

        public String id;
        public String rid;
        public String propertytype;
        public String bid;
        public String title;
        public String sign;
        public String typeid;
        public String renttype;
        public String schoolid;
        public String housetype;
        public String lease_mode;
        public String chinesename;
        public String chinesename_en;
        public String englishname;
        public String price;
        public String sku;
        public String status;
        public String distance;
        public String address;
        public String posx;
        public String posy;
        public String about;
        public String about_en;
        public String countryId;
        public String rate;
        public String morelink;
        public String unitprice;
        public String nearbyfacilities;
        public String zipcode;
        public String furniture;
        public String arrange;
        public String area;
        public String avaiabletime;
        public String available_numbers;
        public String roomstatus;
        public String checkout_time;
        public String deposit;
        public String inserttime;
        public String updatetime;
        public String propertytime;
        public String morelink_en;
        public String nearbyfacilities_en;
        public String generalnotice_en;
        public String day_price;
        public String thumburl;
        public String depositnotice_en;
        public String lease_unit;
        public String transportation;
        public String transportation_en;
        public String roi;
        public String title_en;
        public String schoolname;
        public String schoolname_en;
        public String developerid;
        public Video videos;
        public DeveloperEntity developer;
        public List<String> headimglist;
        /**
         * SchoolsEntity here resolves to the nested DataEntity.SchoolsEntity, which shadows the
         * package-level class of the same name, so these objects cannot be passed where the
         * package-level SchoolsEntity is expected even though the fields match.
         */
        public List<SchoolsEntity> schools;
        public CommentDataEntity comment_data;
        /**
         * abstract is a Java keyword, so the JSON key is bound to abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public List<HousetagEntity> housetag;
        /**
         * Resolves to the nested SimilarHousesEntity declared below.
         */
        public List<SimilarHousesEntity> similarHouses;
        public List<LayoutEntity> layout;

        public static class CommentDataEntity {

            public String count;
            /**
             * star_avg is a float here, while LiuXueXQData keeps a double for the same key;
             * narrowing a double to this field loses precision.
             */
            public float star_avg;
            public UpMaxCountDataEntity up_max_count_data;

            public static class UpMaxCountDataEntity {

                /**
                 * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a
                 * string, a number, a map or null; callers must check the runtime type before
                 * casting.
                 */
                public Object profile_img_url;
                public String star;
                public String insert_time;
                public String username;
                public String comments;
                public String comment_id;
            }
        }

        public static class DeveloperEntity {

            public String address;
            public String site;
            public String description;
            public String contact;
            public String createtime;
            public String name;
            public String email;
            public String rid;
            public String thumburl;
            public String updatetime;
            public String id;
            public String description_en;
        }

        public static class SchoolsEntity {

            public String id;
            public String detail;
            public String detail_en;
            public String distance;
            public String posx;
            public String posy;
            /**
             * imgjson is kept as one raw string and is not parsed here.
             */
            public String imgjson;
            public String description_en;
            public String chinesename;
            public String englishname;
            public String info;
            public String address;

        }

        public static class LayoutEntity {

            public String id;
            public String hid;
            public String house_type;
            public String price;
            public String size;
            public String sign;
            public String inserttime;
            public String updatetime;
            public String isdeleted;
            /**
             * imglist is a single String, not a list, so Gson expects a JSON string for this key.
             */
            public String imglist;
            public String build_type;
            public String bedroom;
            public String bathroom;
            public String parking;
        }

        public static class SimilarHousesEntity {

            public String id;
            public String bid;
            public String title;
            public String sign;
            public String typeid;
            public String renttype;
            public String housetype;
            public String lease_mode;
            public String price;
            public String distance;
            public String address;
            public String chinesename;
            public String englishname;
            public String profileimgurl;
            public String thumburl;
            public String title_en;
            public String chinesename_en;
            public String developername;
            public String lease_unit;
        }

        public static class HousetagEntity {

            public String tagname;
            public String tag_color;
        }
    }
}
