/*
 * Response listing message categories, each with an int type, a title, content and an unread
 * count.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 类描述：我的消息
 *
 */

public class MyMessageListResult {

    public int code;
    public String message;
    public List<DataEntity> data;

    public static class DataEntity {

        public int type;
        public String title;
        public String content;
        public int unReadNum;
    }
}
