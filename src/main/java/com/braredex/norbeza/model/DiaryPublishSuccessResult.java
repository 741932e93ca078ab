/*
 * Returns the published diary's id, content and image list under data, plus a coupon flag and a
 * coin count.
 */
package com.braredex.norbeza.model;

public class DiaryPublishSuccessResult extends BaseData {

    public DataBean data;

    public static class DataBean {

        public int receive_coupon_flag;
        public int goldCoinNumber;
        public String id;
        public String cust_id;
        /**
         * img_url_list is a single String here, unlike the List of strings in DiaryDetailResult.
         */
        public String img_url_list;
        public String diary_content;
    }
}
