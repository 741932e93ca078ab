/*
 * Holds the settings for opening and sharing a web page: the page title, path and url, and whether
 * it is HTML. WebConfig lists which page actions are shown, ShareConfig lists which share targets
 * are offered, and ShareMsg holds the shared message's content. The nested types are plain holders
 * reached through the outer fields and have no behavior of their own. web_event_data carries extra
 * event values as untyped map entries.
 */
package com.braredex.norbeza.model.bean;

import java.util.Map;

public class OpenWebBean {

    public String title;

    public String path;

    public  String url;

    public int share_hide_web;

    public WebConfig web_config;

    public  boolean isHTML;

    public  String share_event_name;

    public  String  share_type_event_name;

    public ShareConfig share_config;

    public  ShareMsg share_msg;

    public boolean observe_close;

    public  Map<String,Object> web_event_data;

    public  static  class WebConfig{
        /**
         * Only refresh, consult and copy start as true; every other action flag defaults to false,
         * so a new WebConfig turns on just these three until they are changed.
         */
        public boolean refresh=true;
        public boolean consult=true;
        public boolean copy=true;
        public boolean sharePicture;
        public boolean edit;
        public boolean delete;
        public boolean feedback;
        public boolean complete;
        public boolean block;
        public boolean unBlock;
        public boolean quit;
        public boolean report;
        public boolean uninterested;
    }

    public  static class ShareConfig{
        public boolean qqzone;
        public boolean wechat;
        public boolean wework;
        public boolean wechatline;
        public boolean qq;
        public boolean whatsapp;
        public boolean twitter;
        public boolean weibo;
    }

    public  static  class  ShareMsg{
        public  String mini_app_id;
        public  String path;
        public  String icon;
        public  String link;
        public  String title;
        public  String desc;
        public  String school_name;
        public  String city_name;
        public  boolean jump;
        public MinAppExt minApp_ext;
        public Map<String,Object>extra;

        public static class MinAppExt{
            public String top_image;
        }
    }


}
