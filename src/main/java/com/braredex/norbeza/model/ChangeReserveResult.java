/*
 * Holds error fields plus data that pairs live and wait settings. Each side has a list of integer
 * times, a title and a decs text, and only live has a link.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class ChangeReserveResult {
    public DataEntity data;
    public int error_code;
    public String message;
    public String request_id;


    public static class DataEntity {
        public List<Integer> live_time;
        public List<Integer> wait_time;
        public String live_title;
        public String wait_title;
        public String live_decs;
        public String wait_decs;
        public String live_link;
    }
}
