/*
 * City record with public string fields. equals and hashCode both use the same seven fields, so
 * instances can serve as keys in hash-based collections; toString shows only three fields.
 */
package com.braredex.norbeza.model.bean;

public class JPCity {
    public String flag;
    public String firstLetter;
    public String citycode;
    public String citynameZh;
    public String citynameEn;
    public String countrynameZh;
    public String cityType;
    public String countryCode;
    public String dispNameAll;
    public String dispNameEn;
    public String dispNameZn;
    public String regionType;

    /**
     * Sets only citycode and citynameZh; every other field stays null.
     */
    public JPCity(String citycode, String citynameZh) {
        this.citycode = citycode;
        this.citynameZh = citynameZh;
    }

    public JPCity() {
    }

    /**
     * Compares firstLetter, citycode, citynameZh, citynameEn, countryCode, regionType and flag
     * with null-safe checks. countrynameZh, cityType and the dispName fields are ignored, so two
     * cities that differ only in those are equal. Two instances from the two-argument constructor
     * with the same code and Chinese name are equal, since all their other compared fields are
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        JPCity jpCity = (JPCity) o;

        if (firstLetter != null ? !firstLetter.equals(jpCity.firstLetter) : jpCity.firstLetter != null)
            return false;
        if (citycode != null ? !citycode.equals(jpCity.citycode) : jpCity.citycode != null)
            return false;
        if (citynameZh != null ? !citynameZh.equals(jpCity.citynameZh) : jpCity.citynameZh != null)
            return false;
        if (citynameEn != null ? !citynameEn.equals(jpCity.citynameEn) : jpCity.citynameEn != null)
            return false;
        if (countryCode != null ? !countryCode.equals(jpCity.countryCode) : jpCity.countryCode != null)
            return false;
        if (regionType != null ? !regionType.equals(jpCity.regionType) : jpCity.regionType != null)
            return false;
        return flag != null ? flag.equals(jpCity.flag) : jpCity.flag == null;

    }

    @Override
    public int hashCode() {
        // Folds in the same seven fields, each as 31 * result + hash, with null counting as 0, so
        // equal cities hash alike.
        int result = firstLetter != null ? firstLetter.hashCode() : 0;
        result = 31 * result + (citycode != null ? citycode.hashCode() : 0);
        result = 31 * result + (citynameZh != null ? citynameZh.hashCode() : 0);
        result = 31 * result + (citynameEn != null ? citynameEn.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (regionType != null ? regionType.hashCode() : 0);
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "JPCity{" +
                "citynameZh='" + citynameZh + '\'' +
                ", citycode='" + citycode + '\'' +
                ", regionType='" + regionType + '\'' +
                '}';
    }
}
