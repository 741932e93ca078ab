/*
 * Holds the fields of a push message: schema, action, link type, alert text, silent flag,
 * expiration time, sound and title. A nested aps object adds badge and sound, and its alert
 * carries a title and a body.
 */
package com.braredex.norbeza.model.bean;

public class PushResult {

    public String schema;
    public String action;
    public int linktype;
    public String alert;
    public boolean slilent;
    public String _expiration_time;
    public String sound;
    public String title;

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
}
