package com.braredex.norbeza.model;

import java.io.Serializable;
import java.util.List;

public class CouponMyCommentResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity implements Serializable {

        public String comments;
        public String star;
        public String title;
        public String createtime;
        public List<String> imgurllist;
    }
}
