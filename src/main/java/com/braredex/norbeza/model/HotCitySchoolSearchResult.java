/*
 * Holds search hits in three lists: schools, zipcode entries and cities. Zipcode entries define
 * value equality and a matching hash code, so two separately built entries with the same fields
 * compare equal.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.HotSchool;

import java.util.List;

public class HotCitySchoolSearchResult extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public List<HotSchool> school;
        public List<ZipcodeEntity> zipcode;
        public List<City> city;




        /**
         * A zipcode entry carries location names in English and Chinese, a country id, an int type
         * id and a list of per-type counts.
         */
        public static class ZipcodeEntity {
            public String zipcode;
            public String rid;
            public int typeid;
            public String englishcountry;
            public String chinesecountry;
            public String chinesecity;
            public String englishcity;
            public String countryid;
            public List<TypeEntity> type;

            public static class TypeEntity {
                public int typeId;
                public String count;

            }

            /**
             * Two entries are equal when they are the same class and match on typeid and on all
             * seven string fields, with two nulls counting as a match. The type list is not
             * compared, so entries that differ only in their counts are equal. Comparing getClass
             * rather than using instanceof means an instance of a subclass never equals a plain
             * ZipcodeEntity.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                ZipcodeEntity that = (ZipcodeEntity) o;

                if (typeid != that.typeid) return false;
                if (rid != null ? !rid.equals(that.rid) : that.rid != null) return false;
                if (englishcountry != null ? !englishcountry.equals(that.englishcountry) : that.englishcountry != null)
                    return false;
                if (chinesecountry != null ? !chinesecountry.equals(that.chinesecountry) : that.chinesecountry != null)
                    return false;
                if (chinesecity != null ? !chinesecity.equals(that.chinesecity) : that.chinesecity != null)
                    return false;
                if (englishcity != null ? !englishcity.equals(that.englishcity) : that.englishcity != null)
                    return false;
                if (countryid != null ? !countryid.equals(that.countryid) : that.countryid != null)
                    return false;
                return zipcode != null ? zipcode.equals(that.zipcode) : that.zipcode == null;

            }

            /**
             * Hashes exactly the fields that equals compares, so equal entries always share a
             * hash. Each step multiplies the running value by 31 and adds the next field's hash,
             * with null giving 0. With every string null and typeid 2, the value stays 0 through
             * the strings and ends at 31 * 0 + 2 = 2.
             */
            @Override
            public int hashCode() {
                int result = rid != null ? rid.hashCode() : 0;
                result = 31 * result + (englishcountry != null ? englishcountry.hashCode() : 0);
                result = 31 * result + (chinesecountry != null ? chinesecountry.hashCode() : 0);
                result = 31 * result + (chinesecity != null ? chinesecity.hashCode() : 0);
                result = 31 * result + (englishcity != null ? englishcity.hashCode() : 0);
                result = 31 * result + (countryid != null ? countryid.hashCode() : 0);
                result = 31 * result + (zipcode != null ? zipcode.hashCode() : 0);
                result = 31 * result + typeid;
                return result;
            }
        }
    }
}
