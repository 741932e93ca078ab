/*
 * Only a namespace for the nested profile type; ThirdPartDataCache reads its name and avatarUrl,
 * and it does not use userId.
 */
package com.avoscloud.leanchatlib.utils;

/**
 * Holder of the chat profile type the pages hand to ThirdPartDataCache.
 */
public class ThirdPartUserUtils {

    /** A chat user's id, display name and avatar. */
    public static class ThirdPartUser {
        public String userId;
        public String name;
        public String avatarUrl;

        public ThirdPartUser(String userId, String name, String avatarUrl) {
            this.userId = userId;
            this.name = name;
            this.avatarUrl = avatarUrl;
        }
    }
}
