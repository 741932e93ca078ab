/*
 * Response with a code, a message and a list of page sections. Each section carries a type, a
 * title and a belt_images string plus three lists side by side: users, groups and listings.
 * Nothing in these classes links the type string to which of the lists holds data, so a reader
 * decides that per section.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentPageResult {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String type;
        public String title;
        public String belt_images;
        public List<UserBean> user;
        public List<GroupBean> group;
        public List<ListBean> list;

        /**
         * User entry whose is_attention_flag is kept as an int.
         */
        public static class UserBean {

            public String cust_id;
            public String username;
            public String profileimgurl;
            public String cityschool;
            public int is_attention_flag;
        }

        /**
         * Group entry; cust_num and max_number are kept as strings, not numbers.
         */
        public static class GroupBean {

            public String group_id;
            public String conv_id;
            public int in_group_flag;
            public String profileimgurl;
            public String cust_num;
            public String name;
            public String rid;
            public String max_number;
            public String name_en;
        }

        /**
         * Listing entry. Prices and coordinates such as price, origin_price, sg_posx and rg_posy
         * are strings, while roomstatus, isHasVideo, sale_mode and isHasVr are ints, so numeric
         * use of the string fields needs parsing first.
         */
        public static class ListBean {

            public String id;
            public String housetypeid;
            public String hid;
            public String propertytype;
            public String title;
            public String title_en;
            public String roi;
            public String thumburl;
            public String lease_unit;
            @SerializedName("abstract")
            public String abstractX;
            public String sign;
            public String avaiabletime;
            public String origin_price;
            public String price;
            public String chinesecity;
            public String englishcity;
            public String chineseschool;
            public String englishschool;
            public String rid;
            public String typeid;
            public int roomstatus;
            public String distance;
            public String share_link_url;
            public String link_url;
            public String videoid;
            public int isHasVideo;
            public String logo;
            public String schoolid;
            public int sale_mode;
            public String sg_posx;
            public String sg_posy;
            public String rg_posx;
            public String rg_posy;
            public String description;
            public String rent_status;
            public String duration;
            public String facilities;
            public String tag_ids;
            public int isHasVr;
            public String housetagstr;
            public String sku;
            public String country_id;
            /**
             * Structured tag objects, held separately from the housetagstr string field.
             */
            public List<HousetagBean> housetag;

            /**
             * One tag: a tagname, its tagname_en variant and a tag_color string.
             */
            public static class HousetagBean {
                public String tagname;
                public String tagname_en;
                public String tag_color;
            }
        }
    }
}
