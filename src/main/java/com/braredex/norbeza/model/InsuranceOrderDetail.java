/*
 * Holds an insurance order's details and parcels the whole tree so it can pass between Android
 * components. The outer object writes its inherited code and message, then the order record, then
 * returnurl. The order record in turn writes its scalar fields and then six typed lists, whose
 * passenger and currency elements parcel themselves. At every level the parcel is read back by
 * position, so each writeToParcel and its matching Parcel constructor must agree on field order
 * and on types.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InsuranceOrderDetail extends BaseData implements Parcelable {

    public DataEntity data;
    public String returnurl;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the inherited code and message first, then data as a nested parcelable with flags 0,
     * then returnurl. The constructor below reads these four values in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.returnurl);
    }

    public InsuranceOrderDetail() {
    }

    /**
     * Reads the four values back in write order. readParcelable uses DataEntity's class loader to
     * find its CREATOR, and a null data written by writeParcelable comes back as null.
     */
    protected InsuranceOrderDetail(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    /**
     * The framework finds this static field by the name CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray sizes arrays when instances are read in bulk.
     */
    public static final Parcelable.Creator<InsuranceOrderDetail> CREATOR = new Parcelable.Creator<InsuranceOrderDetail>() {
        @Override
        public InsuranceOrderDetail createFromParcel(Parcel source) {
            return new InsuranceOrderDetail(source);
        }

        @Override
        public InsuranceOrderDetail[] newArray(int size) {
            return new InsuranceOrderDetail[size];
        }
    };

    /**
     * The order record: twenty-two string fields and a single int countdown, followed by six
     * lists. It parcels itself scalars first and lists last.
     */
    public static class DataEntity implements Parcelable {

        public String orderId;
        public String custId;
        public String bankorderid;
        public String payType;
        public String totalPrice;
        public String isPaied;
        public String payTime;
        public String title;
        public String body;
        public String ticketOrderId;
        public String orderRemark;
        public String currencyAmount;
        public String currencyCode;
        public String ratio;
        public String ratios;
        public String isDeleted;
        public String createTime;
        public String updateTime;
        public String currencyDesc;
        public String currencyDescEn;
        public int countdown;
        public String currency_price_desc;
        public String currency_price_desc_en;
        public List<CurrenciesEntity> currencies;
        public List<PassengersEntity> passengers;
        public List<PaypalEntity> paypal;
        public List<IpaylinksEntity> ipaylinks;
        public List<InsuranceDescEntity> insuranceDesc;
        public List<InsuranceDescEntity> insuranceDescEn;

        /**
         * One insured passenger, made of sixteen string fields with no numeric or list members.
         */
        public static class PassengersEntity implements Parcelable {
            public String orderId;
            public String insuranceNo;
            public String insuranceType;
            public String insuranceNum;
            public String passId;
            public String surname;
            public String givenname;
            public String birthday;
            public String mobile;
            public String gender;
            public String cardType;
            public String cardNum;
            public String insuranceStartDate;
            public String createTime;
            public String updateTime;
            public String cardTypeEn;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all sixteen strings in declaration order. The constructor below reads them in
             * the same order, so a new field must be added at the same position in both.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.orderId);
                dest.writeString(this.insuranceNo);
                dest.writeString(this.insuranceType);
                dest.writeString(this.insuranceNum);
                dest.writeString(this.passId);
                dest.writeString(this.surname);
                dest.writeString(this.givenname);
                dest.writeString(this.birthday);
                dest.writeString(this.mobile);
                dest.writeString(this.gender);
                dest.writeString(this.cardType);
                dest.writeString(this.cardNum);
                dest.writeString(this.insuranceStartDate);
                dest.writeString(this.createTime);
                dest.writeString(this.updateTime);
                dest.writeString(this.cardTypeEn);
            }

            public PassengersEntity() {
            }

            protected PassengersEntity(Parcel in) {
                this.orderId = in.readString();
                this.insuranceNo = in.readString();
                this.insuranceType = in.readString();
                this.insuranceNum = in.readString();
                this.passId = in.readString();
                this.surname = in.readString();
                this.givenname = in.readString();
                this.birthday = in.readString();
                this.mobile = in.readString();
                this.gender = in.readString();
                this.cardType = in.readString();
                this.cardNum = in.readString();
                this.insuranceStartDate = in.readString();
                this.createTime = in.readString();
                this.updateTime = in.readString();
                this.cardTypeEn = in.readString();
            }

            /**
             * Lets createTypedArrayList in DataEntity rebuild each passenger from the parcel.
             */
            public static final Parcelable.Creator<PassengersEntity> CREATOR = new Parcelable.Creator<PassengersEntity>() {
                @Override
                public PassengersEntity createFromParcel(Parcel source) {
                    return new PassengersEntity(source);
                }

                @Override
                public PassengersEntity[] newArray(int size) {
                    return new PassengersEntity[size];
                }
            };
        }

        /**
         * One currency option: nine strings plus currency_sort, the only int.
         */
        public static class CurrenciesEntity implements Parcelable {
            public String ratio;
            public String rid;
            public String currency_sign;
            public String currency_name;
            public String currency_name_en;
            public String currency_amount;
            public String currency_code;
            public int currency_sort;
            public String currency_fee;
            public String currency_price;

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * currency_sort is written with writeInt between currency_code and currency_fee. The
             * constructor reads it at that same slot, and moving it in only one method would shift
             * every later value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.ratio);
                dest.writeString(this.rid);
                dest.writeString(this.currency_sign);
                dest.writeString(this.currency_name);
                dest.writeString(this.currency_name_en);
                dest.writeString(this.currency_amount);
                dest.writeString(this.currency_code);
                dest.writeInt(this.currency_sort);
                dest.writeString(this.currency_fee);
                dest.writeString(this.currency_price);
            }

            public CurrenciesEntity() {
            }

            protected CurrenciesEntity(Parcel in) {
                this.ratio = in.readString();
                this.rid = in.readString();
                this.currency_sign = in.readString();
                this.currency_name = in.readString();
                this.currency_name_en = in.readString();
                this.currency_amount = in.readString();
                this.currency_code = in.readString();
                this.currency_sort = in.readInt();
                this.currency_fee = in.readString();
                this.currency_price = in.readString();
            }

            /**
             * Lets createTypedArrayList in DataEntity rebuild each currency entry from the parcel.
             */
            public static final Parcelable.Creator<CurrenciesEntity> CREATOR = new Parcelable.Creator<CurrenciesEntity>() {
                @Override
                public CurrenciesEntity createFromParcel(Parcel source) {
                    return new CurrenciesEntity(source);
                }

                @Override
                public CurrenciesEntity[] newArray(int size) {
                    return new CurrenciesEntity[size];
                }
            };
        }

        public DataEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the first twenty strings, then countdown as an int, then the two
         * price-description strings, then six typed lists. writeTypedList writes a count followed
         * by each element through its own writeToParcel, and a null list is written so that it
         * reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderId);
            dest.writeString(this.custId);
            dest.writeString(this.bankorderid);
            dest.writeString(this.payType);
            dest.writeString(this.totalPrice);
            dest.writeString(this.isPaied);
            dest.writeString(this.payTime);
            dest.writeString(this.title);
            dest.writeString(this.body);
            dest.writeString(this.ticketOrderId);
            dest.writeString(this.orderRemark);
            dest.writeString(this.currencyAmount);
            dest.writeString(this.currencyCode);
            dest.writeString(this.ratio);
            dest.writeString(this.ratios);
            dest.writeString(this.isDeleted);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.currencyDesc);
            dest.writeString(this.currencyDescEn);
            dest.writeInt(this.countdown);
            dest.writeString(this.currency_price_desc);
            dest.writeString(this.currency_price_desc_en);
            // The lists go out as currencies, paypal, ipaylinks, passengers, insuranceDesc,
            // insuranceDescEn, which differs from their declaration order. The constructor follows
            // this write order, not the declarations.
            dest.writeTypedList(this.currencies);
            dest.writeTypedList(this.paypal);
            dest.writeTypedList(this.ipaylinks);
            dest.writeTypedList(this.passengers);
            dest.writeTypedList(this.insuranceDesc);
            dest.writeTypedList(this.insuranceDescEn);
        }

        /**
         * Reads everything back in the order writeToParcel wrote it. Each createTypedArrayList
         * needs the CREATOR of its element type.
         */
        protected DataEntity(Parcel in) {
            this.orderId = in.readString();
            this.custId = in.readString();
            this.bankorderid = in.readString();
            this.payType = in.readString();
            this.totalPrice = in.readString();
            this.isPaied = in.readString();
            this.payTime = in.readString();
            this.title = in.readString();
            this.body = in.readString();
            this.ticketOrderId = in.readString();
            this.orderRemark = in.readString();
            this.currencyAmount = in.readString();
            this.currencyCode = in.readString();
            this.ratio = in.readString();
            this.ratios = in.readString();
            this.isDeleted = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.currencyDesc = in.readString();
            this.currencyDescEn = in.readString();
            this.countdown = in.readInt();
            this.currency_price_desc = in.readString();
            this.currency_price_desc_en = in.readString();
            this.currencies = in.createTypedArrayList(CurrenciesEntity.CREATOR);
            this.paypal = in.createTypedArrayList(PaypalEntity.CREATOR);
            this.ipaylinks = in.createTypedArrayList(IpaylinksEntity.CREATOR);
            this.passengers = in.createTypedArrayList(PassengersEntity.CREATOR);
            // insuranceDesc and insuranceDescEn are both declared as lists of InsuranceDescEntity,
            // so both use the same CREATOR; they differ only in their position in the parcel.
            this.insuranceDesc = in.createTypedArrayList(InsuranceDescEntity.CREATOR);
            this.insuranceDescEn = in.createTypedArrayList(InsuranceDescEntity.CREATOR);
        }

        /**
         * Creator resolves to Parcelable.Creator here because DataEntity implements Parcelable.
         * The outer readParcelable reaches it through this field.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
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
