/*
 * Holds one TROOM row as TRoomDao reads and writes it, keyed by conversation id. The unread count
 * is a plain int, and the update time is a nullable Date. isDelete is stored boxed so that a NULL
 * column read back stays null, while callers only ever get a plain boolean from getIsDelete.
 */
package com.braredex.norbeza.db;

import java.util.Date;

/**
 * 本地缓存的聊天会话（表 TROOM）：会话 id、未读数、是否被标记删除、更新时间。
 */
public class TRoom {

    private String conversationId;
    private int unreadCount;
    /**
     * Boxed so that TRoomDao can store null here when IS_DELETE is NULL in the row.
     */
    private Boolean isDelete;
    private Date updateTime;

    public TRoom() {
    }

    public TRoom(String conversationId, int unreadCount, Boolean isDelete, Date updateTime) {
        this.conversationId = conversationId;
        this.unreadCount = unreadCount;
        this.isDelete = isDelete;
        this.updateTime = updateTime;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /** 被标记删除；旧数据没有这一列时为 false。 */
    public boolean getIsDelete() {
        return isDelete != null && isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
