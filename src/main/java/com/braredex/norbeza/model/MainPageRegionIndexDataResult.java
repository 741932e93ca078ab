/*
 * Region index data for the main page. data holds city, school, video and topbanner lists plus one
 * topbanner_title string. City and school entries are shorter forms of those in
 * MainCountrySchoolResult: house_nums stands in place of housecount, and there are no posx or posy
 * coordinates. Every leaf value in these entries is a string.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 主页 - 地区
 */
public class MainPageRegionIndexDataResult extends BaseData {


    public DataEntity data;

    public static class DataEntity {
        public List<CityEntity> city;
        public List<SchoolEntity> school;
        public List<VideoEntity> video;
        public List<TopbannerEntity> topbanner;
        /**
         * One title shared by the whole topbanner list, not one per banner.
         */
        public String topbanner_title;


        /**
         * Keeps link_url and share_link_url apart, with duration and position as strings.
         */
        public static class VideoEntity {

            public String create_time;
            public String title;
            public String logo;
            public String link_url;
            public String source;
            public String duration;
            public String id;
            public String share_link_url;
            public String update_time;
            public String position;
            public String status;
        }

        /**
         * Compared with MainCountrySchoolResult.CityEntity, it drops the state names, countryid
         * and coordinates.
         */
        public static class CityEntity {

            public String chinesecountry;
            public String chinesecity;
            public String logo;
            public String rid;
            public String cid;
            public String house_nums;

            public String englishcity;
            public String englishcountry;

        }

        public static class SchoolEntity {

            public String chinesecountry;
            public String chinesecity;
            public String englishname;
            public String chinesename;
            public String imgjson;
            public String rid;
            public String id;
            public String house_nums;
            public String countryid;

            public String englishcity;
            public String englishcountry;

        }

        /**
         * adpicture and adpicture_en hold one image per language.
         */
        public static class TopbannerEntity {

            public String ads_type;
            public String remark;
            public String title;
            public String share_link_url;
            public String access_content;
            public String adlink;
            /**
             * A string, so sorting banners by it as text would put "10" before "2". Parse it
             * first.
             */
            public String order;
            public String access_type;
            public String icon_pic;
            public String ad_id;
            public String adpicture;
            public String adpicture_en;
            public String linktype;
            public String housetype;
        }
    }
}
