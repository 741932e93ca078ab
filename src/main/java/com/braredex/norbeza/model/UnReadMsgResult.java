/*
 * Holds a list of DataEntity entries. Each pairs title and content strings with three int fields:
 * unReadNum, message_remind and type.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 未读消息 返回 实体类
 */

public class UnReadMsgResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {
        public String title;
        public String content;
        public int unReadNum;
        public int message_remind;
        public int type;
    }
}
