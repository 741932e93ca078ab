/*
 * Response payload that splits facilities into two lists, base and other. Their element classes
 * declare the same six string fields but are distinct types, so items cannot move between the
 * lists without being copied.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class FindRommateFacilitiesResult extends BaseData {



    public DataBean data;

    public static class DataBean {
        public List<BaseBean> base;
        public List<OtherBean> other;

        public static class BaseBean {

            public String type;
            public String icon;
            public String iconname;
            public String iconname_en;
            public String id;
            public String url;
        }

        public static class OtherBean {

            public String type;
            public String icon;
            public String iconname;
            public String iconname_en;
            public String id;
            public String url;
        }
    }
}
