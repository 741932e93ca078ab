/*
 * Carries an order-detail response (a status code, a message, a return URL and one nested order
 * record) and lets Android pass it between components as a Parcel. Each Parcelable type here
 * writes its fields in writeToParcel and reads them back in a protected Parcel constructor in
 * exactly the same order, and its CREATOR calls that constructor. The outer object hands
 * DataEntity to writeParcelable and readParcelable, and DataEntity does the same with
 * CarInfoEntity. Its three lists go out through writeTypedList and come back through
 * createTypedArrayList using each element type's CREATOR. Adding, removing or reordering a field
 * means changing the write side and the read side together.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PickUpOrderDetailResult implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, only position, so these four writes must stay in the
        // sequence the Parcel constructor reads them: int, string, Parcelable, string.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable stores the class name of data before its contents, and for a null data
        // it stores only a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.returnurl);
    }

    /**
     * The no-argument constructor lets the object be built empty and filled field by field through
     * its public fields.
     */
    public PickUpOrderDetailResult() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor; the nested types
        // return 0 for the same reason.
        return 0;
    }

    /**
     * Expects a Parcel positioned at the values written by writeToParcel and consumes them in that
     * order; a different order would put each value into the wrong field.
     */
    protected PickUpOrderDetailResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // DataEntity's class loader lets readParcelable resolve the class name stored by
        // writeParcelable and reach DataEntity.CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    /**
     * Android finds this field by reflection when unparceling, so it must stay public, static and
     * named CREATOR; createFromParcel delegates to the Parcel constructor and newArray builds
     * typed arrays of this class.
     */
    public static final Parcelable.Creator<PickUpOrderDetailResult> CREATOR = new Parcelable.Creator<PickUpOrderDetailResult>() {
        @Override
        public PickUpOrderDetailResult createFromParcel(Parcel source) {
            return new PickUpOrderDetailResult(source);
        }

        @Override
        public PickUpOrderDetailResult[] newArray(int size) {
            return new PickUpOrderDetailResult[size];
        }
    };

    public int code;
    public String message;
    public DataEntity data;
    public String returnurl;

    /**
     * The order record itself: nearly every value, including amounts, counts and flags such as
     * totalPrice, adultNum and isPaied, is held as a String and parcelled with writeString, and
     * countdown is the only plain int.
     */
    public static class DataEntity implements Parcelable {

        // driverMobile and driverName are not written to the parcel
        public String driverMobile;
        public String driverName;
        public String orderId;
        public String custId;
        public String bankorderid;
        public String payType;
        public String totalPrice;
        public String isPaied;
        public String payTime;
        public String orderType;
        public String flightNumber;
        public String cityCode;
        public String carTime;
        public String depAddress;
        public String depDetailAddress;
        public String arrAddress;
        public String arrDetailAddress;
        public String name;
        public String mobile;
        public String countryCode;
        public String adultNum;
        public String childNum;
        public String baggageNum;
        /**
         * Parcelled as its own Parcelable with a class-name header, so it may be null and still
         * survive a round trip.
         */
        public CarInfoEntity carInfo;
        public String wxuin;
        public String remark;
        public String title;
        public String body;
        public String orderRemark;
        public String currencyAmount;
        public String currencyCode;
        public String ratio;
        public String ratios;
        public String isDeleted;
        public String createTime;
        public String updateTime;
        public String distCode;
        public String currencyDesc;
        public String currencyDescEn;
        public int countdown;
        public String currency_price_desc;
        public String currency_price_desc_en;
        /**
         * Each of these lists is parcelled with writeTypedList, so its element type must be
         * Parcelable and expose a CREATOR, which createTypedArrayList uses to rebuild the
         * elements.
         */
        public List<PaypalEntity> paypal;
        public List<IpaylinksEntity> ipaylinks;
        public List<CurrenciesEntity> currencies;

        /**
         * Car details for the order; the numeric fields such as salePrice and seatNumber are ints
         * written with writeInt, and the three descriptive texts are written with writeString.
         */
        public static class CarInfoEntity implements Parcelable {

            // distance and estTime are not written to the parcel
            public String distance;
            public String estTime;
            public int carCatId;
            public String carTypeDesc;
            public String catTitle;
            public String luggageDesc;
            public int luggageNum;
            public int salePrice;
            public int seatNumber;
            public int skuId;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes eight values: one int, three strings, then four ints, matching the read
                // order in the Parcel constructor below.
                dest.writeInt(this.carCatId);
                dest.writeString(this.carTypeDesc);
                dest.writeString(this.catTitle);
                dest.writeString(this.luggageDesc);
                dest.writeInt(this.luggageNum);
                dest.writeInt(this.salePrice);
                dest.writeInt(this.seatNumber);
                dest.writeInt(this.skuId);
            }

            public CarInfoEntity() {
            }

            /**
             * Reads the same eight values in the same order; distance and estTime keep their
             * default null on an object rebuilt this way.
             */
            protected CarInfoEntity(Parcel in) {
                this.carCatId = in.readInt();
                this.carTypeDesc = in.readString();
                this.catTitle = in.readString();
                this.luggageDesc = in.readString();
                this.luggageNum = in.readInt();
                this.salePrice = in.readInt();
                this.seatNumber = in.readInt();
                this.skuId = in.readInt();
            }

            /**
             * Used by DataEntity's readParcelable, once the stored class name has been resolved,
             * to rebuild the car record.
             */
            public static final Parcelable.Creator<CarInfoEntity> CREATOR = new Parcelable.Creator<CarInfoEntity>() {
                @Override
                public CarInfoEntity createFromParcel(Parcel source) {
                    return new CarInfoEntity(source);
                }

                @Override
                public CarInfoEntity[] newArray(int size) {
                    return new CarInfoEntity[size];
                }
            };
        }

        /**
         * One currency option; all ten fields are parcelled: nine strings plus the int
         * currency_sort.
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // currency_sort is the eighth value, so the read side must call readInt exactly at
                // that position and readString everywhere else.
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
             * Passed by DataEntity to createTypedArrayList to rebuild each element of the
             * currencies list.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in declaration order from orderId onward, skipping the two driver
            // fields; the Parcel constructor below mirrors this sequence value for value.
            dest.writeString(this.orderId);
            dest.writeString(this.custId);
            dest.writeString(this.bankorderid);
            dest.writeString(this.payType);
            dest.writeString(this.totalPrice);
            dest.writeString(this.isPaied);
            dest.writeString(this.payTime);
            dest.writeString(this.orderType);
            dest.writeString(this.flightNumber);
            dest.writeString(this.cityCode);
            dest.writeString(this.carTime);
            dest.writeString(this.depAddress);
            dest.writeString(this.depDetailAddress);
            dest.writeString(this.arrAddress);
            dest.writeString(this.arrDetailAddress);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.countryCode);
            dest.writeString(this.adultNum);
            dest.writeString(this.childNum);
            dest.writeString(this.baggageNum);
            // carInfo goes through writeParcelable, so its class name is stored with it and a null
            // carInfo round-trips as null.
            dest.writeParcelable(this.carInfo, flags);
            dest.writeString(this.wxuin);
            dest.writeString(this.remark);
            dest.writeString(this.title);
            dest.writeString(this.body);
            dest.writeString(this.orderRemark);
            dest.writeString(this.currencyAmount);
            dest.writeString(this.currencyCode);
            dest.writeString(this.ratio);
            dest.writeString(this.ratios);
            dest.writeString(this.isDeleted);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeString(this.distCode);
            dest.writeString(this.currencyDesc);
            dest.writeString(this.currencyDescEn);
            // countdown is the only int in this record, so this is the one place where the read
            // side uses readInt instead of readString.
            dest.writeInt(this.countdown);
            dest.writeString(this.currency_price_desc);
            dest.writeString(this.currency_price_desc_en);
            // writeTypedList writes the list size and then each element without a class name, so
            // the reader has to supply the element CREATOR itself; a null list is written as size
            // -1.
            dest.writeTypedList(this.paypal);
            dest.writeTypedList(this.ipaylinks);
            dest.writeTypedList(this.currencies);
        }

        public DataEntity() {
        }

        /**
         * Reads back the 43 values written by writeToParcel (38 strings, carInfo, countdown and
         * three lists) in the identical order.
         */
        protected DataEntity(Parcel in) {
            this.orderId = in.readString();
            this.custId = in.readString();
            this.bankorderid = in.readString();
            this.payType = in.readString();
            this.totalPrice = in.readString();
            this.isPaied = in.readString();
            this.payTime = in.readString();
            this.orderType = in.readString();
            this.flightNumber = in.readString();
            this.cityCode = in.readString();
            this.carTime = in.readString();
            this.depAddress = in.readString();
            this.depDetailAddress = in.readString();
            this.arrAddress = in.readString();
            this.arrDetailAddress = in.readString();
            this.name = in.readString();
            this.mobile = in.readString();
            this.countryCode = in.readString();
            this.adultNum = in.readString();
            this.childNum = in.readString();
            this.baggageNum = in.readString();
            // CarInfoEntity's class loader lets readParcelable resolve the stored class name for
            // carInfo.
            this.carInfo = in.readParcelable(CarInfoEntity.class.getClassLoader());
            this.wxuin = in.readString();
            this.remark = in.readString();
            this.title = in.readString();
            this.body = in.readString();
            this.orderRemark = in.readString();
            this.currencyAmount = in.readString();
            this.currencyCode = in.readString();
            this.ratio = in.readString();
            this.ratios = in.readString();
            this.isDeleted = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.distCode = in.readString();
            this.currencyDesc = in.readString();
            this.currencyDescEn = in.readString();
            this.countdown = in.readInt();
            this.currency_price_desc = in.readString();
            this.currency_price_desc_en = in.readString();
            // createTypedArrayList returns a new ArrayList built with the given CREATOR, or null
            // when the writer saw a null list.
            this.paypal = in.createTypedArrayList(PaypalEntity.CREATOR);
            this.ipaylinks = in.createTypedArrayList(IpaylinksEntity.CREATOR);
            this.currencies = in.createTypedArrayList(CurrenciesEntity.CREATOR);
        }

        /**
         * The unqualified Creator resolves to Parcelable.Creator because DataEntity implements
         * Parcelable; the outer class's readParcelable reaches this field when it rebuilds data.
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
