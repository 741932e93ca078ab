/*
 * Models a detailed listing record and lets it cross Android component boundaries as a Parcelable.
 * The outer result wraps one DataEntity, which nests a BrokerEntity, lists of ImgListEntity,
 * SchoolsEntity, RoomsEntity and HousetagEntity, lists of FacilitiesEntity and
 * SimilarHousesEntity, a Video and a NestUserInfoEntity. Each Parcelable type writes its fields in
 * writeToParcel and reads them back in its Parcel constructor, reached through its static CREATOR,
 * and the two sequences must keep the same order and types. Gson's SerializedName binds the
 * reserved words abstract and double to abstractX and doubleX.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.SimilarHousesEntity;
import com.braredex.norbeza.model.bean.Video;

import java.util.List;

/**
 * Only data crosses the Parcel; any state declared in BaseData is neither written nor read by this
 * class.
 */
public class BuyAndRentXQResult extends BaseData implements Parcelable {

        /**
         * The whole payload; when it is null, writeParcelable records a null and the reading side
         * gets null back.
         */
        public DataEntity data;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so
         * this one is kept for code that creates an empty instance and fills its fields
         * afterwards.
         */
        public BuyAndRentXQResult() {
        }

        /**
         * Rebuilds the result from a Parcel made by writeToParcel; it is reached through
         * CREATOR.createFromParcel.
         */
        protected BuyAndRentXQResult(Parcel in) {
            // readParcelable first reads the class name that writeParcelable stored, then resolves
            // that class's CREATOR through DataEntity's class loader, so DataEntity must keep its
            // public static CREATOR.
            data = in.readParcelable(DataEntity.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the class name followed by DataEntity's own fields, which the constructor
            // above reads back in one readParcelable call.
            dest.writeParcelable(data, 0);
        }

        /**
         * Returning 0 declares that the flattened contents hold no file descriptors needing
         * special handling.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static final field named CREATOR by reflection when
         * unparceling, so renaming it or making it non-static breaks every readParcelable of this
         * type.
         */
        public static final Creator<BuyAndRentXQResult> CREATOR = new Creator<BuyAndRentXQResult>() {
            @Override
            public BuyAndRentXQResult createFromParcel(Parcel in) {
                return new BuyAndRentXQResult(in);
            }

            @Override
            public BuyAndRentXQResult[] newArray(int size) {
                return new BuyAndRentXQResult[size];
            }
        };

        /**
         * Detail record for one listing, nested in the result. Every scalar field except
         * maxrenttime is a String, and the collections are lists of further Parcelable entity
         * types that travel inside the same Parcel.
         */
        public static class DataEntity implements Parcelable {
            public String id;
            public String avaiabletime;
            public String checkout_time;
            public String roi;
            public String furniture;
            public String arrange;
            public String sku;
            public String propertytype;
            public String morelink;
            public String nearbyfacilities;
            public String bid;
            public String typeid;
            public String renttype;
            public String status;
            public String developerid;
            public String rid;
            public String isNestHouse;
            public String title;
            /**
             * abstract is a reserved word in Java, so Gson's SerializedName binds the JSON key
             * abstract to abstractX.
             */
            @SerializedName("abstract")
            public String abstractX;
            public String thumburl;
            public String posx;
            public String posy;
            public String address;
            public String about;
            public String price;
            public String unitprice;
            public String area;
            public String deposit;
            public String zipcode;
            public String roomstatus;
            public String inserttime;
            public String updatetime;
            public String housetype;
            public String transportation;
            public String morelink_en;
            public String about_en;
            public String depositnotice_en;
            public String transportation_en;
            public String nearbyfacilities_en;
            public String generalnotice_en;
            public String title_en;
            public String day_price;
            public String lease_mode;
            /**
             * Nested broker record, parcelled with its class name; after unparceling it is a new
             * BrokerEntity instance, not the object that was written.
             */
            public BrokerEntity broker;
            public String washingroom;
            public String bedroom;
            public String parking;
            public String distance;
            public String chinesename;
            public String schoolname;
            public String englishname;
            public String schoolname_en;
            public String schoolid;
            public String countryId;
            public String sign;
            /**
             * The only int in this type: it is 0 until set and is parcelled with writeInt and
             * readInt, so unlike the String fields it can never come back as null.
             */
            public int maxrenttime;
            public String rentunit;
            public String rate;
            /**
             * housetag, imgList, schools and rooms use entity types declared below; Parcel keeps
             * each list's element order across the round trip.
             */
            public List<HousetagEntity> housetag;
            public List<String> headimglist;
            public List<ImgListEntity> imgList;
            public List<FacilitiesEntity> facilities;
            public List<SchoolsEntity> schools;
            public List<SimilarHousesEntity> similarHouses;
            public List<RoomsEntity> rooms;
            /**
             * Video, and the list element types FacilitiesEntity and SimilarHousesEntity, are
             * rebuilt through their own CREATOR or class loader, so they must stay Parcelable for
             * this type to unparcel.
             */
            public Video videos;
            public NestUserInfoEntity nestUserInfo;

            /**
             * Kept because the Parcel constructor hides Java's implicit no-argument constructor.
             */
            public DataEntity() {
            }

            /**
             * Reads fields in exactly the order writeToParcel writes them, which is not the
             * declaration order: broker comes after lease_mode, and housetag comes between parking
             * and distance. A Parcel carries no field names, so one step out of place shifts every
             * later value. For example, reading bid before nearbyfacilities would put each one's
             * text into the other, and reading a list where a String was written corrupts the rest
             * of the stream.
             */
            protected DataEntity(Parcel in) {

                id = in.readString();
                avaiabletime = in.readString();
                checkout_time = in.readString();
                roi = in.readString();
                furniture = in.readString();
                arrange = in.readString();
                sku = in.readString();
                propertytype = in.readString();
                morelink = in.readString();
                nearbyfacilities = in.readString();
                bid = in.readString();
                typeid = in.readString();
                renttype = in.readString();
                status = in.readString();
                developerid = in.readString();
                rid = in.readString();
                isNestHouse = in.readString();
                title = in.readString();
                abstractX = in.readString();
                thumburl = in.readString();
                posx = in.readString();
                posy = in.readString();
                address = in.readString();
                about = in.readString();
                price = in.readString();
                unitprice = in.readString();
                area = in.readString();
                deposit = in.readString();
                zipcode = in.readString();
                roomstatus = in.readString();
                inserttime = in.readString();
                updatetime = in.readString();
                housetype = in.readString();
                transportation = in.readString();
                morelink_en = in.readString();
                about_en = in.readString();
                depositnotice_en = in.readString();
                transportation_en = in.readString();
                nearbyfacilities_en = in.readString();
                generalnotice_en = in.readString();
                title_en = in.readString();
                day_price = in.readString();
                lease_mode = in.readString();
                // Resolves BrokerEntity by the class name stored in the Parcel, using this class
                // loader; a broker written as null comes back as null.
                broker = in.readParcelable(BrokerEntity.class.getClassLoader());
                washingroom = in.readString();
                bedroom = in.readString();
                parking = in.readString();
                // Lists are read with the element type's CREATOR; a list written as null comes
                // back as null rather than empty, so callers still need a null check.
                housetag = in.createTypedArrayList(HousetagEntity.CREATOR);
                distance = in.readString();
                chinesename = in.readString();
                schoolname = in.readString();
                englishname = in.readString();
                schoolname_en = in.readString();
                schoolid = in.readString();
                countryId = in.readString();
                sign = in.readString();
                // Read as an int at the same position where writeInt wrote it; changing only one
                // side, for example to readString, would misread every field after it.
                maxrenttime = in.readInt();
                rentunit = in.readString();
                rate = in.readString();
                // headimglist holds plain strings, so it uses the string-list pair rather than a
                // typed list with a CREATOR.
                headimglist = in.createStringArrayList();
                imgList = in.createTypedArrayList(ImgListEntity.CREATOR);
                facilities = in.createTypedArrayList(FacilitiesEntity.CREATOR);
                schools = in.createTypedArrayList(SchoolsEntity.CREATOR);
                similarHouses = in.createTypedArrayList(SimilarHousesEntity.CREATOR);
                rooms = in.createTypedArrayList(RoomsEntity.CREATOR);
                // videos and nestUserInfo come last in both sequences; a new field stays aligned
                // only if the writer and this reader put it at the same position.
                videos = in.readParcelable(Video.class.getClassLoader());
                nestUserInfo = in.readParcelable(NestUserInfoEntity.class.getClassLoader());
            }

            /**
             * Mirror of the Parcel constructor: each call here has a matching read there at the
             * same position and of the same kind, with ints read by readInt, nested objects by
             * readParcelable and lists by createTypedArrayList or createStringArrayList.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(avaiabletime);
                dest.writeString(checkout_time);
                dest.writeString(roi);
                dest.writeString(furniture);
                dest.writeString(arrange);
                dest.writeString(sku);
                dest.writeString(propertytype);
                dest.writeString(morelink);
                dest.writeString(nearbyfacilities);
                dest.writeString(bid);
                dest.writeString(typeid);
                dest.writeString(renttype);
                dest.writeString(status);
                dest.writeString(developerid);
                dest.writeString(rid);
                dest.writeString(isNestHouse);
                dest.writeString(title);
                dest.writeString(abstractX);
                dest.writeString(thumburl);
                dest.writeString(posx);
                dest.writeString(posy);
                dest.writeString(address);
                dest.writeString(about);
                dest.writeString(price);
                dest.writeString(unitprice);
                dest.writeString(area);
                dest.writeString(deposit);
                dest.writeString(zipcode);
                dest.writeString(roomstatus);
                dest.writeString(inserttime);
                dest.writeString(updatetime);
                dest.writeString(housetype);
                dest.writeString(transportation);
                dest.writeString(morelink_en);
                dest.writeString(about_en);
                dest.writeString(depositnotice_en);
                dest.writeString(transportation_en);
                dest.writeString(nearbyfacilities_en);
                dest.writeString(generalnotice_en);
                dest.writeString(title_en);
                dest.writeString(day_price);
                dest.writeString(lease_mode);
                // flags is forwarded so the nested broker is written with the same flags as this
                // object.
                dest.writeParcelable(broker, flags);
                dest.writeString(washingroom);
                dest.writeString(bedroom);
                dest.writeString(parking);
                // writeTypedList writes the size and then each element's fields without class
                // names, so the reader must name the element type itself; here it uses
                // HousetagEntity.CREATOR.
                dest.writeTypedList(housetag);
                dest.writeString(distance);
                dest.writeString(chinesename);
                dest.writeString(schoolname);
                dest.writeString(englishname);
                dest.writeString(schoolname_en);
                dest.writeString(schoolid);
                dest.writeString(countryId);
                dest.writeString(sign);
                dest.writeInt(maxrenttime);
                dest.writeString(rentunit);
                dest.writeString(rate);
                dest.writeStringList(headimglist);
                dest.writeTypedList(imgList);
                dest.writeTypedList(facilities);
                dest.writeTypedList(schools);
                dest.writeTypedList(similarHouses);
                dest.writeTypedList(rooms);
                dest.writeParcelable(videos, flags);
                dest.writeParcelable(nestUserInfo, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used when the outer result reads data, to build a DataEntity from the Parcel.
             */
            public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
                @Override
                public DataEntity createFromParcel(Parcel in) {
                    return new DataEntity(in);
                }

                @Override
                public DataEntity[] newArray(int size) {
                    return new DataEntity[size];
                }
            };

            /**
             * Broker embedded in a listing. It overlaps BrokerResult.DataEntity but differs from
             * it: it adds deptid, description_en, add_icon, cust_id and info and lacks departname,
             * updatetime and registertime.
             */
            public static class BrokerEntity implements Parcelable {
                public String id;
                public String deptid;
                public String type;
                public String profileimgurl;
                public String name;
                public String overseacontact;
                public String domesticcontact;
                public String occupation;
                public String expertise;
                public String graduateschool;
                public String email;
                public String city;
                public String qq;
                public String wechat;
                public String language;
                public String facebook;
                public String website;
                public String twitter;
                public String qid;
                public String star;
                public String verified;
                public String description;
                public String description_en;
                public String area;
                public String saledhousenum;
                public String createtime;
                public String add_icon;
                public String cust_id;
                public String info;

                public BrokerEntity() {
                }

                /**
                 * All 29 fields are Strings read in declaration order, matching writeToParcel one
                 * for one.
                 */
                protected BrokerEntity(Parcel in) {
                    id = in.readString();
                    deptid = in.readString();
                    type = in.readString();
                    profileimgurl = in.readString();
                    name = in.readString();
                    overseacontact = in.readString();
                    domesticcontact = in.readString();
                    occupation = in.readString();
                    expertise = in.readString();
                    graduateschool = in.readString();
                    email = in.readString();
                    city = in.readString();
                    qq = in.readString();
                    wechat = in.readString();
                    language = in.readString();
                    facebook = in.readString();
                    website = in.readString();
                    twitter = in.readString();
                    qid = in.readString();
                    star = in.readString();
                    verified = in.readString();
                    description = in.readString();
                    description_en = in.readString();
                    area = in.readString();
                    saledhousenum = in.readString();
                    createtime = in.readString();
                    add_icon = in.readString();
                    cust_id = in.readString();
                    info = in.readString();
                }

                /**
                 * Adding a field needs one writeString here and one readString at the same
                 * position in the constructor.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(deptid);
                    dest.writeString(type);
                    dest.writeString(profileimgurl);
                    dest.writeString(name);
                    dest.writeString(overseacontact);
                    dest.writeString(domesticcontact);
                    dest.writeString(occupation);
                    dest.writeString(expertise);
                    dest.writeString(graduateschool);
                    dest.writeString(email);
                    dest.writeString(city);
                    dest.writeString(qq);
                    dest.writeString(wechat);
                    dest.writeString(language);
                    dest.writeString(facebook);
                    dest.writeString(website);
                    dest.writeString(twitter);
                    dest.writeString(qid);
                    dest.writeString(star);
                    dest.writeString(verified);
                    dest.writeString(description);
                    dest.writeString(description_en);
                    dest.writeString(area);
                    dest.writeString(saledhousenum);
                    dest.writeString(createtime);
                    dest.writeString(add_icon);
                    dest.writeString(cust_id);
                    dest.writeString(info);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Found by reflection when DataEntity's constructor calls readParcelable for
                 * broker.
                 */
                public static final Creator<BrokerEntity> CREATOR = new Creator<BrokerEntity>() {
                    @Override
                    public BrokerEntity createFromParcel(Parcel in) {
                        return new BrokerEntity(in);
                    }

                    @Override
                    public BrokerEntity[] newArray(int size) {
                        return new BrokerEntity[size];
                    }
                };
            }

            /**
             * One image entry holding functype, url and description as Strings, parcelled in
             * declaration order.
             */
            public static class ImgListEntity implements Parcelable {
                public String functype;
                public String url;
                public String description;

                public ImgListEntity() {
                }

                /**
                 * Reads functype, url and description in the order writeToParcel wrote them; a
                 * null written for any of them comes back as null.
                 */
                protected ImgListEntity(Parcel in) {
                    functype = in.readString();
                    url = in.readString();
                    description = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(functype);
                    dest.writeString(url);
                    dest.writeString(description);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Passed to createTypedArrayList when DataEntity reads imgList.
                 */
                public static final Creator<ImgListEntity> CREATOR = new Creator<ImgListEntity>() {
                    @Override
                    public ImgListEntity createFromParcel(Parcel in) {
                        return new ImgListEntity(in);
                    }

                    @Override
                    public ImgListEntity[] newArray(int size) {
                        return new ImgListEntity[size];
                    }
                };
            }

            /**
             * School record with names, coordinates, address, distance and an imgjson value, all
             * held as Strings; imgjson stays as raw text with no parsing here.
             */
            public static class SchoolsEntity implements Parcelable {
                public String id;
                public String detail;
                public String detail_en;
                public String chinesename;
                public String englishname;
                public String posx;
                public String posy;
                public String imgjson;
                public String address;
                public String description_en;
                public String info;
                public String distance;

                public SchoolsEntity() {
                }

                /**
                 * Reads the 12 Strings in declaration order, the same order writeToParcel uses.
                 */
                protected SchoolsEntity(Parcel in) {
                    id = in.readString();
                    detail = in.readString();
                    detail_en = in.readString();
                    chinesename = in.readString();
                    englishname = in.readString();
                    posx = in.readString();
                    posy = in.readString();
                    imgjson = in.readString();
                    address = in.readString();
                    description_en = in.readString();
                    info = in.readString();
                    distance = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(detail);
                    dest.writeString(detail_en);
                    dest.writeString(chinesename);
                    dest.writeString(englishname);
                    dest.writeString(posx);
                    dest.writeString(posy);
                    dest.writeString(imgjson);
                    dest.writeString(address);
                    dest.writeString(description_en);
                    dest.writeString(info);
                    dest.writeString(distance);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Passed to createTypedArrayList when DataEntity reads schools.
                 */
                public static final Creator<SchoolsEntity> CREATOR = new Creator<SchoolsEntity>() {
                    @Override
                    public SchoolsEntity createFromParcel(Parcel in) {
                        return new SchoolsEntity(in);
                    }

                    @Override
                    public SchoolsEntity[] newArray(int size) {
                        return new SchoolsEntity[size];
                    }
                };
            }

            /**
             * Room record inside a listing; single and doubleX are ints, imglist is a string list
             * and every other field is a String.
             */
            public static class RoomsEntity implements Parcelable {
                public String id;
                public String capacity;
                public String amount;
                public String description;
                public String hid;
                public String status;
                public String roomno;
                public String beds;
                public String roomtype;
                public String title;
                public String thumburl;
                public String rentunit;
                public String description_en;
                public String datefrom;
                public String dateto;
                public String rent_time;
                public String room_status;
                public String deposit;
                public int single;
                /**
                 * double is a Java keyword, so SerializedName binds the JSON key double to
                 * doubleX.
                 */
                @SerializedName("double")
                public int doubleX;
                public List<String> imglist;
                public String shortlyrent;

                public RoomsEntity() {
                }

                /**
                 * Parcel order differs from declaration order, with hid second and capacity
                 * seventh, so edits must follow writeToParcel's sequence, not the field list.
                 */
                protected RoomsEntity(Parcel in) {
                    id = in.readString();
                    hid = in.readString();
                    roomno = in.readString();
                    roomtype = in.readString();
                    title = in.readString();
                    beds = in.readString();
                    capacity = in.readString();
                    thumburl = in.readString();
                    description = in.readString();
                    description_en = in.readString();
                    shortlyrent = in.readString();
                    amount = in.readString();
                    datefrom = in.readString();
                    dateto = in.readString();
                    rentunit = in.readString();
                    status = in.readString();
                    rent_time = in.readString();
                    deposit = in.readString();
                    room_status = in.readString();
                    // The two ints sit between room_status and imglist in both sequences; reading
                    // them as Strings would misalign imglist.
                    single = in.readInt();
                    doubleX = in.readInt();
                    imglist = in.createStringArrayList();
                }

                /**
                 * Writes all 22 fields in the same sequence the constructor reads them.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(hid);
                    dest.writeString(roomno);
                    dest.writeString(roomtype);
                    dest.writeString(title);
                    dest.writeString(beds);
                    dest.writeString(capacity);
                    dest.writeString(thumburl);
                    dest.writeString(description);
                    dest.writeString(description_en);
                    dest.writeString(shortlyrent);
                    dest.writeString(amount);
                    dest.writeString(datefrom);
                    dest.writeString(dateto);
                    dest.writeString(rentunit);
                    dest.writeString(status);
                    dest.writeString(rent_time);
                    dest.writeString(deposit);
                    dest.writeString(room_status);
                    dest.writeInt(single);
                    dest.writeInt(doubleX);
                    dest.writeStringList(imglist);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by createTypedArrayList in DataEntity's constructor to rebuild each entry
                 * of rooms.
                 */
                public static final Creator<RoomsEntity> CREATOR = new Creator<RoomsEntity>() {
                    @Override
                    public RoomsEntity createFromParcel(Parcel in) {
                        return new RoomsEntity(in);
                    }

                    @Override
                    public RoomsEntity[] newArray(int size) {
                        return new RoomsEntity[size];
                    }
                };

            }

            /**
             * Tag with tagname and tag_color strings; the order of members in the class does not
             * matter, only the parcel order, which is tagname then tag_color.
             */
            public static class HousetagEntity implements Parcelable {
                public String tagname;
                public String tag_color;

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(tagname);
                    dest.writeString(tag_color);
                }

                public HousetagEntity() {
                }

                /**
                 * Reads tagname and then tag_color, matching writeToParcel; placing this
                 * constructor below writeToParcel in the class changes nothing.
                 */
                protected HousetagEntity(Parcel in) {
                    tagname = in.readString();
                    tag_color = in.readString();
                }

                /**
                 * Passed to createTypedArrayList when DataEntity reads housetag.
                 */
                public static final Creator<HousetagEntity> CREATOR = new Creator<HousetagEntity>() {
                    @Override
                    public HousetagEntity createFromParcel(Parcel source) {
                        return new HousetagEntity(source);
                    }

                    @Override
                    public HousetagEntity[] newArray(int size) {
                        return new HousetagEntity[size];
                    }
                };
            }

            /**
             * Four Strings, parcelled as custid, username, profileimgurl and nestid in that order.
             */
            public static class NestUserInfoEntity implements Parcelable {
                public String custid;
                public String username;
                public String profileimgurl;
                public String nestid;

                public NestUserInfoEntity() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(custid);
                    dest.writeString(username);
                    dest.writeString(profileimgurl);
                    dest.writeString(nestid);
                }

                /**
                 * Reads the four Strings in the order writeToParcel wrote them; because all four
                 * are Strings, swapping two reads would not fail but would quietly exchange
                 * values, such as custid and username.
                 */
                protected NestUserInfoEntity(Parcel in) {
                    custid = in.readString();
                    username = in.readString();
                    profileimgurl = in.readString();
                    nestid = in.readString();
                }

                /**
                 * Found by reflection when DataEntity reads nestUserInfo with readParcelable.
                 */
                public static final Creator<NestUserInfoEntity> CREATOR = new Creator<NestUserInfoEntity>() {
                    @Override
                    public NestUserInfoEntity createFromParcel(Parcel in) {
                        return new NestUserInfoEntity(in);
                    }

                    @Override
                    public NestUserInfoEntity[] newArray(int size) {
                        return new NestUserInfoEntity[size];
                    }
                };
            }
        }
}
