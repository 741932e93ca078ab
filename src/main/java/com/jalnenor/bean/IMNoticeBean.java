/*
 * Data holder for a notice: an int type code plus a nested attributes object carrying a group id,
 * text fields, schema and timestamp.
 */
package com.jalnenor.bean;

public class IMNoticeBean {

    public int _lctype;
    public LcattrsEntity _lcattrs;


    public static class LcattrsEntity {

        public int group_id;
        public String content;
        public String timestamp;
        public String title;
        public String summary;
        public String degrade;
        public String schema;
        public String typeTitle;

    }
}
