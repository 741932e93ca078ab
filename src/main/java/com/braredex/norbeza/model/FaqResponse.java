/*
 * Gson model for grouped FAQ entries: data lists categories, and each category's lists field holds
 * post titles with their object ids.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class FaqResponse extends BaseData {

    public List<FaqData> data;

    /**
     * Returns the field itself, which is null when the answer had no data key.
     */
    public List<FaqData> getData() {
        return data;
    }

    public static class FaqData {

        public String name;
        public String term_id;
        public List<ChildData> lists;

        public static class ChildData {

            public String post_title;
            public String object_id;
        }
    }
}
