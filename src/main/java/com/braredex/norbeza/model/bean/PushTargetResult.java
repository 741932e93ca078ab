/*
 * Holds a push target payload: schema, action, link type, ad link, silent flag, badge and sound.
 * It also has a nested aps object with a badge, a sound and an alert made of a title and a body.
 */
package com.braredex.norbeza.model.bean;

public class PushTargetResult {

    public String schema;
    public String action;
    public int linktype;
    public String adlink;
    public boolean slilent;
    public String badge;

    public ApsBean aps;
    public static class ApsBean {
        public String badge;
        public String sound;

        public AlertBean alert;

        public static class AlertBean {
            public String title;
            public String body;
        }
    }
    public String sound;

}
