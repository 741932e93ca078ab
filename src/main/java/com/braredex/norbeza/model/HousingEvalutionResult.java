/*
 * Holds a rating summary: a count, a star average for each aspect and a comment id, all as strings
 * that callers must parse before doing arithmetic.
 */
package com.braredex.norbeza.model;

public class HousingEvalutionResult {

    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity {

        public String count;
        public String accurate_star_avg;
        public String position_star_avg;
        public String gmt_time;
        public String clean_star_avg;
        public String comment_id;
        public String checkin_star_avg;
    }
}
