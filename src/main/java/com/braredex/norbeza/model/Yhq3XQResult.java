/*
 * Reply wrapper whose data holds an institute name and address, a coupon title and expiry date, a
 * phone number and a scanurl. Unlike Yhq1XQResult, none of it is Parcelable.
 */
package com.braredex.norbeza.model;

public class Yhq3XQResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public InstituteEntity institute;
        public CouponEntity coupon;
        public String phonenumber;
        public String scanurl;

        public static class InstituteEntity {

            public String name;
            public String address;
        }

        public static class CouponEntity {

            public String title;
            public String expiredate;
        }
    }
}
