/*
 * Models a JSON response with a code, type, sign and message, plus a body of titles and app
 * details.
 */
package com.braredex.pickup.result;

import com.google.gson.annotations.SerializedName;

public class Response {

    public int code;
    public String type;
    public String sign;
    public String message;
    public Body body;

    public class Body {

        public String title;
        public String subtitle;
        public AppInfo info;

        public class AppInfo {

            public String appId;
            public String icon;
            /**
             * "package" is a Java keyword, so the field has another name and Gson maps the JSON
             * key to it.
             */
            @SerializedName("package")
            public String packageName;
            public String version;
            public String size;
            public String name;
            public String url;
            public String md5;
        }
    }
}
