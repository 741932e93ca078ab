/*
 * Handles the toGroupDetail bridge call. It parses the page's JSON into a StoregoodesThemeBean,
 * puts its theme_id into a parameter map and opens the gbStoreGoods Weex page from the activity
 * held by the UrlWebViewClient passed in. That client registers a new instance after every page
 * finishes loading.
 */
package com.braredex.norbeza.activitys;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.braredex.norbeza.model.bean.StoregoodesThemeBean;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.util.HashMap;
import java.util.Map;

class GroupDetailJsHandler implements BridgeHandler {
    UrlWebViewClient urlClient;

    public GroupDetailJsHandler(UrlWebViewClient urlClient) {
        this.urlClient = urlClient;
    }

    @Override
    public void handler(String s, CallBackFunction function) {
        StoregoodesThemeBean storegoodesThemeBean = new Gson().fromJson(s, StoregoodesThemeBean.class);
        Map<String, Object> params = new HashMap<>(10);
        params.put("theme_id", storegoodesThemeBean.theme_id);
        WXPageActivity.startWeexPage(urlClient.activity, "gbStoreGoods", params);
    }
}
