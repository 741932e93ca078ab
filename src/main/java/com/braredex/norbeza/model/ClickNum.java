/*
 * Models one click-event report. It records who and when, the event id and name, a device info
 * block, and an event_data payload whose type T each caller chooses.
 */
package com.braredex.norbeza.model;

/**
 *
 * 点击事件统计上报接口
 */
public class ClickNum<T> {

    /**
     * user_id : 2
     * ts : 1
     * event_id : 1
     * device_info : {"android_id":"","device_id":"","oaid":"","app_ver":"v1.0.1","os_lang":"zh","os_ver":"Android 10","locale":"CN","channel_id":""}
     * event_data : {}
     */

    public String user_id;
    public String ts;
    public String event_id;
    public String event_name;
    public DeviceInfoEntity device_info;
    /**
     * Typed by T, so one report class carries any event's payload shape.
     */
    public T event_data;
    public String ts_end;

    public static class DeviceInfoEntity {
        public String android_id;
        public String device_id;
        public String oaid;
        public String app_ver;
        public String os_lang;
        public String os_ver;
        public String locale;
        /**
         * channel_name and traceid start as empty strings, while the other device fields start
         * null.
         */
        public String channel_name = "";
        public String traceid = "";
    }
}
