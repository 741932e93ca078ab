/*
 * Holds a payment summary response: lease and order details kept mostly as strings, plus a nested
 * tree of payment methods. pay_method is three levels deep. Each PayMethodBeanXX has a name and a
 * list of PayMethodBeanX; each PayMethodBeanX has a price_info and a further list of
 * PayMethodBean; each PayMethodBean has a price_info of type PriceInforX. The classes hold only
 * public fields and contain no logic.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class FinalPayResult extends BaseData {

    public DataBean data;

    public static class DataBean {
        public String lease_starttime;
        public String lease_endtime;
        public String landlord_name;
        public String roomid;
        public String roomtitle;
        public String housename;
        public String address;
        public String datefrom;
        public String dateto;
        public String lease_unit;
        public String ordertype;
        public int payrent_split_order;
        public String rent_time;
        /**
         * Typed as Object, so its runtime type depends on how the response was parsed, and callers
         * must check the type before casting.
         */
        public Object service_amount_json;
        public String country_id;
        public String changed_ratio;
        public String sub_next_unpay_number;
        public String sub_next_unpay_orderid;
        public String payid;
        public String amount;
        public String currency_amount;
        public String date;
        public String hid;
        public List<PayMethodBeanXX> pay_method;
        public String main_short_orderid;

        public static class PayMethodBeanXX {
            public String name;
            public List<PayMethodBeanX> pay_method;

            public static class PayMethodBeanX {
                public String name;
                public String icon_url;
                public String description;
                public String remark;
                public String method_param;
                public int display_price_detail;
                public PriceInfor price_info;
                /**
                 * Third level of the method tree. Each entry carries its own price_info, separate
                 * from the one on this parent.
                 */
                public List<PayMethodBean> pay_method;

                public static class PayMethodBean {
                    public String name;
                    public String icon_url;
                    public String description;
                    public String remark;
                    public String method_param;
                    public int display_price_detail;
                    public PriceInforX price_info;

                    /**
                     * Declares the same six string fields as PriceInfor, but the two are distinct
                     * types, so a value of one cannot be assigned to a field of the other without
                     * copying.
                     */
                    public static class PriceInforX {
                        public String currency_fee;
                        public String coupon_price;
                        public String full_account_currency_fee;
                        public String coupon_currency_price;
                        public String total_amount;
                        public String amount;
                    }
                }

                public static class PriceInfor {
                    public String currency_fee;
                    public String coupon_price;
                    public String full_account_currency_fee;
                    public String coupon_currency_price;
                    public String total_amount;
                    public String amount;
                }
            }
        }
    }
}
