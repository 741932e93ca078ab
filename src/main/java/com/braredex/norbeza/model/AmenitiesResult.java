/*
 * Holds a response split into two lists, base and other, whose entries each carry id, iconname,
 * iconname_en and an int selected; it declares code and message itself instead of extending
 * BaseData.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class AmenitiesResult {

        public int code;
        public String message;
        public DataEntity data;

        public static class DataEntity {
            public List<BaseEntity> base;
            public List<OtherEntity> other;

            public static class BaseEntity {
                public String id;
                public String iconname;
                public int selected;
                public String iconname_en;
            }

            /**
             * Same four fields as BaseEntity but a separate type, so the two lists cannot be
             * merged into one typed list without copying.
             */
            public static class OtherEntity {
                public String id;
                public String iconname;
                public int selected;
                public String iconname_en;
            }
        }
}
