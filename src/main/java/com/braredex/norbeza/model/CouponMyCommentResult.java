/*
 * Gson model for a list of comments, where each entry carries its own list of image URLs.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class CouponMyCommentResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String comments;
        public String star;
        public String title;
        public String createtime;
        public List<String> imgurllist;
    }
}
