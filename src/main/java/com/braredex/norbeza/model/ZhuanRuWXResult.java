/*
 * Reply wrapper whose data carries appid, partnerid, prepayid, packageX, noncestr, timestamp and
 * sign, all as strings.
 */
package com.braredex.norbeza.model;

public class ZhuanRuWXResult extends BaseData {

    public DataEntity data;

    public static class DataEntity {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
