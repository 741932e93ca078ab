/*
 * Reply wrapper listing comments with username, createtime, text, profile image, a star string and
 * a list of image URLs.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class Yhq1CommentResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String username;
        public String createtime;
        public String comments;
        public String profileimgurl;
        public String star;
        public List<String> imgurllist;
    }
}
