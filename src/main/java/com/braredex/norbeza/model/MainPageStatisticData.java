/*
 * Main-page statistics: data holds four entries, bedroom, roommate, download and sale_house, each
 * a name and value string pair. The four classes have identical fields but are distinct types, so
 * an object of one cannot be assigned to another's field.
 */
package com.braredex.norbeza.model;

public class MainPageStatisticData extends BaseData {
    public DataEntity data;

    public static class DataEntity {
        public BedroomEntity bedroom;
        public RoommateEntity roommate;
        public DownloadEntity download;
        public SaleHouseEntity sale_house;

        public static class BedroomEntity {
            public String name;
            public String value;
        }

        public static class RoommateEntity {
            public String name;
            public String value;
        }

        public static class DownloadEntity {
            public String name;
            public String value;
        }

        public static class SaleHouseEntity {
            public String name;
            public String value;
        }
    }
}
