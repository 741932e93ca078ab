/*
 * Models a grouped search response: a list of groups, each holding its entries either as a flat
 * list or as a map from string keys to lists. HouseSearchResultDeserializer builds it by hand. It
 * reads each group's code and type, fills data or dataMap, and copies the group type into every
 * entry. DataEntity1 defines value equality over all its fields, so entries can be matched or
 * deduplicated in lists and hash-based collections.
 */
package com.braredex.norbeza.model.HouseSearchResult;

import com.braredex.norbeza.model.BaseData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HouseSearchResult extends BaseData{

    /**
     * One element per group of the JSON data array, in array order; stays null when data is not an
     * array.
     */
    public List<DataEntity> data;


    /**
     * The deserializer fills at most one of data and dataMap. It prefers data when the group has
     * both keys and leaves both null when it has neither.
     */
    public static class DataEntity {

        public static class DataEntity1{
            public String despname;
            public String despname_en;
            public String tagid;
            public String rid;
            public String hid;
            public String typeid;
            public String countryname;
            public String cityname;
            public String housenum;
            public String schoolid;
            public String br_type;
            public int type;
            public String chinesecity;
            public String englishcity;
            public String developerid;
            public String brokerid;
            public String title;

            /**
             * No-argument constructor, so a reflective builder such as Gson can create entries.
             */
            public DataEntity1() {
            }

            /**
             * Null-safe comparison of all 17 fields, type included. Since the deserializer
             * overwrites type with the group's type, two entries with identical JSON in groups of
             * type 1 and type 2 compare unequal.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                DataEntity1 that = (DataEntity1) o;

                if (type != that.type) return false;
                if (despname != null ? !despname.equals(that.despname) : that.despname != null)
                    return false;
                if (despname_en != null ? !despname_en.equals(that.despname_en) : that.despname_en != null)
                    return false;
                if (tagid != null ? !tagid.equals(that.tagid) : that.tagid != null) return false;
                if (rid != null ? !rid.equals(that.rid) : that.rid != null) return false;
                if (hid != null ? !hid.equals(that.hid) : that.hid != null) return false;
                if (typeid != null ? !typeid.equals(that.typeid) : that.typeid != null)
                    return false;
                if (countryname != null ? !countryname.equals(that.countryname) : that.countryname != null)
                    return false;
                if (cityname != null ? !cityname.equals(that.cityname) : that.cityname != null)
                    return false;
                if (housenum != null ? !housenum.equals(that.housenum) : that.housenum != null)
                    return false;
                if (schoolid != null ? !schoolid.equals(that.schoolid) : that.schoolid != null)
                    return false;
                if (chinesecity != null ? !chinesecity.equals(that.chinesecity) : that.chinesecity != null)
                    return false;
                if (englishcity != null ? !englishcity.equals(that.englishcity) : that.englishcity != null)
                    return false;
                if (developerid != null ? !developerid.equals(that.developerid) : that.developerid != null)
                    return false;
                if (title != null ? !title.equals(that.title) : that.title != null) return false;
                if (brokerid != null ? !brokerid.equals(that.brokerid) : that.brokerid != null)
                    return false;
                // Last field: the double negation returns true only when br_type matches, with
                // both null counting as a match.
                return !(br_type != null ? !br_type.equals(that.br_type) : that.br_type != null);

            }

            /**
             * Folds the same 17 fields as equals with multiplier 31, null as 0 and type added
             * last, so equal entries always hash alike. An entry with every string null and type 2
             * hashes to 31*0+2 = 2.
             */
            @Override
            public int hashCode() {
                int result = despname != null ? despname.hashCode() : 0;
                result = 31 * result + (despname_en != null ? despname_en.hashCode() : 0);
                result = 31 * result + (tagid != null ? tagid.hashCode() : 0);
                result = 31 * result + (rid != null ? rid.hashCode() : 0);
                result = 31 * result + (hid != null ? hid.hashCode() : 0);
                result = 31 * result + (typeid != null ? typeid.hashCode() : 0);
                result = 31 * result + (countryname != null ? countryname.hashCode() : 0);
                result = 31 * result + (cityname != null ? cityname.hashCode() : 0);
                result = 31 * result + (housenum != null ? housenum.hashCode() : 0);
                result = 31 * result + (schoolid != null ? schoolid.hashCode() : 0);
                result = 31 * result + (chinesecity != null ? chinesecity.hashCode() : 0);
                result = 31 * result + (englishcity != null ? englishcity.hashCode() : 0);
                result = 31 * result + (developerid != null ? developerid.hashCode() : 0);
                result = 31 * result + (title != null ? title.hashCode() : 0);
                result = 31 * result + (brokerid != null ? brokerid.hashCode() : 0);
                result = 31 * result + (br_type != null ? br_type.hashCode() : 0);
                result = 31 * result + type;
                return result;
            }

        }



        /**
         * Group type, copied onto every entry of data or dataMap during parsing.
         */
        public int type;
        /**
         * Filled from the group's datamap key, and only when the group has no data key.
         */
        public Map<String,ArrayList<DataEntity1>> dataMap;
        /**
         * Filled from the group's data key; its entries are the same objects whose type was set
         * from the group.
         */
        public List<DataEntity1> data;
        /**
         * Read as a string here, unlike the int code of the whole response.
         */
        public String code;



        /**
         * Never assigned by the deserializer, so each parsed group starts false.
         */
        public boolean expanded;// 本地数据 控制组的展开状态

    }
}
