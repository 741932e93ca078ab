/*
 * A response model that extends BaseData instead of implementing IEvent, with two price strings
 * nested in DataBean.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.BaseData;

/**
 *     功能描述：返回值
 */

public class FindRoommateGetPriceResult extends BaseData{
    public DataBean data;

    public static class DataBean {
        public String average_price_desc;
        public String maxprice;
    }
}
