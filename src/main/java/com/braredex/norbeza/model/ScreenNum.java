/*
 * Builds a screen event record. event_type starts as "screen", event_data carries the time, ids
 * and position, and device_info describes the app and device.
 */
package com.braredex.norbeza.model;

public class ScreenNum {

    public String event_name;
    public String event_type = "screen";
    public EventDataEntity event_data;
    public DeviceInfoEntity device_info;
    public String event_id;
    public String event_label;

    public static class EventDataEntity {

        /**
         * Only duration, longitude and latitude have explicit defaults. timestamp stays 0 and the
         * ids stay null until they are set.
         */
        public double timestamp;
        public String device_id;
        public String user_id;
        public String duration = "";
        public double longitude = 0;
        public double latitude = 0;
    }

    public static class DeviceInfoEntity {

        public String app_ver;
        public String os_ver;
        public String os_lang;
        public String device_type;
        public String resolution;
        public String network_type;
        public String carrier;
    }
}
