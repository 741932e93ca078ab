/*
 * Builds share URLs and fetches short links. urlFormate reads the logged-in user's id and invite
 * code from the app singleton and hands the query to editUrl, which adds an app_id chosen by
 * AppConfig. getShortLink sends a long URL to the short-link service and reports the outcome
 * through a ShareShortCallback.
 */
package com.braredex.norbeza.umshare;

import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.model.ShareShortLinkResult;
import com.braredex.norbeza.retrofit.AppResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.StringUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ShareHttpUtils {
    /**
     * Joins with "?" when the URL has no query yet and with "&" otherwise, then always adds
     * app_id: "a.html" with "x=1" gives "a.html?x=1&app_id=12", or app_id=2 when
     * AppConfig.useAppIdTwo is set.
     */
    public static String editUrl(String curUrl, String param) {
        String mCurUrl;
        if (curUrl.contains("?")) {
            mCurUrl = curUrl + "&" + param;
        } else {
            mCurUrl = curUrl + "?" + param;
        }

        if (AppConfig.useAppIdTwo) {
            mCurUrl = mCurUrl + "&app_id=2";
        } else {
            mCurUrl = mCurUrl + "&app_id=12";
        }

        return mCurUrl;
    }

    /**
     * The request runs on the IO scheduler and the callback runs on the main thread, so callers
     * may touch views in it.
     */
    public static void getShortLink(String longUrl, ShareShortCallback shareShortCallback) {
        Map<String, String> params = new HashMap<>(10);
        params.put("url", longUrl);
        RxErrorHandler mErrorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance())
                .responseErrorListener(new AppResponseErrorListener())
                .build();
        new ServiceRegistry().shortLinkApi.shortenUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ShareShortLinkResult>(mErrorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        // Both failure paths pass null as the result, so the callback must check
                        // success before reading it.
                        shareShortCallback.complite(false, null);
                    }

                    @Override
                    public void onNext(ShareShortLinkResult shareShortLinkResult) {
                        // An error_code of 0 is the only value counted as success.
                        if (shareShortLinkResult.error_code == 0) {
                            shareShortCallback.complite(true, shareShortLinkResult);
                        } else {
                            shareShortCallback.complite(false, null);
                        }
                    }
                });
    }

    /**
     * With cust_id "42" and invite code "AB" the query is "share_id=42&invite_code=AB". The invite
     * code is dropped when it is empty or when currentMode is modeWithoutInvite. With no logged-in
     * customer id, an empty query goes to editUrl.
     */
    public static String urlFormate(String url) {
        String params = "";
        String shareId = "";
        String inviteCode = "";
        if (ZZApplication.getInstance().isLoggedIn()) {
            if (!StringUtils2.isNullOrEmpty(ZZApplication.getInstance().userInfo.cust_id)) {
                shareId = ZZApplication.getInstance().userInfo.cust_id;
            }
            if (!StringUtils2.isNullOrEmpty(ZZApplication.getInstance().getUserInfo().invite_code)) {
                inviteCode = ZZApplication.getInstance().getUserInfo().invite_code;
            }
        } else {
            shareId = "";
        }
        if (StringUtils2.isNullOrEmpty(shareId)) {
            params = "";
        } else {
            if (StringUtils2.isNullOrEmpty(inviteCode)||AppConfig.currentMode == AppConfig.modeWithoutInvite) {
                params = "share_id=" + shareId;
            } else {
                params = "share_id=" + shareId + "&invite_code=" + inviteCode;
            }
        }
        return editUrl(url, params);
    }
}
