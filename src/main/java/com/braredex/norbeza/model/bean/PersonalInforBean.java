/*
 * Carries a user's profile: identity and contact fields, profile flags, an unread count, a nested
 * emergency-contact record and a nested wallet summary. Every field is private and is reached
 * through a getter and setter pair, and boolean fields are read through isIs_ methods that follow
 * the JavaBeans is prefix. Nothing is computed, so each getter returns exactly what was last set,
 * or the Java default (null, 0 or false). Both nested classes are static, so they can be built
 * without a PersonalInforBean.
 */
package com.braredex.norbeza.model.bean;

public class PersonalInforBean {

    /**
     * is_teacher: 是否是老师
     * activity_num: 未读活动通知数目
     * perfection: 个人资料完善度
     * identity: 身份
     * gender: 性别
     * is_landlord: 是否是房东
     * birthday: 生日
     * contacts: 紧急联系人信息
     * identity_formated: 身份 格式化
     * gender_formated: 性别格式化
     * wallet: income_total_amount 总收入，withdraw_amount 可提现
     */

    private String realname;
    private String picture;
    /**
     * Flags mix types: is_profileimgurl, is_teacher and is_landlord are booleans, while
     * is_email_confirmed and is_publish_roommate are ints that must be compared against a number
     * rather than used directly as conditions.
     */
    private boolean is_profileimgurl;
    /**
     * As an int, the country code cannot hold a leading plus sign or leading zeros, and an unset
     * value reads as 0.
     */
    private int country_code;
    private String cust_id;
    private int is_email_confirmed;
    private String invite_code;
    private boolean is_teacher;
    /**
     * Defaults to 0 when never set, which looks the same as having nothing unread.
     */
    private int activity_num;
    /**
     * Held as a String, not a number, so any arithmetic or comparison needs parsing first.
     */
    private String perfection;
    private String conv_id;
    private String constellation;
    private String email;
    /**
     * identity and gender are raw int codes, while identity_formated and gender_formated hold
     * display text set on their own; nothing here keeps each pair in step, so updating one does
     * not change the other.
     */
    private int identity;
    private String nickname;
    private int gender;
    private boolean is_landlord;
    private String mobile;
    private String birthday;
    /**
     * contacts and wallet stay null until set, so callers must check before reading their fields.
     */
    private ContactsBean contacts;
    private String identity_formated;
    private String gender_formated;
    private WalletBean wallet;
    private int is_publish_roommate;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIs_publish_roommate() {
        return is_publish_roommate;
    }

    public void setIs_publish_roommate(int is_publish_roommate) {
        this.is_publish_roommate = is_publish_roommate;
    }

    /**
     * The getter reads isIs_landlord because the field name already begins with is_ and the
     * JavaBeans boolean prefix is added on top.
     */
    public boolean isIs_landlord() {
        return is_landlord;
    }

    public void setIs_landlord(boolean is_landlord) {
        this.is_landlord = is_landlord;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    public void setWallet(WalletBean wallet) {
        this.wallet = wallet;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentity_formated() {
        return identity_formated;
    }

    public void setIdentity_formated(String identity_formated) {
        this.identity_formated = identity_formated;
    }

    public int getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(int activity_num) {
        this.activity_num = activity_num;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public boolean isIs_profileimgurl() {
        return is_profileimgurl;
    }

    public void setIs_profileimgurl(boolean is_profileimgurl) {
        this.is_profileimgurl = is_profileimgurl;
    }

    public int getCountry_code() {
        return country_code;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    public int getIs_email_confirmed() {
        return is_email_confirmed;
    }

    public void setIs_email_confirmed(int is_email_confirmed) {
        this.is_email_confirmed = is_email_confirmed;
    }

    public boolean isIs_teacher() {
        return is_teacher;
    }

    public void setIs_teacher(boolean is_teacher) {
        this.is_teacher = is_teacher;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender_formated() {
        return gender_formated;
    }

    public void setGender_formated(String gender_formated) {
        this.gender_formated = gender_formated;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getConv_id() {
        return conv_id;
    }

    public void setConv_id(String conv_id) {
        this.conv_id = conv_id;
    }

    public ContactsBean getContacts() {
        return contacts;
    }

    public void setContacts(ContactsBean contacts) {
        this.contacts = contacts;
    }

    public String getPerfection() {
        return perfection;
    }

    public void setPerfection(String perfection) {
        this.perfection = perfection;
    }


    /**
     * Both amounts are ints, so they hold whole numbers only and default to 0 when the wallet is
     * built but never filled.
     */
    public static class WalletBean {
        private int income_total_amount;
        private int withdraw_amount;

        public int getWithdraw_amount() {
            return withdraw_amount;
        }

        public void setWithdraw_amount(int withdraw_amount) {
            this.withdraw_amount = withdraw_amount;
        }

        public int getIncome_total_amount() {
            return income_total_amount;
        }

        public void setIncome_total_amount(int income_total_amount) {
            this.income_total_amount = income_total_amount;
        }
    }

    /**
     * Beyond the em_ fields, also carries passport, surname, given_name and realname as separate
     * Strings, each null until set.
     */
    public static class ContactsBean {
        /**
         * em_name: 紧急联系人
         * em_mobile: 电话
         * em_kindred_id: 与租客的亲属关系
         */

        private String em_name;
        private String em_mobile;
        private String passport;
        private String surname;
        private String em_mobile_cc;
        private String given_name;
        private String realname;
        /**
         * An int code that defaults to 0 when unset, so 0 cannot be told apart from a missing
         * value.
         */
        private int em_kindred_id;

        public String getEm_name() {
            return em_name;
        }

        public void setEm_name(String em_name) {
            this.em_name = em_name;
        }

        public String getEm_mobile() {
            return em_mobile;
        }

        public void setEm_mobile(String em_mobile) {
            this.em_mobile = em_mobile;
        }

        public String getPassport() {
            return passport;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public int getEm_kindred_id() {
            return em_kindred_id;
        }

        public void setEm_kindred_id(int em_kindred_id) {
            this.em_kindred_id = em_kindred_id;
        }

        public String getEm_mobile_cc() {
            return em_mobile_cc;
        }

        public void setEm_mobile_cc(String em_mobile_cc) {
            this.em_mobile_cc = em_mobile_cc;
        }

        public String getGiven_name() {
            return given_name;
        }

        public void setGiven_name(String given_name) {
            this.given_name = given_name;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
