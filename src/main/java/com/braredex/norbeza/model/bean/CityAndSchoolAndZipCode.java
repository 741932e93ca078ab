/*
 * Holds one search hit whose type field tells which kind it is, with the SCHOOL, CITY and ZIPCODE
 * constants to compare against it. Fields given initial values start as empty strings; the rest
 * start as null. equals and hashCode cover every field, so hits can be deduplicated or looked up
 * in hash-based collections. toString prints only four fields, for logging.
 */
package com.braredex.norbeza.model.bean;

public class CityAndSchoolAndZipCode {
    /**
     * Nothing in this class reads these constants; the field notes below list the same three
     * values for type.
     */
    public static final int SCHOOL = 0;
    public static final int CITY = 1;
    public static final int ZIPCODE = 2;

    /**
     * chinesecountry	国家名称	varchar	否
     * chinesecity	城市名称	varchar	否
     * chinesename	州名称或学校名称	varchar	否	默认为空
     * imgjson	学校图片json	varchar	否 默认为空
     * englishname	英文名字	varchar	否	默认为空
     * rid	国家ID	int	否
     * id	城市ID或学校ID	int	否
     * info	学校信息	varchar	否 默认为空
     * publictype	是否公立	varchar	否 默认为空
     * schooltype	学校类型	varchar	否 默认为空
     * cityid	城市ID	int	否	默认为空
     * description	学校描述	varchar	否	默认为空
     * type	0学校搜索，1城市搜索，2邮政编码搜索
     * zipcode	邮政编码ID
     * count	邮政编码所有
     * detail	搜索校区，邮政编码搜索详细postcode
     * address	地址
     * typeid	搜索典藏
     */
    public String rid;//"1",
    /**
     * id and chinesename start as empty strings, unlike rid above, which starts null.
     */
    public String id = "";//"820",
    public String chinesename = "";//"多伦多大学",
    /**
     * Primitive int, so a hit with no type in its data reads as 0, the SCHOOL value.
     */
    public int type;
    public String chinesecountry;
    public String chinesecity;
    public String englishcountry;
    public String chinesestate;
    public String englishstate;
    public String englishcity;
    /**
     * Coordinates are kept as strings and compared as text in equals, so "1.50" and "1.5" differ.
     */
    public String posx;
    public String posy;
    public String housecount;
    public String countryid;

    /**
     * Also an int, so it defaults to 0 and enters both equals and the hash seed.
     */
    public int typeid;
    public String zipcode;
    public String count;
    /**
     * Fields from here on start as empty strings, so an object with "" in one of them is not equal
     * to one with null there.
     */
    public String distance = "";
    public String detail = "";
    public String address = "";
    public String imgjson = "";//": "",
    public String englishname = "";//": "",
    public String info = "";//": "",
    public String publictype = "";//": "",
    public String schooltype = "";//": "公立",
    public String cityid = "";//": "1105",
    public String description = "";//": "",

    @Override
    public String toString() {
        // Shows only type, chinesecountry, chinesecity and chinesename, so two unequal hits can
        // print the same.
        return "CityAndSchoolAndZipCode{" +
                "type=" + type +
                ", chinesecountry='" + chinesecountry + '\'' +
                ", chinesecity='" + chinesecity + '\'' +
                ", chinesename='" + chinesename + '\'' +
                '}';
    }

    /**
     * Compares all 27 fields, the two ints directly and each string null-safely, and returns false
     * at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CityAndSchoolAndZipCode that = (CityAndSchoolAndZipCode) o;

        if (type != that.type) return false;
        if (typeid != that.typeid) return false;
        if (zipcode != null ? !zipcode.equals(that.zipcode) : that.zipcode != null) return false;
        if (count != null ? !count.equals(that.count) : that.count != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (distance != null ? !distance.equals(that.distance) : that.distance != null)
            return false;
        if (detail != null ? !detail.equals(that.detail) : that.detail != null) return false;
        if (address != null ? !address.equals(that.address) : that.address != null) return false;
        if (chinesename != null ? !chinesename.equals(that.chinesename) : that.chinesename != null)
            return false;
        if (imgjson != null ? !imgjson.equals(that.imgjson) : that.imgjson != null) return false;
        if (englishname != null ? !englishname.equals(that.englishname) : that.englishname != null)
            return false;
        if (info != null ? !info.equals(that.info) : that.info != null) return false;
        if (publictype != null ? !publictype.equals(that.publictype) : that.publictype != null)
            return false;
        if (schooltype != null ? !schooltype.equals(that.schooltype) : that.schooltype != null)
            return false;
        if (cityid != null ? !cityid.equals(that.cityid) : that.cityid != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (rid != null ? !rid.equals(that.rid) : that.rid != null) return false;
        if (chinesecountry != null ? !chinesecountry.equals(that.chinesecountry) : that.chinesecountry != null)
            return false;
        if (englishcountry != null ? !englishcountry.equals(that.englishcountry) : that.englishcountry != null)
            return false;
        if (chinesestate != null ? !chinesestate.equals(that.chinesestate) : that.chinesestate != null)
            return false;
        if (englishstate != null ? !englishstate.equals(that.englishstate) : that.englishstate != null)
            return false;
        if (chinesecity != null ? !chinesecity.equals(that.chinesecity) : that.chinesecity != null)
            return false;
        if (englishcity != null ? !englishcity.equals(that.englishcity) : that.englishcity != null)
            return false;
        if (posx != null ? !posx.equals(that.posx) : that.posx != null) return false;
        if (posy != null ? !posy.equals(that.posy) : that.posy != null) return false;
        if (housecount != null ? !housecount.equals(that.housecount) : that.housecount != null)
            return false;
        // The double negation returns true only when countryid matches, with both null counting as
        // a match.
        return !(countryid != null ? !countryid.equals(that.countryid) : that.countryid != null);

    }

    /**
     * Seeds with type + typeid, then folds in the 25 string fields with multiplier 31 and null as
     * 0. Type 1 with typeid 2 and type 2 with typeid 1 both seed 3, but equals still tells them
     * apart. Equal objects always hash alike, since every hashed field is compared there.
     */
    @Override
    public int hashCode() {
        int result = type + typeid;
        result = 31 * result + (zipcode != null ? zipcode.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (chinesename != null ? chinesename.hashCode() : 0);
        result = 31 * result + (imgjson != null ? imgjson.hashCode() : 0);
        result = 31 * result + (englishname != null ? englishname.hashCode() : 0);
        result = 31 * result + (info != null ? info.hashCode() : 0);
        result = 31 * result + (publictype != null ? publictype.hashCode() : 0);
        result = 31 * result + (schooltype != null ? schooltype.hashCode() : 0);
        result = 31 * result + (cityid != null ? cityid.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (rid != null ? rid.hashCode() : 0);
        result = 31 * result + (chinesecountry != null ? chinesecountry.hashCode() : 0);
        result = 31 * result + (englishcountry != null ? englishcountry.hashCode() : 0);
        result = 31 * result + (chinesestate != null ? chinesestate.hashCode() : 0);
        result = 31 * result + (englishstate != null ? englishstate.hashCode() : 0);
        result = 31 * result + (chinesecity != null ? chinesecity.hashCode() : 0);
        result = 31 * result + (englishcity != null ? englishcity.hashCode() : 0);
        result = 31 * result + (posx != null ? posx.hashCode() : 0);
        result = 31 * result + (posy != null ? posy.hashCode() : 0);
        result = 31 * result + (housecount != null ? housecount.hashCode() : 0);
        result = 31 * result + (countryid != null ? countryid.hashCode() : 0);
        return result;
    }
}
