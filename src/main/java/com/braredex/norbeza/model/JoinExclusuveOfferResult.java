/*
 * Holds an offer response with a description, the remaining time both as a long count of seconds
 * and as an hours string, price fields and a list of rule lines.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class JoinExclusuveOfferResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String desc;
        public long remain_time_seconds;
        public String remain_time_hours;
        public String symbol;
        public String price_desc;
        public String amount;
        public List<String> rules;
    }
}
