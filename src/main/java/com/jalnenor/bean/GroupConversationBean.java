/*
 * Plain holder for a group conversation's avatar, id and names.
 */
package com.jalnenor.bean;

public class GroupConversationBean {
    public String avatar;
    public String id;
    public String name;
    public String name_en;
}
