/*
 * Reply wrapper for a comment page: count and star_avg as strings, the comment list, and
 * up_max_count_data holding one comment with the same fields as a list entry.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class NewCommentResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String count;
        public String star_avg;
        public List<ListEntity> list;
        /**
         * This is a separate class from ListEntity despite having identical fields, so one cannot
         * be passed where the other is expected without copying.
         */
        public UpMaxCountDataEntity up_max_count_data;

        public static class ListEntity {

            public String username;
            public String profile_img_url;
            public String comment_id;
            public String comments;
            public String star;
            public String insert_time;
            public String up_count;
            public String has_up;
        }

        public static class UpMaxCountDataEntity {

            public String username;
            public String comment_id;
            public String comments;
            public String star;
            public String insert_time;
            public String up_count;
            public String profile_img_url;
            public String has_up;
        }
    }
}
