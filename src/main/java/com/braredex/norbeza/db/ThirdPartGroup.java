/*
 * Plain holder for one THIRD_PART_GROUP row. ThirdPartGroupDao fills it through the three-argument
 * constructor when reading, and reads it back through the getters when writing.
 */
package com.braredex.norbeza.db;

/**
 * 本地缓存的群信息（表 THIRD_PART_GROUP），以会话 id 为键；也从会话的 "group" 属性（JSON）解析。
 */
public class ThirdPartGroup {

    public String id;
    public String name;
    public String avatar;

    public ThirdPartGroup() {
    }

    public ThirdPartGroup(String id, String name, String avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
