/*
 * Extends BaseData with a list of groups, each holding a name, a key and its own list of school
 * entries.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class SchoolsResult extends BaseData   {

    public List<DataEntity> data;

    public static class DataEntity {

        public String name;
        public String key;
        public List<ListEntity> list;

        public static class ListEntity {

            public String id;
            public String rid;
            public String chinesename;
            public String englishname;
            public String chinesecity;
            public String englishcity;
            public String address;
            public String posx;
            public String posy;
            public String schooltype;
            public String publictype;
            /**
             * housecount is a String, like every field in ListEntity.
             */
            public String housecount;
        }
    }
}
