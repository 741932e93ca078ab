/*
 * Holds the payload of a roommate listing response and lets it be passed between Android
 * components inside a Parcel. The outer class parcels only its data field, handing it to
 * writeParcelable. DataBean writes its strings and, in the middle of the sequence, hands the
 * nested SelectCityBean and SelectSchoolBean to writeParcelable too. Each Parcel constructor here
 * must read values in exactly the order its writeToParcel writes them, because a Parcel stores
 * values by position with no field names.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;


public class EditFindRoommateResult extends BaseData implements Parcelable {
    public DataBean data;


    /**
     * Rebuilds from a Parcel. readParcelable first reads the class name that writeParcelable
     * stored, then uses DataBean's class loader to find DataBean.CREATOR. If null was written, it
     * returns null.
     */
    protected EditFindRoommateResult(Parcel in) {
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and final. newArray only sizes an array and leaves every slot null.
     */
    public static final Creator<EditFindRoommateResult> CREATOR = new Creator<EditFindRoommateResult>() {
        @Override
        public EditFindRoommateResult createFromParcel(Parcel in) {
            return new EditFindRoommateResult(in);
        }

        @Override
        public EditFindRoommateResult[] newArray(int size) {
            return new EditFindRoommateResult[size];
        }
    };

    /**
     * Zero tells Android the parcelled content carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data is written as a null marker, which the constructor reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Roommate listing fields, nearly all kept as strings, plus the selected city and school as
     * nested Parcelables. Its only declared constructor takes a Parcel.
     */
    public static class DataBean implements Parcelable{

        public String cust_roommate_id;
        public String country_id;
        public String city_id;
        public String school_id;
        public String roommate_type;
        public String hid;
        public String price;
        public String sex;
        public String age_range;
        public String check_in_time;
        public String lease_term;
        public String sign;
        /**
         * Parcelled at position 13 of the sequence, right after sign, and followed by selectSchool
         * at position 14.
         */
        public SelectCityBean selectCity;
        public SelectSchoolBean selectSchool;
        public String minPrice;
        public String maxPrice;
        public String house_situation;
        public String sleep_condition;
        public String smoking_status;
        public String mind_pets;
        public String cooking_condition;
        public String title;
        public String headimglist;
        public String zipcode;
        public String posx;
        public String posy;
        public String address;
        public String about;
        public String facilityIds;
        public String deposit;


        /**
         * Reads thirty values: twelve strings, then selectCity and selectSchool, then sixteen more
         * strings. This must mirror writeToParcel exactly. Dropping or moving one read on this
         * side alone shifts every later value by one, so minPrice would receive the value written
         * for maxPrice, and the final read would run past the written data.
         */
        protected DataBean(Parcel in) {
            cust_roommate_id = in.readString();
            country_id = in.readString();
            city_id = in.readString();
            school_id = in.readString();
            roommate_type = in.readString();
            hid = in.readString();
            price = in.readString();
            sex = in.readString();
            age_range = in.readString();
            check_in_time = in.readString();
            lease_term = in.readString();
            sign = in.readString();
            // The class loader lets readParcelable resolve SelectCityBean's CREATOR from the class
            // name stored by writeParcelable.
            selectCity = in.readParcelable(SelectCityBean.class.getClassLoader());
            selectSchool = in.readParcelable(SelectSchoolBean.class.getClassLoader());
            minPrice = in.readString();
            maxPrice = in.readString();
            house_situation = in.readString();
            sleep_condition = in.readString();
            smoking_status = in.readString();
            mind_pets = in.readString();
            cooking_condition = in.readString();
            title = in.readString();
            headimglist= in.readString();
            zipcode= in.readString();
            posx= in.readString();
            posy= in.readString();
            address= in.readString();
            about= in.readString();
            facilityIds= in.readString();
            deposit= in.readString();
        }

        /**
         * This write order is the contract the Parcel constructor depends on. writeString accepts
         * null, and readString returns that null unchanged, so unset fields round-trip as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cust_roommate_id);
            dest.writeString(country_id);
            dest.writeString(city_id);
            dest.writeString(school_id);
            dest.writeString(roommate_type);
            dest.writeString(hid);
            dest.writeString(price);
            dest.writeString(sex);
            dest.writeString(age_range);
            dest.writeString(check_in_time);
            dest.writeString(lease_term);
            dest.writeString(sign);
            // writeParcelable records the bean's class name before its fields, which is what lets
            // the reader pick the matching CREATOR; a null bean writes only a null marker.
            dest.writeParcelable(selectCity, flags);
            dest.writeParcelable(selectSchool, flags);
            dest.writeString(minPrice);
            dest.writeString(maxPrice);
            dest.writeString(house_situation);
            dest.writeString(sleep_condition);
            dest.writeString(smoking_status);
            dest.writeString(mind_pets);
            dest.writeString(cooking_condition);
            dest.writeString(title);
            dest.writeString(headimglist);
            dest.writeString(zipcode);
            dest.writeString(posx);
            dest.writeString(posy);
            dest.writeString(address);
            dest.writeString(about);
            dest.writeString(facilityIds);
            dest.writeString(deposit);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Reached by readParcelable in the outer constructor after it resolves DataBean by the
         * stored class name.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * School record nested in DataBean. Its eleven strings are parcelled in declaration order,
         * from id to first_zh.
         */
        public  static class SelectSchoolBean implements Parcelable {

            public String id;
            public String rid;
            public String chinesename;
            public String englishname;
            public String address;
            public String posx;
            public String posy;
            public String publictype;
            public String schooltype;
            public String countryid;
            public String first_zh;

            /**
             * Builds a debug string of all eleven fields as name='value'; a null field prints as
             * the text null.
             */
            @Override
            public String toString() {
                return "SelectSchoolBean{" +
                        "id='" + id + '\'' +
                        ", rid='" + rid + '\'' +
                        ", chinesename='" + chinesename + '\'' +
                        ", englishname='" + englishname + '\'' +
                        ", address='" + address + '\'' +
                        ", posx='" + posx + '\'' +
                        ", posy='" + posy + '\'' +
                        ", publictype='" + publictype + '\'' +
                        ", schooltype='" + schooltype + '\'' +
                        ", countryid='" + countryid + '\'' +
                        ", first_zh='" + first_zh + '\'' +
                        '}';
            }

            /**
             * Same eleven reads, in the same order as writeToParcel below; id comes first and
             * first_zh last.
             */
            protected SelectSchoolBean(Parcel in) {
                id = in.readString();
                rid = in.readString();
                chinesename = in.readString();
                englishname = in.readString();
                address = in.readString();
                posx = in.readString();
                posy = in.readString();
                publictype = in.readString();
                schooltype = in.readString();
                countryid = in.readString();
                first_zh = in.readString();
            }

            /**
             * Looked up by name when DataBean's constructor calls readParcelable for selectSchool.
             */
            public  static final Creator<SelectSchoolBean> CREATOR = new Creator<SelectSchoolBean>() {
                @Override
                public SelectSchoolBean createFromParcel(Parcel in) {
                    return new SelectSchoolBean(in);
                }

                @Override
                public SelectSchoolBean[] newArray(int size) {
                    return new SelectSchoolBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(rid);
                dest.writeString(chinesename);
                dest.writeString(englishname);
                dest.writeString(address);
                dest.writeString(posx);
                dest.writeString(posy);
                dest.writeString(publictype);
                dest.writeString(schooltype);
                dest.writeString(countryid);
                dest.writeString(first_zh);
            }
        }

        /**
         * City record nested in DataBean, parcelled the same way as SelectSchoolBean: eleven
         * strings in declaration order.
         */
        public  static  class SelectCityBean implements Parcelable {

            public String rid;
            public String chinesecity;
            public String englishcity;
            public String first_zh;
            public String chinesecountry;
            public String englishcountry;
            public String chinesestate;
            public String englishstate;
            public String posx;
            public String posy;
            public String countryid;

            @Override
            public String toString() {
                return "SelectCityBean{" +
                        "rid='" + rid + '\'' +
                        ", chinesecity='" + chinesecity + '\'' +
                        ", englishcity='" + englishcity + '\'' +
                        ", first_zh='" + first_zh + '\'' +
                        ", chinesecountry='" + chinesecountry + '\'' +
                        ", englishcountry='" + englishcountry + '\'' +
                        ", chinesestate='" + chinesestate + '\'' +
                        ", englishstate='" + englishstate + '\'' +
                        ", posx='" + posx + '\'' +
                        ", posy='" + posy + '\'' +
                        ", countryid='" + countryid + '\'' +
                        '}';
            }

            /**
             * Must match writeToParcel below, from rid first to countryid last; a mismatch would
             * swap values such as posx and posy without any error.
             */
            protected SelectCityBean(Parcel in) {
                rid = in.readString();
                chinesecity = in.readString();
                englishcity = in.readString();
                first_zh = in.readString();
                chinesecountry = in.readString();
                englishcountry = in.readString();
                chinesestate = in.readString();
                englishstate = in.readString();
                posx = in.readString();
                posy = in.readString();
                countryid = in.readString();
            }

            /**
             * Resolved through DataBean's readParcelable call for selectCity.
             */
            public static final Creator<SelectCityBean> CREATOR = new Creator<SelectCityBean>() {
                @Override
                public SelectCityBean createFromParcel(Parcel in) {
                    return new SelectCityBean(in);
                }

                @Override
                public SelectCityBean[] newArray(int size) {
                    return new SelectCityBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the same eleven fields in the order the Parcel constructor above reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(rid);
                dest.writeString(chinesecity);
                dest.writeString(englishcity);
                dest.writeString(first_zh);
                dest.writeString(chinesecountry);
                dest.writeString(englishcountry);
                dest.writeString(chinesestate);
                dest.writeString(englishstate);
                dest.writeString(posx);
                dest.writeString(posy);
                dest.writeString(countryid);
            }
        }
    }

}
