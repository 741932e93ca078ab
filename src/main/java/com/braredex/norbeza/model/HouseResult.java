/*
 * Detail reply for one listing. data holds its title, prices, location, rooms, facilities, tags,
 * traffic, broker, community and comment data, most of them as strings exactly as the reply sends
 * them. Nested beans from the bean package carry the structured parts, and nestUserInfo carries
 * only a custid.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.ActHousetagBean;
import com.braredex.norbeza.model.bean.Broker;
import com.braredex.norbeza.model.bean.CommentData;
import com.braredex.norbeza.model.bean.CommunityBean;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.GroupEntity;
import com.braredex.norbeza.model.bean.HouseLable;
import com.braredex.norbeza.model.bean.PriceDescsBean;
import com.braredex.norbeza.model.bean.Room;
import com.braredex.norbeza.model.bean.SchoolsBean;
import com.braredex.norbeza.model.bean.SubwayStationBean;
import com.braredex.norbeza.model.bean.TrafficBean;

import java.util.List;

public class HouseResult extends BaseData {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String title;
        public String sku;
        public NestUserInfoEntity nestUserInfo;
        public String cancel_policy;
        public String cancel_policy_en;
        /**
         * school_traffics is a list of TrafficBean, while traffics further down is a single
         * TrafficBean, so don't mix the two up when reading.
         */
        public List<TrafficBean> school_traffics;
        public List<ActHousetagBean> actHousetag;
        public String schoolid;
        /**
         * Lists stay null when the reply omits them, so check them before iterating.
         */
        public List<String> headimglist;
        public SchoolsBean schools;
        public String address;
        public String typeid;
        public String sign;
        public String price;
        public String down_payment;
        public String rental_income;
        public String roi;
        public List<HouseLable> housetag;
        public TrafficBean traffics;
        public String schoolname;
        public List<SubwayStationBean> subway_station;
        public List<String> recommendReason;
        public CommentData comment_data;
        public String housetype;
        public String rate;
        public String furniture;
        /**
         * is_mls is the only int flag here; flags such as status and rent_status arrive as
         * strings, so compare those as strings.
         */
        public int is_mls;
        public String recordid;
        public List<Room> rooms;
        public String lease_mode;
        public String day_price;
        public String avaiabletime;
        public List<FacilitiesEntity> facilities;
        public String about;
        public List<PriceDescsBean> priceDescs;
        public Broker broker;
        public String title_en;
        public String shareurl;
        public String renttype;
        public String thumburl;
        public String rent_status;
        public CommunityBean community;
        public String bedroom;
        public String washingroom;
        public String parking;
        /**
         * Coordinates come as strings, so callers must parse posx and posy (and school_posx,
         * school_posy) before use, and a missing key leaves them null.
         */
        public String posx;
        public String posy;
        public String school_posx;
        public String school_posy;
        public String hidden_address;
        public String transportation;
        public String nearbyfacilities;
        public String status;
        public String minprice;
        public String roomstatus;
        public String rid;
        public String schoolname_en;
        public String consultHit;
        public List<String> vrlinks_list;
        public String origin_price;
        public GroupEntity group;
        public String cityname;

        public static class NestUserInfoEntity {

            public String custid;
        }
    }
}
