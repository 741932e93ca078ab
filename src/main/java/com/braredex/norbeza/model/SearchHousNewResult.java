/*
 * Extends BaseData with search results: a data record holding a list of hits, where each hit is a
 * flat set of ids, names and location strings, a double _score and two int fields. HitsBean
 * overrides equals and hashCode over the same 21 fields, so hits with identical values compare
 * equal and hash alike. This lets them serve as HashSet members or HashMap keys and be
 * deduplicated by value. Changing the field set means updating both methods together, so that
 * equal objects keep equal hash codes.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHousNewResult extends BaseData {
    public DataBean data;

    public static class DataBean {
        public List<HitsBean> hits;

        public static class HitsBean {

            public double _score;
            /**
             * Gson fills codeX from the JSON key code, and both equals and hashCode include it.
             */
            @SerializedName("code")
            public String codeX;
            public String countryid;
            public String despname;
            public String despname_en;
            public String housenum;
            public String rid;
            public int type;
            public String chinesecity;
            public String englishcity;
            public String schoolid;
            public String typeid;
            public String brokerid;
            public String developerid;
            public String tagid;
            public String hid;
            public String nest_id;
            public String sku;
            public String cityname;
            public String countryname;
            public int immigrantFlag;

            /**
             * Returns true for the same instance, and false for null or for any object of another
             * runtime class, including subclasses; otherwise it compares the number fields first,
             * then each string in turn, and returns at the first difference.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;

                HitsBean hitsBean = (HitsBean) o;

                // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from
                // -0.0, which agrees with the bit pattern that hashCode hashes.
                if (Double.compare(hitsBean._score, _score) != 0) return false;
                if (type != hitsBean.type) return false;
                if (immigrantFlag != hitsBean.immigrantFlag) return false;
                // Each string check treats two nulls as equal and a null against a value as
                // different, and it never calls equals on a null reference.
                if (codeX != null ? !codeX.equals(hitsBean.codeX) : hitsBean.codeX != null) return false;
                if (countryid != null ? !countryid.equals(hitsBean.countryid) : hitsBean.countryid != null)
                    return false;
                if (despname != null ? !despname.equals(hitsBean.despname) : hitsBean.despname != null)
                    return false;
                if (despname_en != null ? !despname_en.equals(hitsBean.despname_en) : hitsBean.despname_en != null)
                    return false;
                if (housenum != null ? !housenum.equals(hitsBean.housenum) : hitsBean.housenum != null)
                    return false;
                if (rid != null ? !rid.equals(hitsBean.rid) : hitsBean.rid != null) return false;
                if (chinesecity != null ? !chinesecity.equals(hitsBean.chinesecity) : hitsBean.chinesecity != null)
                    return false;
                if (englishcity != null ? !englishcity.equals(hitsBean.englishcity) : hitsBean.englishcity != null)
                    return false;
                if (schoolid != null ? !schoolid.equals(hitsBean.schoolid) : hitsBean.schoolid != null)
                    return false;
                if (typeid != null ? !typeid.equals(hitsBean.typeid) : hitsBean.typeid != null) return false;
                if (brokerid != null ? !brokerid.equals(hitsBean.brokerid) : hitsBean.brokerid != null)
                    return false;
                if (developerid != null ? !developerid.equals(hitsBean.developerid) : hitsBean.developerid != null)
                    return false;
                if (tagid != null ? !tagid.equals(hitsBean.tagid) : hitsBean.tagid != null) return false;
                if (hid != null ? !hid.equals(hitsBean.hid) : hitsBean.hid != null) return false;
                if (nest_id != null ? !nest_id.equals(hitsBean.nest_id) : hitsBean.nest_id != null)
                    return false;
                if (sku != null ? !sku.equals(hitsBean.sku) : hitsBean.sku != null) return false;
                if (cityname != null ? !cityname.equals(hitsBean.cityname) : hitsBean.cityname != null)
                    return false;
                // The final field's comparison is returned directly as the overall result.
                return countryname != null ? countryname.equals(hitsBean.countryname) : hitsBean.countryname == null;

            }

            @Override
            public int hashCode() {
                // Covers the same fields as equals, though in a different order; order only
                // affects the hash value, not whether equal objects match.
                int result;
                long temp;
                // doubleToLongBits gives the 64-bit pattern of _score; XOR-ing the high half into
                // the low half keeps both halves in the int. For example, 1.0 has bits
                // 0x3FF0000000000000, so result starts at 0x3FF00000, which is 1072693248.
                temp = Double.doubleToLongBits(_score);
                result = (int) (temp ^ (temp >>> 32));
                // Each step multiplies by 31 and adds the next field's hash; int overflow wraps
                // around, so the result can be negative. A null string contributes 0, matching the
                // null handling in equals.
                result = 31 * result + (codeX != null ? codeX.hashCode() : 0);
                result = 31 * result + (countryid != null ? countryid.hashCode() : 0);
                result = 31 * result + (despname != null ? despname.hashCode() : 0);
                result = 31 * result + (despname_en != null ? despname_en.hashCode() : 0);
                result = 31 * result + (housenum != null ? housenum.hashCode() : 0);
                result = 31 * result + (rid != null ? rid.hashCode() : 0);
                // Int fields such as type and immigrantFlag are added as they are, with no null
                // check.
                result = 31 * result + type;
                result = 31 * result + (chinesecity != null ? chinesecity.hashCode() : 0);
                result = 31 * result + (englishcity != null ? englishcity.hashCode() : 0);
                result = 31 * result + (schoolid != null ? schoolid.hashCode() : 0);
                result = 31 * result + (typeid != null ? typeid.hashCode() : 0);
                result = 31 * result + (brokerid != null ? brokerid.hashCode() : 0);
                result = 31 * result + (developerid != null ? developerid.hashCode() : 0);
                result = 31 * result + (tagid != null ? tagid.hashCode() : 0);
                result = 31 * result + immigrantFlag;
                result = 31 * result + (hid != null ? hid.hashCode() : 0);
                result = 31 * result + (nest_id != null ? nest_id.hashCode() : 0);
                result = 31 * result + (sku != null ? sku.hashCode() : 0);
                result = 31 * result + (cityname != null ? cityname.hashCode() : 0);
                result = 31 * result + (countryname != null ? countryname.hashCode() : 0);
                return result;
            }
        }
    }

}
