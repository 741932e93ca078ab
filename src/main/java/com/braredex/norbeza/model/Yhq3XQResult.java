package com.braredex.norbeza.model;

import java.io.Serializable;

public class Yhq3XQResult extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Serializable {

        public InstituteEntity institute;
        public CouponEntity coupon;
        public String phonenumber;
        public String scanurl;

        public static class InstituteEntity implements Serializable {

            public String name;
            public String address;
        }

        public static class CouponEntity implements Serializable {

            public String title;
            public String expiredate;
        }
    }
}
