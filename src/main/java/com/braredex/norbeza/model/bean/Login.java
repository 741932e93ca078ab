/*
 * Login response holding tokens, an expiry string and an im block that starts non-null.
 */
package com.braredex.norbeza.model.bean;

public class Login {

    public String dis_token;
    public String access_token;
    public String expiredAt;

    public ImEntity im = new ImEntity();

    public static class ImEntity {
        public int code;
        public String token;
        public String userId;
    }
}
