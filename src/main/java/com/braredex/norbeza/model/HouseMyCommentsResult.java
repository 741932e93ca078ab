/*
 * Reply wrapper listing comments with text, star, title, inserttime, hid and profileimgurl.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class HouseMyCommentsResult extends BaseData {

    public List<DataEntity> data;

    /**
     * Returns null when the reply had no data key.
     */
    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        public String comments;
        public String star;
        public String title;
        public String inserttime;
        public String hid;
        public String profileimgurl;
    }
}
