/*
 * Plain field holder for a promotion response: code, message, and data. data wraps promo_info,
 * which holds six boolean flags, a price-war block and a loosely typed list. It has no methods, so
 * values are read straight from the public fields, and nothing here checks that the flags agree
 * with the nested data.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class ExclusuveOfferResult {


    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public PromoInfoBean promo_info;

        public static class PromoInfoBean {

            public boolean is_price_war;
            public boolean is_promo_group;
            public boolean is_promo_deduct;
            public boolean is_promo_gift;
            public boolean is_snatch;
            public boolean is_lowest;
            public PriceWarListBean price_war_list;
            /**
             * The element type is a wildcard, so callers can only read the elements as Object and
             * must check their type themselves.
             */
            public List<?> list;

            public static class PriceWarListBean {

                public ActInfo act_info;
                public String amount;
                public String symbol;
                public String promo_title;
                public String promo_name;
                public String promo_amount;
                public String remain_title;
                public List<ListBean> list;

                public static class ActInfo {

                    public String amount;
                    public String symbol;
                    /**
                     * A numeric count of seconds kept beside the text field remain_time_hours. The
                     * two are independent fields, and nothing here converts one into the other.
                     */
                    public long remain_time_seconds;
                    public String remain_time_hours;
                    public String desc;
                    public String price_desc;
                    public List<String> rules;
                }

                public static class ListBean {

                    public int promo_id;
                    public String amount;
                    public boolean is_join;
                    public String title;
                    public String desc;
                    public String symbol;
                    public int house_id;
                }
            }
        }
    }
}
