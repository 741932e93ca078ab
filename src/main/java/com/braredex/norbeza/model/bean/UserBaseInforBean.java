/*
 * Holds a user's base profile: birthday, introduction, school, ids, gender, nickname, contact
 * details, invite code, identity and display texts. Four nested holders group related data:
 * real-name certification, emergency contact and passport names, linked account details, and
 * live-stream profile data. Several states are ints, such as gender, identity, is_im_show and
 * is_email_confirmed, next to ready-made text forms such as gender_formated and identity_formated.
 * Nested objects are plain holders reached through their fields and have no behavior.
 */
package com.braredex.norbeza.model.bean;

public class UserBaseInforBean {

    public String birthday;
    public String introduce;
    public String school_name;
    public String cust_id;
    public int gender;
    public String nickname;
    public String email;
    public String mobile;
    public String invite_code;
    public String constellation;
    public RealnameCertifiedInfo real_name_certified_info;
    public int school_id;
    public boolean is_landlord;
    public String realname;
    public ContactsBean contacts;
    public AccountInfoBean account_info;
    public LiveInfor live;
    public int country_code;
    public String picture;
    public String gender_formated;
    public String stage;
    public int identity;
    public boolean is_teacher;
    public int is_im_show;
    public boolean is_profileimgurl;
    public String identity_formated;
    public int is_email_confirmed;

    /**
     * Real-name certification data: the customer id, id card number, real name and an int
     * certification state.
     */
    public static class RealnameCertifiedInfo {

        public String cust_id;
        public String idcard_no;
        public String realname;
        public int real_name_certified;
    }

    /**
     * Emergency contact and document details: kin id, name, mobile and its country code, plus real
     * name, passport, given name and surname.
     */
    public static class ContactsBean {

        public int em_kindred_id;
        public String em_name;
        public String em_mobile;
        public String em_mobile_cc;
        public String realname;
        public String passport;
        public String given_name;
        public String surname;
    }

    /**
     * Linked account details, with int country code, education status and account id next to
     * string contact fields.
     */
    public static class AccountInfoBean {

        public String wechat;
        public String name;
        public int country_code;
        public String mobile;
        public String email;
        public int education_status;
        public int account_id;
    }


    /**
     * Live-stream profile: anchor, tester and partner flags are ints, and partner_status has a
     * matching text form in partner_status_formated.
     */
    public static class LiveInfor {
        public String stage;//用户状态
        public int cust_id;//用户编号
        public String live_nickname;//直播昵称
        public String live_org_name;
        public String liv_picture;
        public int live_create_time_limit;
        public int is_live_anchor;
        public int partner_status;
        public String partner_status_formated;//状态包含文案
        public int is_tester_anchor;
    }

}
