/*
 * Hot house listings. data holds a pHouses list whose entries have title, img, price and
 * currency_sign strings, an int is_has_room, and a housetag list of tag names in two languages
 * with a color.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 主页 -- 热门房源
 */
public class MainPageHotHouseDataResult extends BaseData {
    public DataEntity data;

    public static class DataEntity {
        public List<PHousesEntity> pHouses;

        public static class PHousesEntity {
            public String img;
            public String title;
            public String price;
            /**
             * The only int in an entry. price stays a string and must be parsed before arithmetic.
             */
            public int is_has_room;
            public String currency_sign;
            public String id;
            public String lease_mode;
            public String sku;
            public String schoolid;
            public String typeid;
            public String newold;
            public List<HousetagEntity> housetag;

            public static class HousetagEntity {
                public String tagname;
                public String tagname_en;
                public String tag_color;
            }
        }
    }
}
