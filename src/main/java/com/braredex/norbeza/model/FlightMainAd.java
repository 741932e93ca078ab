/*
 * Response model whose data field holds advertisement entries, each only public string fields for
 * title, pictures, link, types, icon and remark.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class FlightMainAd extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String title;
        public String adpicture;
        public String adpicture_en;
        public String adlink;
        public String housetype;
        public String linktype;
        public String icon_pic;
        public String remark;


    }
}
