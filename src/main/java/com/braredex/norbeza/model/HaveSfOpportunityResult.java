/*
 * Plain response holder: code, message and a data object with an opp_sf_id string and an int
 * have_sf_opportunity flag.
 */
package com.braredex.norbeza.model;

public class HaveSfOpportunityResult {

    public DataBean data;
    public int code;
    public String message;

    public static class DataBean {

        public String opp_sf_id;
        public int have_sf_opportunity;
    }
}
