package com.jalnenor.model;

/**
 * 聊天模块的常量：Intent 参数名、通知类型，以及当前登录的 IM 客户端 id。
 */
public class ChatConstants {

    /** 打开聊天页时传入的会话 id */
    public static final String CONVERSATION_ID = "conversation_id";
    /** 打开聊天页时传入的对方用户 id（单聊） */
    public static final String MEMBER_ID = "member_id";

    /** 通知点击进入聊天页时，标明通知类型的参数名 */
    public static final String NOTOFICATION_TAG = "notification_tag";
    public static final String NOTIFICATION_SINGLE_CHAT = "notification_single_chat";
    public static final String NOTIFICATION_GROUP_CHAT = "notification_group_chat";

    /** 当前已登录的 IM 客户端 id；未登录时为 null，这时收到的消息不处理 */
    public static String clientId;
}
