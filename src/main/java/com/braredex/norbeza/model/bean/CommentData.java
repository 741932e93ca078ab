/*
 * Holds a comment summary: the count as a string, the average star rating as a double, and one
 * nested entry whose fields, star and up_count included, are all strings.
 */
package com.braredex.norbeza.model.bean;

public class CommentData {

    public UpMaxCountDataEntity up_max_count_data;
    public String count;
    public double star_avg;

    public static class UpMaxCountDataEntity {

        public String comment_id;
        public String profile_img_url;
        public String username;
        public String insert_time;
        public String star;
        public String comments;
        public String up_count;
    }
}
