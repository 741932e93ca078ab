/*
 * Holds the target platform type and the message to share on it.
 */
package com.braredex.norbeza.model.bean;

public class ShareToPlatformBean {
    public String type;//平台类型
    public MessageInfoBean message_info;//消息信息

    /**
     * Non-static inner class: creating one with new needs an enclosing ShareToPlatformBean
     * instance.
     */
    public class MessageInfoBean{
        public String path;
        public String title;
        public String desc;
        public String link;
        public String icon;
    }
}
