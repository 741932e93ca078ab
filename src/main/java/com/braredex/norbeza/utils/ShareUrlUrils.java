/*
 * Appends the tracking query (user, language, device, source) to a share link, using ? or &
 * depending on whether the URL already has a query.
 */
package com.braredex.norbeza.utils;

import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.ZZApplication;

/**
 * 分享链接拼装类
 */
public class ShareUrlUrils {
    /***
     * 拼装分享参数
     * 返回拼装后的链接
     */
    public static String getUrl(String url) {
        String shareUserId = "";
            String params = "";
            if (ZZApplication.getInstance().isLogin()&&!StringUtils.isKong(ZZApplication.getInstance().mUserInfo.id)) {
                shareUserId = ZZApplication.getInstance().mUserInfo.id;
            }
        String language;
        if(MyConstants.isZh){
            language="zh";
        }else{
            language="en";
        }
            if (!StringUtils.isKong(shareUserId)) {
                params="u_user="+shareUserId+"&language="+language+"&u_device=andriod&u_from=uhouzzapp";
            } else {
                params="language="+language+"&u_device=andriod&u_from=uhouzzapp";
            }
            // Example: logged out, isZh true, url "a?b=1" gives
            // "a?b=1&language=zh&u_device=andriod&u_from=uhouzzapp"; a url without ? gets ?
            // instead. url must be non-null.
            if (url.contains("?")){
                url=url+"&"+params;
            }else{
                url=url+"?"+params;
            }
        return url;
    }
}
