/*
 * Builds share page URLs with query parameters that identify the user, the language and the
 * device.
 */
package com.braredex.norbeza.umshare;

import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.utils.StringUtils2;

public class ShareUrlUrils {
    /**
     * A path without "http" first gets the app's host prepended. Then u_user is added when a
     * logged-in user has a customer id, followed by language, u_device and u_from. Existing
     * queries are joined with "&", and new ones start with "?".
     */
    public static String getUrl(String url) {
        String mVfrom = "language=" + AppConfig2.languageTag + "&u_device=andriod" + "&u_from=exampleapp";
        if (!url.contains("http")) {
            url = addFindRoommateUrl(url);
        }
        String userId = "";
        if (ZZApplication.getInstance().isLoggedIn()) {
            if (! StringUtils2.isNullOrEmpty(ZZApplication.getInstance().userInfo.cust_id)) {
                userId = ZZApplication.getInstance().userInfo.cust_id;
            }else{
                userId="";
            }
        }else{
            userId="";
        }

        if (!StringUtils2.isNullOrEmpty(userId)) {
            mVfrom = "u_user=" + userId + "&language=" + AppConfig2.languageTag + "&u_device=andriod" + "&u_from=exampleapp";
        }
        if (url.contains("?")) {
            url = url + "&" + mVfrom;
        } else {
            url = url + "?" + mVfrom;
        }
        return url;
    }
	/**
	 * Outside the default region, the path gets a "us-" prefix under the same host.
	 */
	private static String addFindRoommateUrl(String url){
        if(AppConfig.isDefaultRegion){
            url = "https://m.app.example/"  + url;
        }else{
            url = "https://m.app.example/us-" + url;
        }
        return url;
    }
}
