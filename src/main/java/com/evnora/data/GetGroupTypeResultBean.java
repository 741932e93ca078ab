/*
 * Maps the JSON reply that describes one group. Gson fills the error_code, message and request_id
 * envelope and a data object, GetGroupTypeResultDate. That object carries the group id, its
 * sub_type, int switches and optional nested blocks for phone card, roommate, publish, team,
 * public, intent and tuition details. Some nested types set their keys with @SerializedName, and
 * others rely on the Java field names. Only the outer bean, the data object, PublishInfo and
 * IntentInfo define toString; the rest print the default Object form.
 */
package com.evnora.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GetGroupTypeResultBean {
    /**
     * Three int constants, 1, 2 and 14, of the same type as GetGroupTypeResultDate.sub_type so
     * they compare with ==; Gson skips static fields, so they are never read from JSON.
     */
    public static final int GetGroupTypeResultsub_type1 = 1;
    public static final int GetGroupTypeResultsub_type2 = 2;
    public static final int GetGroupTypeResultsub_type3 = 14;
    /**
     * An absent key leaves error_code at 0, the same value a reply may send explicitly.
     */
    @SerializedName("error_code")
    public int     error_code;
    @SerializedName("message")
    public String  message;
    @SerializedName("request_id")
    public String request_id;
    /**
     * Null when the reply has no data object; all group details are read through it.
     */
    @SerializedName("data")
    public GetGroupTypeResultDate data;

    /**
     * Nests data through GetGroupTypeResultDate.toString, which prints only part of its fields.
     */
    @Override
    public String toString() {
        return "GetGroupTypeResultBean{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + data +
                '}';
    }


    /**
     * Switches such as allow_reply, is_show_phone_card and is_replace_consultant are ints rather
     * than booleans, so each reads 0 when its key is absent. Each info block below stays null
     * unless the reply includes it.
     */
    public static class  GetGroupTypeResultDate {
        @SerializedName("group_id")
        public String               group_id;
        @SerializedName("sub_type")
        public int                  sub_type;
        @SerializedName("private_chat_status")
        public int                  private_chat_status;//0关闭 1 开启
        @SerializedName("allow_reply")
        public int                  allow_reply;
        @SerializedName("is_show_phone_card")
        public int                  is_show_phone_card;

        @SerializedName("is_show_meal_card")
        public int                  is_show_meal_card;

        @SerializedName("is_add_consultant_wecom")
        public int                  is_add_consultant_wecom;


        @SerializedName("is_find_house_card")
        public int                  is_find_house_card;



        @SerializedName("is_replace_consultant")
        public int                  is_replace_consultant;
        @SerializedName("reply_frequency")
        public int                  reply_frequency;
        @SerializedName("draw_phone_card")
        public PhoneCardInfo        draw_phone_card;
        @SerializedName("roommate_info")
        public RoommateInfo         roommate_info;
        @SerializedName("publish_info")
        public PublishInfo          publish_info;
        @SerializedName("team_info")
        public GroupTeamInfor       team_info;
        @SerializedName("public_info")
        public PublicInfo           public_info;
        @SerializedName("intent_info")
        public IntentInfo           intent_info;
        @SerializedName("tuition_info")
        public TuitonInfor          tuition_info;


        /**
         * Prints group_id, sub_type, is_replace_consultant and publish_info only; the switches and
         * the other blocks do not appear in the output.
         */
        @Override
        public String toString() {
            return "GetGroupTypeResultDate{" +
                    "group_id='" + group_id + '\'' +
                    ", sub_type=" + sub_type +
                    ", is_replace_consultant=" + is_replace_consultant +
                    ", publish_info=" + publish_info +
                    '}';
        }
    }


    /**
     * Each text is held twice, as a plain field and an _en field beside it; link and router are
     * separate string targets, and neither is checked here.
     */
    public static class  PhoneCardInfo{
        @SerializedName("draw_phone_card_title")
        public String draw_phone_card_title;
        @SerializedName("image")
        public String image;
        @SerializedName("title")
        public String title;
        @SerializedName("title_en")
        public String title_en;
        @SerializedName("description")
        public String description;
        @SerializedName("description_en")
        public String description_en;
        @SerializedName("link")
        public String link ;//外链url
        @SerializedName("router")
        public String router;//should be like xxxx(className, params)
    }


    public static class  RoommateInfo{
        public String               house_title;
        public String               house_title_en;
        /**
         * house_id is an int here, while GroupTeamInfor and PublishInfo hold house_id as a String,
         * so comparing them needs a conversion.
         */
        public int                  house_id;

        public int                  unit_id;
        public int                  roommate_id;
        public int                  flat_id;
        public String               flat_name;
        public String               unit_name;//房间号

        public String               unit_name_en;
        public String               group_rules;
        /**
         * Lease dates are kept as strings, with lease_time an int and lease_unit a string beside
         * it; no parsing happens here.
         */
        public String               lease_startdate;
        public String               lease_enddate;

        public String               lease_unit;
        public int                  lease_time;
        /**
         * Null when the key is absent; each element is a GroupRules read by its plain field names.
         */
        public List<GroupRules>     remain_list;
    }
    /**
     * Also relies on plain field names for its keys; type is an int and icon_type a string, and
     * neither is checked against a set of values here.
     */
    public static class  GroupRules{
            public String        title;
            public String        desc;   //详情
            public String        subtitle;
            public String        sub_desc;
            public String        icon_type;
            public int           type;
    }

    /**
     * Plain field names again; city_id, country_id and school_id are ints here, whereas IntentInfo
     * keeps the same ids as strings.
     */
    public static class  PublicInfo{
        public String               abbr;
        public int                  city_id;
        public String               city_name;
        public String               city_name_en;
        public int                  country_id;
        public String               country_threecode;
        public int                  school_id;
        public String               school_name;
        public String               school_name_en;
    }

    /**
     * Field names double as JSON keys, underscores included, as in paytuition_order_id and
     * relation_order_id; every id here is an int that reads 0 when absent.
     */
    public static class  TuitonInfor{
            public int       status;                            //分租状态 2 待付款 ,3 待上传 ,4初审中 ,5 复审中 ,6 待设置提示词 ,7 被拒绝 ,8 已通过 ,9 切租完成
            public int       order_id;
            public int       tuition_intent_id ;
            public int       follow_status ;      //1 不追踪 2 追踪
            public String    payer_alipay_logon_id; //汇款账号
            public String    receipt_type;        //合同返回时 ,汇款所需填的参数
            public int       paytuition_order_id  ;   //支付链 追踪才会返回支付链
            public String    status_formated;     //状态
            public int       relation_order_id  ; //订单id
    }

    public static class  GroupTeamInfor{
        @SerializedName("team_id")
        public String team_id;
        @SerializedName("house_id")
        public String house_id;
        @SerializedName("title")
        public String title;
        @SerializedName("title_en")
        public String title_en;
        @SerializedName("group_rules")
        public String group_rules;
        /**
         * end_time is a long that defaults to 0 when absent; this code does not convert it.
         */
        @SerializedName("end_time")
        public long   end_time;
    }

    /**
     * display_type and country_id are ints while city_id, unit_id and house_id are strings, so id
     * checks mix types; check_in_date is a long left unconverted.
     */
    public static class  PublishInfo{
        @SerializedName("publish_id")
        public String publish_id;
        @SerializedName("order_id")
        public String order_id;
        @SerializedName("name")
        public String name;
        @SerializedName("name_en")
        public String name_en;
        @SerializedName("display_type")
        public int display_type;

        @SerializedName("sub_block")
        public String sub_block;
        @SerializedName("floor")
        public String floor;
        @SerializedName("flat")
        public String flat;
        @SerializedName("room_number")
        public String room_number;
        @SerializedName("check_in_date")
        public long check_in_date;
        @SerializedName("unit_id")
        public String unit_id;
        @SerializedName("house_id")
        public String house_id;
        @SerializedName("country_id")
        public int country_id;
        @SerializedName("city_id")
        public String city_id;

        /**
         * Omits display_type, country_id and city_id from the printed form.
         */
        @Override
        public String toString() {
            return "PublishInfo{" +
                    "publish_id='" + publish_id + '\'' +
                    ", order_id='" + order_id + '\'' +
                    ", sub_block='" + sub_block + '\'' +
                    ", floor='" + floor + '\'' +
                    ", flat='" + flat + '\'' +
                    ", room_number='" + room_number + '\'' +
                    ", check_in_date=" + check_in_date +
                    ", name='" + name + '\'' +
                    ", name_en='" + name_en + '\'' +
                    ", unit_id='" + unit_id + '\'' +
                    ", house_id='" + house_id + '\'' +
                    '}';
        }
    }

    /**
     * Every id here, intent_id through assistant_id, is a String; only intent_preferences_status
     * is an int, defaulting to 0 when absent.
     */
    public static class  IntentInfo{
        @SerializedName("intent_id")
        public String intent_id;
        @SerializedName("account_id")
        public String account_id;
        @SerializedName("city_id")
        public String city_id;


        @SerializedName("school_id")
        public String school_id;
        @SerializedName("country_id")
        public String country_id;
        @SerializedName("cust_id")
        public String cust_id;
        @SerializedName("city_name_en")
        public String city_name_en;
        @SerializedName("city_name")
        public String city_name;
        @SerializedName("school_name")
        public String school_name;
        @SerializedName("school_name_en")
        public String school_name_en;
        @SerializedName("assistant_id")
        public String assistant_id;
        @SerializedName("intent_preferences_status")
        public int intent_preferences_status;

        /**
         * Leaves assistant_id and intent_preferences_status out of the output.
         */
        @Override
        public String toString() {
            return "IntentInfo{" +
                    "intent_id='" + intent_id + '\'' +
                    ", account_id='" + account_id + '\'' +
                    ", city_id='" + city_id + '\'' +
                    ", school_id='" + school_id + '\'' +
                    ", country_id='" + country_id + '\'' +
                    ", cust_id='" + cust_id + '\'' +
                    ", city_name_en='" + city_name_en + '\'' +
                    ", city_name='" + city_name + '\'' +
                    ", school_name='" + school_name + '\'' +
                    ", school_name_en='" + school_name_en + '\'' +
                    '}';
        }
    }


}
