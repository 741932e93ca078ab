/*
 * Route response for four travel modes. PolylineBean holds a String for each mode, and TrafficBean
 * holds an int for each mode plus a double distance. Both beans use the same four mode names.
 */
package com.braredex.norbeza.model;

public class MapPolyResult {
    public int error_code;
    public String message;
    public String request_id;
    public DataBean data;

    public static class DataBean {
        public PolylineBean polyline;
        public TrafficBean traffic;

        public static class PolylineBean {
            public String driving;
            public String transit;
            public String walking;
            public String cycling;
        }

        public static class TrafficBean {
            public int driving;
            public int transit;
            public int walking;
            public int cycling;
            public double distance;
        }
    }
}
