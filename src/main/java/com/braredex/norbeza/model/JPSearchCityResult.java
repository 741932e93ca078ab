/*
 * Models a city search response. DataEntity wraps a list of CityListEntity matches, each with a
 * city code, Chinese, English and combined display names, a region type, a country name and a flag
 * string. Unlike JPCityResult, every field is private and reached only through its getter and
 * setter. No list is set up in advance, so getCityList returns null until something sets it.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class JPSearchCityResult   extends BaseData {

    private DataEntity data;
    private String returnurl;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getReturnurl() {
        return returnurl;
    }

    public void setReturnurl(String returnurl) {
        this.returnurl = returnurl;
    }

    public static class DataEntity {
        private List<CityListEntity> cityList;

        public List<CityListEntity> getCityList() {
            return cityList;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setCityList(List<CityListEntity> cityList) {
            this.cityList = cityList;
        }

        public static class CityListEntity {

            private String citycode;
            private String dispNameZn; //中文城市名
            private String dispNameEn;
            private String dispNameAll; // 中文城市名 - 英文城市名
            /**
             * A String here, whereas JPCityResult.DataEntity stores regionType as an int, so the
             * two cannot be compared without conversion.
             */
            private String regionType;
            private String countrynameZh;
            /**
             * Held as a plain String. Nothing here checks or restricts its values.
             */
            private String flag;

            public String getCitycode() {
                return citycode;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public String getDispNameZn() {
                return dispNameZn;
            }

            public void setDispNameZn(String dispNameZn) {
                this.dispNameZn = dispNameZn;
            }

            public String getDispNameEn() {
                return dispNameEn;
            }

            public void setDispNameEn(String dispNameEn) {
                this.dispNameEn = dispNameEn;
            }

            public String getDispNameAll() {
                return dispNameAll;
            }

            public void setDispNameAll(String dispNameAll) {
                this.dispNameAll = dispNameAll;
            }

            public String getRegionType() {
                return regionType;
            }

            public void setRegionType(String regionType) {
                this.regionType = regionType;
            }

            public String getCountrynameZh() {
                return countrynameZh;
            }

            public void setCountrynameZh(String countrynameZh) {
                this.countrynameZh = countrynameZh;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }
    }
}
