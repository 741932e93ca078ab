/*
 * Extends BaseData and adds a paged message list. DataEntity carries a total count, a page_more
 * flag and the entries for this page, each a DataEntityX with ids, text, times, links and
 * live-room details.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class MyMessageResult extends BaseData {
    public DataEntity data;
    public static class DataEntity {
        public int              total;
        public boolean          page_more;
        public List<DataEntityX> data;
        public static class DataEntityX {
            public String  id;
            public String  service_type;
            public String  create_time;
            public String  title;
            public String  content;
            /**
             * Flags such as is_read are Strings, so callers compare text rather than numbers;
             * is_disband and live_status are ints.
             */
            public String  is_read;
            public String  msg_id;
            public String  username;
            public String  profileimgurl;
            public String  opp_sf_id;
            public String  order_id;
            public String  last_time;
            public String  hid;
            public String  schema;
            public String  web_schema;
            /**
             * orderid and order_id are distinct fields, so a value stored in one is not seen
             * through the other.
             */
            public String  orderid;
            public String  ordertype;
            public boolean is_old_sys;
            public String  created_at;
            public String  group_id;
            public String  img_url;
            public String type;
            public String view_cust_id;
            public String msg_type;
            public int    is_disband;
            public String room_order_id;
            public int live_status;
            public static class Params{
                public String live_id;
                public String schema;
            }
        }
    }
}
