/*
 * Carries one search filter as strings: raw filter values such as ids, ranges and sort order, plus
 * a separate name field for most of them. It can be parcelled across Android components and
 * shallow-cloned. reset clears the user's picks but keeps the country, city, school, type, sort
 * and location fields. The Parcel constructor reads back, one by one, the 51 strings that
 * writeToParcel writes, so a change to one method must be made at the same position in the other.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterParam implements Parcelable, Cloneable {
    /**
     * Fields with an initializer start as empty strings, so a fresh instance reports "" for no
     * choice. The fields declared without one, from apartmentType through rent_type, start as
     * null.
     */
    public String countryId = "";
    public String cityId = "";
    public String schoolId = "";
    public String distance = "";
    public String rentType = ""; // 1 整租 2 单间
    public String source = ""; // 按格式 1,2,8

    public String bedrooms = "";

    public String bathrooms = "";

    public String price = "";
    public String districtIds = "";
    public String facilityIds = "";

    public String inFacility = "";
    public String outFacility = "";
    public String typeId = "";
    /**
     * sortType starts at "1" and leaseMode at "0". These are the only value fields with non-empty
     * defaults, and reset changes neither.
     */
    public String sortType = "1";
    public String developer_id = "";

    public String houseType = "";
    public String leaseMode = "0";
    public String apartmentType;
    public String params;

    public String hid;

    public String broker_id;

    public String zipcode;

    public String address;

    public String option;

    public String latitude;

    public String longitude;

    public String radius;

    public String mParams;

    public String top_right_latlng;
    public String bottom_left_latlng;

    public String rent_type;

    /**
     * The ...Name fields are independent strings. Nothing in this class derives them from, or
     * checks them against, the value fields with similar names, so they change only when code
     * assigns them.
     */
    public String distanceName = "";

    public String rentTypeName = "";

    public String sourceName = "";

    public String bedroomsName = "";

    public String bathroomsName = "";

    public String countryIdName = "";
    public String cityIdName = "";
    public String schoolIdName = "";
    public String priceName = "";
    public String facilityIdsName = "";
    public String districtName = "";

    public String inFacilityName = "";
    public String outFacilityName = "";
    /**
     * Sets the filter picks and most of their name fields to "". It leaves countryId, cityId,
     * schoolId, typeId, sortType, developer_id, leaseMode and the location fields as they were.
     * developerIdName and leaseModeName are cleared while developer_id and leaseMode are kept, and
     * leaseModeName becomes "" rather than its starting "0".
     */
    public void reset() {
        distance = "";
        rentType = "";
        source = "";
        bedrooms = "";
        bathrooms = "";
        price = "";
        districtIds = "";
        facilityIds = "";
        inFacility = "";
        outFacility = "";
        houseType = "";
        // option starts as null, so after the first reset it is "" instead of null; apartmentType
        // below goes the same way.
        option = "";

        distanceName = "";
        rentTypeName = "";
        sourceName = "";
        bedroomsName = "";
        bathroomsName = "";
        priceName = "";
        districtName = "";
        facilityIdsName = "";
        inFacilityName = "";
        outFacilityName = "";
        developerIdName = "";
        houseTypeName = "";
        leaseModeName = "";

        apartmentType = "";
    }

    /**
     * sortTypeName and leaseModeName start as "0", and the other name fields start as "". reset
     * leaves typeIdName, sortTypeName and ridAndcIdName untouched.
     */
    public String typeIdName = "";
    public String sortTypeName = "0";
    public String developerIdName = "";
    public String ridAndcIdName = "";
    public String houseTypeName = "";
    public String leaseModeName = "0";
    public FilterParam() {
    }

    /**
     * Makes a field-by-field shallow copy through Object.clone. Every field is an immutable
     * String, so assigning a field on the copy never changes the original. The class implements
     * Cloneable, so the catch is not reached in practice and the null return does not occur.
     * Callers must cast the Object result.
     */
    @Override public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(e.toString());
        }
        return clone;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that is the stream format shared with the Parcel
     * constructor. Parcel.writeString accepts null, and readString gives null back, so unset
     * fields survive the trip as null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryId);
        dest.writeString(this.cityId);
        dest.writeString(this.schoolId);
        dest.writeString(this.distance);
        dest.writeString(this.rentType);
        dest.writeString(this.source);
        dest.writeString(this.bedrooms);
        dest.writeString(this.bathrooms);
        dest.writeString(this.price);
        dest.writeString(this.districtIds);
        dest.writeString(this.facilityIds);
        dest.writeString(this.inFacility);
        dest.writeString(this.outFacility);
        dest.writeString(this.typeId);
        dest.writeString(this.sortType);
        dest.writeString(this.developer_id);
        dest.writeString(this.houseType);
        dest.writeString(this.leaseMode);
        dest.writeString(this.apartmentType);
        dest.writeString(this.params);
        dest.writeString(this.hid);
        dest.writeString(this.broker_id);
        dest.writeString(this.zipcode);
        dest.writeString(this.address);
        dest.writeString(this.option);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.radius);
        dest.writeString(this.mParams);
        dest.writeString(this.top_right_latlng);
        dest.writeString(this.bottom_left_latlng);
        dest.writeString(this.rent_type);
        dest.writeString(this.distanceName);
        dest.writeString(this.rentTypeName);
        dest.writeString(this.sourceName);
        dest.writeString(this.bedroomsName);
        dest.writeString(this.bathroomsName);
        dest.writeString(this.countryIdName);
        dest.writeString(this.cityIdName);
        dest.writeString(this.schoolIdName);
        dest.writeString(this.priceName);
        dest.writeString(this.facilityIdsName);
        dest.writeString(this.districtName);
        dest.writeString(this.inFacilityName);
        dest.writeString(this.outFacilityName);
        dest.writeString(this.typeIdName);
        dest.writeString(this.sortTypeName);
        dest.writeString(this.developerIdName);
        dest.writeString(this.ridAndcIdName);
        dest.writeString(this.houseTypeName);
        dest.writeString(this.leaseModeName);
    }

    /**
     * Field initializers run before this body and are then overwritten. A field that was null when
     * written therefore comes back null, not "".
     */
    protected FilterParam(Parcel in) {
        this.countryId = in.readString();
        this.cityId = in.readString();
        this.schoolId = in.readString();
        this.distance = in.readString();
        this.rentType = in.readString();
        this.source = in.readString();
        this.bedrooms = in.readString();
        this.bathrooms = in.readString();
        this.price = in.readString();
        this.districtIds = in.readString();
        this.facilityIds = in.readString();
        this.inFacility = in.readString();
        this.outFacility = in.readString();
        this.typeId = in.readString();
        this.sortType = in.readString();
        this.developer_id = in.readString();
        this.houseType = in.readString();
        this.leaseMode = in.readString();
        this.apartmentType = in.readString();
        this.params = in.readString();
        this.hid = in.readString();
        this.broker_id = in.readString();
        this.zipcode = in.readString();
        this.address = in.readString();
        this.option = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.radius = in.readString();
        this.mParams = in.readString();
        this.top_right_latlng = in.readString();
        this.bottom_left_latlng = in.readString();
        this.rent_type = in.readString();
        this.distanceName = in.readString();
        this.rentTypeName = in.readString();
        this.sourceName = in.readString();
        this.bedroomsName = in.readString();
        this.bathroomsName = in.readString();
        this.countryIdName = in.readString();
        this.cityIdName = in.readString();
        this.schoolIdName = in.readString();
        this.priceName = in.readString();
        this.facilityIdsName = in.readString();
        this.districtName = in.readString();
        this.inFacilityName = in.readString();
        this.outFacilityName = in.readString();
        this.typeIdName = in.readString();
        this.sortTypeName = in.readString();
        this.developerIdName = in.readString();
        this.ridAndcIdName = in.readString();
        this.houseTypeName = in.readString();
        this.leaseModeName = in.readString();
    }

    /**
     * Android finds this public static field by its exact name when it rebuilds a FilterParam from
     * a Parcel. newArray only allocates an array of the given length.
     */
    public static final Creator<FilterParam> CREATOR = new Creator<FilterParam>() {
        @Override public FilterParam createFromParcel(Parcel source) {
            return new FilterParam(source);
        }

        @Override public FilterParam[] newArray(int size) {
            return new FilterParam[size];
        }
    };

}
