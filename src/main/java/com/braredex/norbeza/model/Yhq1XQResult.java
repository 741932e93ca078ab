package com.braredex.norbeza.model;

import java.io.Serializable;

public class Yhq1XQResult extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Serializable {

        public String id;
        public String status;
        public String scanurl;
        public InstituteEntity institute;
        public String code;
        public CouponEntity coupon;

        public static class InstituteEntity implements Serializable {

            public String name;
            public String address;
        }

        public static class CouponEntity implements Serializable {

            public String coupontype;
            public String price;
            public String expiredate;
        }
    }
}
