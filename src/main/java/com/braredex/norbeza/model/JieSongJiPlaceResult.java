/*
 * Place result: places and carHistoryList share the CarHistoryListEntity type. Each entry holds an
 * id, name, vicinity, string lat and lng, car type, creation time, and customer and device ids.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 接送机  地点
 */
public class JieSongJiPlaceResult extends BaseData {
    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public List<CarHistoryListEntity> places;
        public List<CarHistoryListEntity> carHistoryList;

        public static class CarHistoryListEntity {
            public String createTime;
            public String name;
            public String carType;
            public String placeId;
            public String src;
            public String lng;
            public String deviceId;
            public String id;
            public String vicinity;
            public String custId;
            public String lat;
        }
    }
}
