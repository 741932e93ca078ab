/*
 * Holds the message to share from a VR web view: its path, title, description, link and icon.
 */
package com.braredex.norbeza.model.bean;

public class VrwebviewShareBean {
    public MsgBean msg;

    /**
     * Non-static inner class: creating one with new needs an enclosing VrwebviewShareBean
     * instance.
     */
    public class MsgBean{
        public String path;
        public String title;
        public String desc;
        public String link;
        public String icon;
    }
}
