/*
 * Air-ticket order detail result. data gathers the order's amounts, status values, contact and
 * mailing details, a FlightEntity, passenger entries, and lists of refunds, coupons, currencies,
 * payment links and insurance numbers. Prices and amounts are strings, while countdown, isPaied
 * and orderStatus are ints, so callers parse amounts before doing arithmetic. The nested classes
 * are plain holders with no logic and no Parcelable support.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;

import java.util.ArrayList;
import java.util.List;

public class JiPiaoXQResult extends BaseData {
    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String cancelCause;
        /**
         * An int, unlike the string time fields such as createTime and payTime.
         */
        public int countdown;
        public String ccId;
        public String custId;
        public String currencyPrice;
        public List<RefundInfoEntity> refundInfo;
        /**
         * Kept as an int, while the similar supplierPaied is a string.
         */
        public int isPaied;
        public OrderMailEntity orderMail;
        public FlightEntity flight;
        public String insuranceUnitPrice;
        public String unPayInsPassId;
        public String ratio;
        public String couponPrice;
        public String lifeInsurancePrice;
        public String currencyAmount;
        public String title;
        public String insurancePrice;
        public String useCouponFlag;
        public List<LifeInsuranceNosEntity> lifeInsuranceNos;
        public String ticketStatus;
        public String updateTime;
        public String email;
        public List<CurrenciesEntity> currencies;
        public String orderId;
        public String currencyFee;
        public String currencySign;
        public List<IpaylinksEntity> ipaylinks;
        public String supplierSessionId;
        public String address;
        public String supplierOrderNo;
        public String postcode;
        public String mobile;
        public List<PaypalEntity> paypal;
        public String body;
        public String supplierPnrCode;
        public String currencyCode;
        public String orderRemark;
        public String supplierTotalPrice;
        public String currencyDesc;
        public String flightId;
        public String bankorderid;
        public String lifeInsuranceUnitPrice;
        public String createTime;
        public String payTime;
        public String goldcoinNumber;
        public String totalPrice;
        /**
         * Declared as the concrete ArrayList rather than List, so any value assigned here must be
         * an ArrayList.
         */
        public ArrayList<InsuranceDescEntity> insuranceDesc;
        public List<CouponsEntity> coupons;
        public String lifeUnPayInsPassId;
        public String payType;
        public String supplierPaied;
        /**
         * Same element type and concrete ArrayList declaration as insuranceDesc.
         */
        public ArrayList<InsuranceDescEntity> lifeInsuranceDesc;
        public List<InsuranceNosEntity> insuranceNos;
        public String name;
        /**
         * An int status, while ticketStatus beside it is a string.
         */
        public int orderStatus;
        public List<JiPiaoChengkeEntity> passengers;

        /**
         * One entry per passenger, pairing the passenger name with a life insurance number and
         * start date.
         */
        public static class LifeInsuranceNosEntity {
            public String passengerName;
            public String insuranceStartDate;
            public String lifeInsuranceNo;

        }

        /**
         * Per-passenger insurance numbers, with separate retInsuranceNo and fromInsuranceNo
         * strings next to insuranceNo.
         */
        public static class InsuranceNosEntity {
            public String passengerName;
            public String insuranceNo;
            public String insuranceStartDate;
            public String retInsuranceNo;
            public String fromInsuranceNo;

        }

        /**
         * Uses snake_case names, whereas DataEntity holds its own chosen-currency values in
         * camelCase fields such as currencyCode and currencyPrice. currency_sort is the only int
         * here.
         */
        public static class CurrenciesEntity {
            public String currency_code;
            public String currency_amount;
            public String rid;
            public String ratio;
            public String currency_price;
            public int currency_sort;
            public String currency_name;
            public String currency_fee;
            public String currency_sign;

        }

        /**
         * Mailing details, each a string, including rcptIsNeed and rcptSendPrice.
         */
        public static class OrderMailEntity {
            public String rcptContent;
            public String rcptSendPrice;
            public String rcptUserName;
            public String rcptCompany;
            public String rcptMobile;
            public String rcptRegion;
            public String rcptAddress;
            public String rcptIsNeed;

        }

        /**
         * Refund log entries with ids, type, status and time kept as strings.
         */
        public static class RefundInfoEntity {
            public String log_content;
            public String id;
            public String log_type;
            public String create_time;
            public String order_id;
            public String status;
            public String dim_value;
            public String refundContent;

        }

        /**
         * Same fields as JiPiaoCouponsResult.CouponsEntity except fullPrice. It does not implement
         * Parcelable, so it cannot be handed to writeTypedList as that class can.
         */
        public static class CouponsEntity {
            public String id;
            public String name;
            public String title;
            public String code;
            public String price;
            public String coupontype;
            public String discount;
            public String status;
            public String expiredate;
            public String first_use_flag;
            public String ccId;
            public String instituteName;
            public String imgUrl;
            public String instituteId;

        }
    }
}
