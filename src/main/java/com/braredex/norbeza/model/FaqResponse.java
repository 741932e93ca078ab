package com.braredex.norbeza.model;

import java.io.Serializable;
import java.util.List;

public class FaqResponse extends BaseData {

    public List<FaqData> data;

    public List<FaqData> getData() {
        return data;
    }

    public static class FaqData implements Serializable {

        public String name;
        public String term_id;
        public List<ChildData> lists;

        public static class ChildData implements Serializable {

            public String post_title;
            public String object_id;
        }
    }
}
