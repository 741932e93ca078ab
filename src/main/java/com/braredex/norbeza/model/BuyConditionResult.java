/*
 * Lists the filter options for a search, one DataEntity per option, each carrying its key, value,
 * display name and a min and max bound as text.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class BuyConditionResult extends BaseData {

        public List<DataEntity> data;

        public static class DataEntity {
            public String filtername;
            public String filterkey;
            public String value;
            public String valuename;
            public String minval;
            public String maxval;
            /**
             * The only numeric field; it is 0 until something assigns it.
             */
            public int select_postion;
        }
}
