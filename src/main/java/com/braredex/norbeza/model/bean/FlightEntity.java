/*
 * Models one flight offer and lets the whole object tree be parcelled between Android components.
 * FlightEntity writes its own fields, then nests a RuleEntity holding BaggageEntity items, two
 * lists of FromSegmentsEntity (fromSegments and retSegments) and a TransferHintEntity. Each
 * class's Parcel constructor must read exactly the values its writeToParcel writes, in the same
 * order and with the same read method, because a Parcel stores no field names. Most
 * numeric-looking values, such as prices, taxes and times, are kept as strings, so any arithmetic
 * on them needs parsing by the caller.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlightEntity implements Parcelable {

    /**
     * flightFlag : 940e3d5d0b1b61ccc0255a426aec1150
     * data : {"transitHint":[{"transitHint":"明尼阿波利斯 (MSP) 转机处于国际转机区域 ","transitStay":"短期滞留","transitStayHint":"如您进行商务旅行或短期旅游，可以免签证停留，停留期间请遵守中华人民共和国法律法规和其他相应的规定。<br /> <br /> 适用政策：<br /> 1. 必须持有效中国普通护照或外交护照或由中转国单独签发的中转等签证。<br /> 2. 从符合规定的第三国入境。<br /><br /> 适用的过境口岸：北京、沈阳、合肥、杭州、广州、深圳、重庆、成都、昆明、拉萨（截止2016年03月31日）","stayTime":180,"visaPolicy":[["商务、旅游","144","144","75"]]},{"transitHint":"华盛顿 (IAD) 转机处于国际转机区域 ","transitStay":"短期滞留","transitStayHint":"如您进行商务旅行或短期旅游，可以免签证停留，停留期间请遵守中华人民共和国法律法规和其他相应的规定。<br /> <br /> 适用政策：<br /> 1. 必须持有效中国普通护照或外交护照或由中转国单独签发的中转等签证。<br /> 2. 从符合规定的第三国入境。<br /><br /> 适用的过境口岸：北京、沈阳、合肥、杭州、广州、深圳、重庆、成都、昆明、拉萨（截止2016年03月31日）","stayTime":180,"visaPolicy":[["商务、旅游","72","72","48"]]},{"transitHint":"明尼阿波利斯 (MSP) 转机处于国际转机区域 ","transitStay":"短期滞留","transitStayHint":"如您进行商务旅行或短期旅游，可以免签证停留，停留期间请遵守中华人民共和国法律法规和其他相应的规定。<br /> <br /> 适用政策：<br /> 1. 必须持有效中国普通护照或外交护照或由中转国单独签发的中转等签证。<br /> 2. 从符合规定的第三国入境。<br /><br /> 适用的过境口岸：北京、沈阳、合肥、杭州、广州、深圳、重庆、成都、昆明、拉萨（截止2016年03月31日）","stayTime":180,"visaPolicy":[["商务、旅游","144","144","75"]]},{"transitHint":"华盛顿 (IAD) 转机处于国际转机区域 ","transitStay":"短期滞留","transitStayHint":"如您进行商务旅行或短期旅游，可以免签证停留，停留期间请遵守中华人民共和国法律法规和其他相应的规定。<br /> <br /> 适用政策：<br /> 1. 必须持有效中国普通护照或外交护照或由中转国单独签发的中转等签证。<br /> 2. 从符合规定的第三国入境。<br /><br /> 适用的过境口岸：北京、沈阳、合肥、杭州、广州、深圳、重庆、成都、昆明、拉萨（截止2016年03月31日）","stayTime":180,"visaPolicy":[["商务、旅游","72","72","48"]]},{"transitHint":"明尼阿波利斯 (MSP) 转机处于国际转机区域 ","transitStay":"短期滞留","transitStayHint":"如您进行商务旅行或短期旅游，可以免签证停留，停留期间请遵守中华人民共和国法律法规和其他相应的规定。<br /> <br /> 适用政策：<br /> 1. 必须持有效中国普通护照或外交护照或由中转国单独签发的中转等签证。<br /> 2. 从符合规定的第三国入境。<br /><br /> 适用的过境口岸：北京、沈阳、合肥、杭州、广州、深圳、重庆、成都、昆明、拉萨（截止2016年03月31日）","stayTime":180,"visaPolicy":[["商务、旅游","144","144","75"]]},{"transitHint":"华盛顿 (IAD) 转机处于国际转机区域 ","transitStay":"短期滞留","transitStayHint":"如您进行商务旅行或短期旅游，可以免签证停留，停留期间请遵守中华人民共和国法律法规和其他相应的规定。<br /> <br /> 适用政策：<br /> 1. 必须持有效中国普通护照或外交护照或由中转国单独签发的中转等签证。<br /> 2. 从符合规定的第三国入境。<br /><br /> 适用的过境口岸：北京、沈阳、合肥、杭州、广州、深圳、重庆、成都、昆明、拉萨（截止2016年03月31日）","stayTime":180,"visaPolicy":[["商务、旅游","72","72","48"]]},{"transitHint":"明尼阿波利斯 (MSP) 转机处于国际转机区域 ","transitStay":"短期滞留","transitStayHint":"如您进行商务旅行或短期旅游，可以免签证停留，停留期间请遵守中华人民共和国法律法规和其他相应的规定。<br /> <br /> 适用政策：<br /> 1. 必须持有效中国普通护照或外交护照或由中转国单独签发的中转等签证。<br /> 2. 从符合规定的第三国入境。<br /><br /> 适用的过境口岸：北京、沈阳、合肥、杭州、广州、深圳、重庆、成都、昆明、拉萨（截止2016年03月31日）","stayTime":180,"visaPolicy":[["商务、旅游","144","144","75"]]}],"fromSegments":[{"diffAirport":0,"arrAirport":"DTW","arrAirportEn":"Detroit Metropolitan Airport","arrTime":"2016-10-05 12:44","createTime":0,"depAirport":"JFK","carrier":"DL","sort":2,"id":"WEpxj73wW","updateTime":0,"segmentFlag":"940e3d5d0b1b61ccc0255a426aec1150-a3153ebf336bdf8f80b7793544c94093-0","flightId":"940e3d5d0b1b61ccc0255a426aec1150","carrierZh":"达美航空","depAirportEn":"Kennedy International Airport","depTime":"2016-10-05 12:44"}]}
     * id : WEq4DEf7WZ
     * supplierName : 亚洲商旅
     * fromDepCity : 北京
     * fromArrCity : 纽约
     * retDepCity : 纽约
     * retArrCity : 北京
     * adultPrice : 501.0
     * childPrice : 501.0
     * supplier_code : tripvalley
     * fromFlightTimeLong : [1475635240000]
     * fromFlightTime : 2016年10月05日
     * fromFlightDay : 1
     * fromTransitNum : 0
     * fromDepTime : 12:44
     * fromArrTime : 12:44
     * retFlightTimeLong : [1475588400000]
     * retFlightTime : 2016年10月04日
     * retFlightDay : 1
     * retTransitNum : 0
     * retDepTime : 23:00
     * retArrTime : 23:00
     * flightType : 1
     * priceHasChange : 0
     * maxSeats : 8
     * finalPrice : 501.0
     * fromSegments : [{"id":"WEq4iW5fbb","flightId":"WEq4DEf7WZ","segmentFlag":"c6efb2c3c12c6eb25ca5ef02ac1495ef-e68423e9439ee830c3af59778e3e4ad6-0","sort":1,"createTime":1475557234523,"updateTime":1475557234527,"carrier":"DL","depAirport":"JFK","depTime":"2016-10-05 12:44","arrAirport":"DTW","arrTime":"2016-10-05 12:44","flightNumber":"442","cabin":"K","terminal":"1","arrTerminal":"1","carrierZh":"达美航空","depAirportEn":"Kennedy International Airport","arrAirportZh":"","arrAirportEn":"Detroit Metropolitan Airport","depCityZh":"","arrCityZh":"","segFlightTime":"2016年10月05日","segFlightTimeLong":1475635240000},{"id":"WEq4Cp6vb7","flightId":"WEq4DEf7WZ","segmentFlag":"c6efb2c3c12c6eb25ca5ef02ac1495ef-45313ffe80270e4dfb0f852f97d9a579-0","sort":2,"createTime":1475557234523,"updateTime":1475557234527,"carrier":"DL","depAirport":"DTW","depTime":"2016-10-05 18:09","arrAirport":"HGH","arrTime":"2016-10-07 01:10","flightNumber":"405","cabin":"G","terminal":"2","arrTerminal":"1","carrierZh":"达美航空","depAirportEn":"Detroit Metropolitan Airport","arrAirportZh":"","arrAirportEn":"Hangzhou Xiaoshan","depCityZh":"","arrCityZh":"","segFlightTime":"2016年10月07日","segFlightTimeLong":1475773800000}]
     * retSegments : [{"id":"WEq4Yp5mZA","flightId":"WEq4DEf7WZ","segmentFlag":"7ceafc1828bf311213dca722ab7c2680-3c629f5a24bcbc68aa72e2a4daea1513-1","sort":1,"createTime":1475557234523,"updateTime":1475557234528,"carrier":"DL","depAirport":"JFK","depTime":"2016-10-04 23:00","arrAirport":"PEK","arrTime":"2016-10-05 17:10","flightNumber":"138","cabin":"K","terminal":"1","arrTerminal":"3","carrierZh":"达美航空","depAirportEn":"Kennedy International Airport","arrAirportZh":"","arrAirportEn":"Beijing Capital International","depCityZh":"","arrCityZh":"","segFlightTime":"2016年10月04日","segFlightTimeLong":1475587800000}]
     * fromSegments : [{"id":"WEpxj73wW","flightId":"940e3d5d0b1b61ccc0255a426aec1150","segmentFlag":"940e3d5d0b1b61ccc0255a426aec1150-a3153ebf336bdf8f80b7793544c94093-0","sort":1,"createTime":0,"updateTime":0,"stansferHint":"","carrier":"DL","carrierZh":"达美航空","depAirport":"JFK","depAirportZh":"","depAirportEn":"Kennedy International Airport","depCityZh":"","depTime":"2016-10-05 12:44","arrAirport":"DTW","arrAirportZh":"","arrAirportEn":"Detroit Metropolitan Airport","arrCityZh":"","arrTime":"2016-10-05 12:44"}]
     * rule : {"refund":"","baggage":[],"endorse":"","other":""}
     * createTime : 1475556918
     * updateTime : 1475556956
     * priceType : 2
     * priceHasChange : 0
     * applyType : 0
     * shareFlightFlag : MU出发-china
     * maxSeats : --
     * adultTax : 0.0
     * childTax : 0.0
     * adultTaxType : 0
     * childTaxType : 0
     * invalid_time : 0
     */

    public String supplierName;
    /**
     * All fields are public and start at Java defaults, null or 0. They hold data only when other
     * code assigns them or the Parcel constructor fills them.
     */
    public String fromDepCity;
    public String fromArrCity;
    public String retDepCity;
    public String retArrCity;
    public String adultPrice;
    public String childPrice;
    public String supplier_code;
    public String fromFlightTime;
    /**
     * data is a single string passed through the parcel unchanged; this class does not parse it.
     */
    public String data;
    public int fromFlightDay;
    public int fromTransitNum;
    public String fromDepTime;
    public String fromArrTime;
    /**
     * These two times are primitive longs written with writeLong. They cannot be null and read as
     * 0 on an instance that was never filled.
     */
    public long fromFlightTimeLong;
    public long retFlightTimeLong;
    public String retFlightTime;
    public int retFlightDay;
    public int retTransitNum;
    public String retDepTime;
    public String retArrTime;
    public int flightType;
    public int priceHasChange;
    public String maxSeats;
    public String finalPrice;
    public String rebookRefundUrl;
    public String ctripToken;
    public String adultTax;
    public String childTax;
    public int adultTaxType;
    public int childTaxType;
    public int sortPrice;
    /**
     * showSortPrice is neither written by writeToParcel nor read by the Parcel constructor. A copy
     * rebuilt from a Parcel therefore always has it at 0, while sortPrice keeps its value.
     */
    public int showSortPrice;
    public String updateTime;
    public int priceType;
    public String invalid_time;
    public String flightFlag;
    public String search_key;
    public String flightTime;
    public int flightDay;
    public String id;
    public String shareFlightFlag;
    public int applyType;
    public String createTime;
    public String _id;
    /**
     * Both segment lists use the FromSegmentsEntity type and are written with writeTypedList. A
     * null list stays null and element order is kept.
     */
    public List<FromSegmentsEntity> fromSegments;
    public List<FromSegmentsEntity> retSegments;
    public RuleEntity rule;
    public TransferHintEntity transferHint;

    /**
     * Leaves every field at its Java default for other code to fill.
     */
    public FlightEntity() {
    }


    /**
     * Reads back in writeToParcel's order. Calling readInt, readString or readLong at the wrong
     * step would misread every later value instead of failing at that field. The nested rule and
     * transferHint come back through readParcelable with their own class loaders, and the segment
     * lists come back through FromSegmentsEntity.CREATOR.
     */
    protected FlightEntity(Parcel in) {
        priceHasChange = in.readInt();
        id = in.readString();
        flightTime = in.readString();
        flightDay = in.readInt();
        createTime = in.readString();
        updateTime = in.readString();
        shareFlightFlag = in.readString();
        supplierName = in.readString();
        fromDepCity = in.readString();
        fromArrCity = in.readString();
        retDepCity = in.readString();
        retArrCity = in.readString();
        _id = in.readString();
        // rule sits between _id and rebookRefundUrl in the stream, so its nested strings and
        // baggage list are consumed here before the remaining top-level fields.
        rule = in.readParcelable(RuleEntity.class.getClassLoader());
        rebookRefundUrl = in.readString();
        maxSeats = in.readString();
        ctripToken = in.readString();
        adultTax = in.readString();
        adultPrice = in.readString();
        childPrice = in.readString();
        childTax = in.readString();
        adultTaxType = in.readInt();
        childTaxType = in.readInt();
        priceType = in.readInt();
        applyType = in.readInt();
        flightFlag = in.readString();
        data = in.readString();
        search_key = in.readString();
        supplier_code = in.readString();
        fromFlightTime = in.readString();
        fromFlightTimeLong = in.readLong();
        fromFlightDay = in.readInt();
        fromTransitNum = in.readInt();
        fromDepTime = in.readString();
        fromArrTime = in.readString();
        retFlightTime = in.readString();
        retFlightTimeLong = in.readLong();
        retFlightDay = in.readInt();
        retTransitNum = in.readInt();
        retDepTime = in.readString();
        retArrTime = in.readString();
        flightType = in.readInt();
        finalPrice = in.readString();
        sortPrice = in.readInt();
        invalid_time = in.readString();
        // Both segment lists are read with the same CREATOR. A list written as null carries a
        // negative size marker, and createTypedArrayList returns null for it.
        fromSegments = in.createTypedArrayList(FromSegmentsEntity.CREATOR);
        retSegments = in.createTypedArrayList(FromSegmentsEntity.CREATOR);
        // writeParcelable stored the class name first, so readParcelable needs a class loader that
        // can load TransferHintEntity. A null transferHint reads back as null.
        transferHint = in.readParcelable(TransferHintEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence below is the stream format. The flags argument is not passed on; nested
        // parcelables are written with flags 0.
        dest.writeInt(priceHasChange);
        dest.writeString(id);
        dest.writeString(flightTime);
        dest.writeInt(flightDay);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(shareFlightFlag);
        dest.writeString(supplierName);
        dest.writeString(fromDepCity);
        dest.writeString(fromArrCity);
        dest.writeString(retDepCity);
        dest.writeString(retArrCity);
        dest.writeString(_id);
        // writeParcelable records rule's class name and then calls RuleEntity.writeToParcel. A
        // null rule is written as a null marker and reads back as null.
        dest.writeParcelable(rule, 0);
        dest.writeString(rebookRefundUrl);
        dest.writeString(maxSeats);
        dest.writeString(ctripToken);
        dest.writeString(adultTax);
        dest.writeString(adultPrice);
        dest.writeString(childPrice);
        dest.writeString(childTax);
        dest.writeInt(adultTaxType);
        dest.writeInt(childTaxType);
        dest.writeInt(priceType);
        dest.writeInt(applyType);
        dest.writeString(flightFlag);
        dest.writeString(data);
        dest.writeString(search_key);
        dest.writeString(supplier_code);
        dest.writeString(fromFlightTime);
        dest.writeLong(fromFlightTimeLong);
        dest.writeInt(fromFlightDay);
        dest.writeInt(fromTransitNum);
        dest.writeString(fromDepTime);
        dest.writeString(fromArrTime);
        dest.writeString(retFlightTime);
        dest.writeLong(retFlightTimeLong);
        dest.writeInt(retFlightDay);
        dest.writeInt(retTransitNum);
        dest.writeString(retDepTime);
        dest.writeString(retArrTime);
        dest.writeInt(flightType);
        dest.writeString(finalPrice);
        dest.writeInt(sortPrice);
        dest.writeString(invalid_time);
        // writeTypedList writes the list size and then each segment through its writeToParcel. A
        // null list is written as size -1.
        dest.writeTypedList(fromSegments);
        dest.writeTypedList(retSegments);
        dest.writeParcelable(transferHint, 0);
    }

    /**
     * Android looks up this public static field by name when it unparcels a FlightEntity,
     * including inside arrays or lists. newArray only allocates.
     */
    public static final Creator<FlightEntity> CREATOR = new Creator<FlightEntity>() {
        @Override
        public FlightEntity createFromParcel(Parcel in) {
            return new FlightEntity(in);
        }

        @Override
        public FlightEntity[] newArray(int size) {
            return new FlightEntity[size];
        }
    };

    /**
     * Groups three rule strings with a list of BaggageEntity items. Its stream order is other,
     * refund, endorse, baggage, which is not the declaration order, and the constructor and
     * writeToParcel must keep that same order.
     */
    public static class RuleEntity implements Parcelable {
        public List<BaggageEntity> baggage;
        public String refund;
        public String endorse;
        public String other;

        public RuleEntity() {
        }

        /**
         * Reads other first to match writeToParcel. It then reads the baggage list through
         * BaggageEntity.CREATOR, which yields null if the list was written as null.
         */
        protected RuleEntity(Parcel in) {
            other = in.readString();
            refund = in.readString();
            endorse = in.readString();
            baggage = in.createTypedArrayList(BaggageEntity.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(other);
            dest.writeString(refund);
            dest.writeString(endorse);
            dest.writeTypedList(baggage);
        }

        /**
         * readParcelable in FlightEntity locates this field on the class it loads with the given
         * class loader.
         */
        public static final Creator<RuleEntity> CREATOR = new Creator<RuleEntity>() {
            @Override
            public RuleEntity createFromParcel(Parcel in) {
                return new RuleEntity(in);
            }

            @Override
            public RuleEntity[] newArray(int size) {
                return new RuleEntity[size];
            }
        };

        /**
         * One baggage entry of three strings, written inside its rule's part of the stream in the
         * order hand, consign, canameZh.
         */
        public static class BaggageEntity implements Parcelable {
            public String hand;
            public String canameZh;
            public String consign;

            public BaggageEntity() {
            }

            protected BaggageEntity(Parcel in) {
                hand = in.readString();
                consign = in.readString();
                canameZh = in.readString();
            }

            public static final Creator<BaggageEntity> CREATOR = new Creator<BaggageEntity>() {
                @Override
                public BaggageEntity createFromParcel(Parcel in) {
                    return new BaggageEntity(in);
                }

                @Override
                public BaggageEntity[] newArray(int size) {
                    return new BaggageEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(hand);
                dest.writeString(consign);
                dest.writeString(canameZh);
            }
        }
    }

    /**
     * One flight segment of 34 fields, used for both fromSegments and retSegments. All fields are
     * strings except segFlightTimeLong, a boxed Long that may be null, and diffAirport, an int.
     * The stream places stop cities, code share and aircraft code ahead of flightNumber, which
     * does not follow declaration order.
     */
    public static class FromSegmentsEntity implements Parcelable {
        /**
         * id : WEq4iW5fbb
         * flightId : WEq4DEf7WZ
         * segmentFlag : c6efb2c3c12c6eb25ca5ef02ac1495ef-e68423e9439ee830c3af59778e3e4ad6-0
         * sort : 1
         * createTime : 1475557234523
         * updateTime : 1475557234527
         * carrier : DL
         * depAirport : JFK
         * depTime : 2016-10-05 12:44
         * arrAirport : DTW
         * arrTime : 2016-10-05 12:44
         * flightNumber : 442
         * cabin : K
         * terminal : 1
         * arrTerminal : 1
         * carrierZh : 达美航空
         * depAirportEn : Kennedy International Airport
         * arrAirportZh :
         * arrAirportEn : Detroit Metropolitan Airport
         * depCityZh :
         * arrCityZh :
         * segFlightTime : 2016年10月05日
         * segFlightTimeLong : 1475635240000
         * stansferHint :
         * cabinZh : null
         * stopCities : null
         * stopCitiesZh : null
         * codeShare : null
         * aircraftCode : null
         * aircraftCodeZh : null
         * stayTime : null
         * diffAirport : 0
         */

        public String id;
        public String flightId;
        public String segmentFlag;
        /**
         * sort and the time fields are strings, so ordering by them as text can differ from
         * numeric order. For example, "10" sorts before "2".
         */
        public String sort;
        public String createTime;
        public String updateTime;
        public String carrier;
        public String depAirport;
        public String depTime;
        public String arrAirport;
        public String arrTime;
        public String flightNumber;
        public String cabin;
        public String terminal;
        public String arrTerminal;
        public String carrierZh;
        public String depAirportZh;
        public String depAirportEn;
        public String arrAirportZh;
        public String arrAirportEn;
        public String depCityZh;
        public String arrCityZh;
        public String carrierUrl;
        public String segFlightTime;
        /**
         * Boxed so that an absent value can be null. writeValue and readValue carry it with a type
         * tag, which a primitive writeLong could not do.
         */
        public Long segFlightTimeLong;
        public String stansferHint;
        public String cabinZh;
        public String stopCities;
        public String stopCitiesZh;
        public String codeShare;
        public String aircraftCode;
        public String aircraftCodeZh;
        public String stayTime;
        public int diffAirport;

        public FromSegmentsEntity() {
        }

        /**
         * Reads in exactly the order writeToParcel uses, so both methods must change together.
         */
        protected FromSegmentsEntity(Parcel in) {
            id = in.readString();
            flightId = in.readString();
            segmentFlag = in.readString();
            sort = in.readString();
            createTime = in.readString();
            updateTime = in.readString();
            carrier = in.readString();
            depAirport = in.readString();
            depTime = in.readString();
            arrAirport = in.readString();
            arrTime = in.readString();
            stopCities = in.readString();
            stopCitiesZh = in.readString();
            codeShare = in.readString();
            aircraftCode = in.readString();
            flightNumber = in.readString();
            cabin = in.readString();
            cabinZh = in.readString();
            terminal = in.readString();
            arrTerminal = in.readString();
            carrierZh = in.readString();
            depAirportZh = in.readString();
            arrAirportZh = in.readString();
            arrAirportEn = in.readString();
            depAirportEn = in.readString();
            depCityZh = in.readString();
            arrCityZh = in.readString();
            stayTime = in.readString();
            aircraftCodeZh = in.readString();
            segFlightTime = in.readString();
            // readValue returns the Long written by writeValue, or null, and the cast restores the
            // field type. This is the only value in the segment stream that is neither a plain
            // string nor an int.
            segFlightTimeLong = (Long) in.readValue(Long.class.getClassLoader());
            carrierUrl = in.readString();
            diffAirport = in.readInt();
            stansferHint = in.readString();
        }

        /**
         * createTypedArrayList in FlightEntity uses this creator for both segment lists. newArray
         * only allocates.
         */
        public static final Creator<FromSegmentsEntity> CREATOR = new Creator<FromSegmentsEntity>() {
            @Override
            public FromSegmentsEntity createFromParcel(Parcel in) {
                return new FromSegmentsEntity(in);
            }

            @Override
            public FromSegmentsEntity[] newArray(int size) {
                return new FromSegmentsEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all 34 fields. Adding a new field at the end of both this method and the
            // Parcel constructor keeps every existing position aligned.
            dest.writeString(id);
            dest.writeString(flightId);
            dest.writeString(segmentFlag);
            dest.writeString(sort);
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(carrier);
            dest.writeString(depAirport);
            dest.writeString(depTime);
            dest.writeString(arrAirport);
            dest.writeString(arrTime);
            dest.writeString(stopCities);
            dest.writeString(stopCitiesZh);
            dest.writeString(codeShare);
            dest.writeString(aircraftCode);
            dest.writeString(flightNumber);
            dest.writeString(cabin);
            dest.writeString(cabinZh);
            dest.writeString(terminal);
            dest.writeString(arrTerminal);
            dest.writeString(carrierZh);
            dest.writeString(depAirportZh);
            dest.writeString(arrAirportZh);
            dest.writeString(arrAirportEn);
            dest.writeString(depAirportEn);
            dest.writeString(depCityZh);
            dest.writeString(arrCityZh);
            dest.writeString(stayTime);
            dest.writeString(aircraftCodeZh);
            dest.writeString(segFlightTime);
            dest.writeValue(segFlightTimeLong);
            dest.writeString(carrierUrl);
            dest.writeInt(diffAirport);
            dest.writeString(stansferHint);
        }
    }

    /**
     * Four string lists attached to a flight. Each is written with writeStringList and read with
     * createStringArrayList in the order exchangeAirPort, shortTimeStay, fromTransitVisa,
     * retTransitVisa, and a null list comes back null.
     */
    public static class TransferHintEntity implements Parcelable {
        public List<String> exchangeAirPort;
        public List<String> shortTimeStay;
        public List<String> fromTransitVisa;
        public List<String> retTransitVisa;

        public TransferHintEntity() {
        }

        /**
         * Each list comes back as a new ArrayList, read in the same order writeToParcel writes
         * them.
         */
        protected TransferHintEntity(Parcel in) {
            exchangeAirPort = in.createStringArrayList();
            shortTimeStay = in.createStringArrayList();
            fromTransitVisa = in.createStringArrayList();
            retTransitVisa = in.createStringArrayList();
        }

        /**
         * readParcelable in FlightEntity finds this creator when it rebuilds transferHint.
         */
        public static final Creator<TransferHintEntity> CREATOR = new Creator<TransferHintEntity>() {
            @Override
            public TransferHintEntity createFromParcel(Parcel in) {
                return new TransferHintEntity(in);
            }

            @Override
            public TransferHintEntity[] newArray(int size) {
                return new TransferHintEntity[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(exchangeAirPort);
            dest.writeStringList(shortTimeStay);
            dest.writeStringList(fromTransitVisa);
            dest.writeStringList(retTransitVisa);
        }
    }
}
