/*
 * Share panel data: a title and the list of platform keys to show, in order.
 */
package com.braredex.norbeza.umshare;

import java.util.List;

public class SharePanelBaen {
    /**
     * title : 分享
     * platformList : ["KM_SHARE_TYPE_WECHATFRIEND","KM_SHARE_TYPE_WECHATFRIND_SMALL"]
     */

    public String title;
    public List<String> platformList;
}
