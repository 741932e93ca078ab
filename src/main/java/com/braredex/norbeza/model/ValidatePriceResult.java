/*
 * Carries a response of code, message, a DataEntity and returnurl that Android can pass between
 * components as a Parcelable. The outer class writes its four fields, then DataEntity writes its
 * flight, session, seat, receipt and insurance fields in turn. Each protected Parcel constructor
 * reads the same fields back in the same order. A field added on one side must be added at the
 * matching position on the other, or every later read picks up the wrong value.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.FlightEntity;

import java.util.ArrayList;

public class ValidatePriceResult implements Parcelable {

    public int code;
    public String message;
    public DataEntity data;
    public String returnurl;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // data is written as a nested Parcelable with flags 0. A null data is allowed and reads
        // back as null through readParcelable.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.returnurl);
    }

    public ValidatePriceResult() {
    }

    protected ValidatePriceResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The DataEntity class loader lets readParcelable resolve the nested class name that
        // writeParcelable stored.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild ValidatePriceResult objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<ValidatePriceResult> CREATOR = new Parcelable.Creator<ValidatePriceResult>() {
        @Override
        public ValidatePriceResult createFromParcel(Parcel source) {
            return new ValidatePriceResult(source);
        }

        @Override
        public ValidatePriceResult[] newArray(int size) {
            return new ValidatePriceResult[size];
        }
    };

    /**
     * The inner payload is also Parcelable, so the outer writeParcelable call can store it.
     */
    public static class DataEntity implements Parcelable {

        public FlightEntity flight;
        public String sessionId;
        public int maxSeats;
        public String modifyMongoFlag;
        public String rcptContent;
        /**
         * rcptSendPrice and maxSeats are the only ints in this entity, written with writeInt and
         * read with readInt. The prices nearby are strings.
         */
        public int rcptSendPrice;
        public String rcptSendTime;
        public String rcptSendMethod;
        public String insurancePrice;
        public ArrayList<InsuranceDescEntity> insuranceDesc;
        public String insuranceUnitPrice;//保险每人单价
        public String lifeInsuranceUnitPrice;//共享险每人单价
        public String lifeInsurancePrice;//共享险总价
        public ArrayList<InsuranceDescEntity> lifeInsuranceDesc;//共享险保险描述


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.flight, 0);
            dest.writeString(this.sessionId);
            dest.writeInt(this.maxSeats);
            dest.writeString(this.modifyMongoFlag);
            dest.writeString(this.rcptContent);
            dest.writeInt(this.rcptSendPrice);
            dest.writeString(this.rcptSendTime);
            dest.writeString(this.rcptSendMethod);
            dest.writeString(this.insurancePrice);
            // writeTypedList writes a length followed by each element. A null list is written as
            // -1 and comes back null from createTypedArrayList, and an empty list comes back
            // empty.
            dest.writeTypedList(this.insuranceDesc);
            dest.writeString(this.insuranceUnitPrice);
            dest.writeString(this.lifeInsuranceUnitPrice);
            dest.writeString(this.lifeInsurancePrice);
            dest.writeTypedList(this.lifeInsuranceDesc);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            // Reads back in the exact order writeToParcel wrote, ending with lifeInsuranceDesc.
            this.flight = in.readParcelable(FlightEntity.class.getClassLoader());
            this.sessionId = in.readString();
            this.maxSeats = in.readInt();
            this.modifyMongoFlag = in.readString();
            this.rcptContent = in.readString();
            this.rcptSendPrice = in.readInt();
            this.rcptSendTime = in.readString();
            this.rcptSendMethod = in.readString();
            this.insurancePrice = in.readString();
            // createTypedArrayList uses InsuranceDescEntity.CREATOR to build each element, so that
            // class has to expose a CREATOR.
            this.insuranceDesc = in.createTypedArrayList(InsuranceDescEntity.CREATOR);
            this.insuranceUnitPrice = in.readString();
            this.lifeInsuranceUnitPrice = in.readString();
            this.lifeInsurancePrice = in.readString();
            this.lifeInsuranceDesc = in.createTypedArrayList(InsuranceDescEntity.CREATOR);
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
