/*
 * Public-field holder for a group member's profile: ban and mute flags, identity codes, avatar,
 * and several id and name fields.
 */
package com.jalnenor.bean;

public class MemberBean {
    public boolean banned;
    public String nickname;
    public boolean muted;
    public int identity;
    public int identity_flag;
    public String identity_formated;
    public String avatar;
    public String id;
    public String cust_id;
    public String user_id;
    public String userid;
    public String userAvatar;
    public String username;
}
