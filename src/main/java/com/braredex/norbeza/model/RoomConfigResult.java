/*
 * Live-room configuration: durations and times, comment and model flags, an announcement, a vote
 * URL, per-type status lists and per-type message colors.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class RoomConfigResult {

    public int                 error_code;
    public String              message;
    public String              request_id;
    /**
     * RoomConfigResult.DataBean is the same nested DataBean below; the qualifier changes nothing.
     */
    public RoomConfigResult.DataBean data;

    public static class DataBean {
        public int                  barrage_duration;
        /**
         * live_earliest_time and live_stream_time are longs, while the other timing fields are
         * ints.
         */
        public long                 live_earliest_time;
        public long                 live_stream_time;
        public int                  is_comment;
        public String               live_announcement;
        public int                  live_invite_mixed_time;
        public int                  is_show_model;
        public String               vote_url;
        public List<ListsBean>      lists;
        public List<MsgConfBean>    msgConf;

        public static class ListsBean {
            public String type;
            public int status;
        }

        public static class MsgConfBean {
            public int    type;
            public String color;
        }
    }
}
