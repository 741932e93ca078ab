/*
 * Bridges Weex script calls into native Android behaviour. Each @JSMethod receives a JSON string,
 * a map or a JSCallback from the page, decodes it with Gson where needed, and then starts an
 * activity, posts an EventBus event, updates the shared ZZApplication and MyConstants state, or
 * answers through the callback. The host context is read from mWXSDKInstance, and most methods
 * cast it to BaseActivity, so they assume the page runs inside one. Several callbacks are parked
 * in ZZApplication fields (payment, location, signature, login, chat dot) for later use. Login,
 * identity and language changes rewrite the saved user and MyConstants statics, then restart
 * MainActivity in a cleared task; repeated taps are throttled by AppUtils.isFastClick, by
 * one-second Timer flags or by the static logout timestamp.
 */
package com.braredex.norbeza.weexbase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.ADDetailActivity;
import com.braredex.norbeza.activitys.AboutUsActivity;
import com.braredex.norbeza.activitys.DisAroundMapActivity;
import com.braredex.norbeza.activitys.DisFullScreenWebviewActivity;
import com.braredex.norbeza.activitys.DisHouseVideoActivity;
import com.braredex.norbeza.activitys.DisMyFindRoommateActivity;
import com.braredex.norbeza.activitys.DisPayActivity;
import com.braredex.norbeza.activitys.DisPaypalActivity;
import com.braredex.norbeza.activitys.DisPhotoActivity;
import com.braredex.norbeza.activitys.DisVideoViewActivity;
import com.braredex.norbeza.activitys.FAQWebViewActivity;
import com.braredex.norbeza.activitys.FilterConditionsActivity;
import com.braredex.norbeza.activitys.HouseToLoginActivity;
import com.braredex.norbeza.activitys.LowPriceguaranteeWebViewActivity;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.activitys.MapDetailActivity;
import com.braredex.norbeza.activitys.MapSearchHouseActivity;
import com.braredex.norbeza.activitys.MyOrderActivity;
import com.braredex.norbeza.activitys.NewHouseViewPicActivity;
import com.braredex.norbeza.activitys.OwershipMapActivity;
import com.braredex.norbeza.activitys.PayRentListActivity;
import com.braredex.norbeza.activitys.PostListingPhotoActivity;
import com.braredex.norbeza.activitys.RecommendActivity;
import com.braredex.norbeza.activitys.SearchActivity;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.activitys.VideoPlayDetailActivity;
import com.braredex.norbeza.activitys.ViewPicActivity;
import com.braredex.norbeza.activitys.WebViewActivity;
import com.braredex.norbeza.activitys.WeexWebViewActivity;
import com.braredex.norbeza.events.CheckTypeEvent;
import com.braredex.norbeza.events.ConversationMsgEvent;
import com.braredex.norbeza.events.CreateInvitePosterEvent;
import com.braredex.norbeza.events.FinishHouseToLoginEvent;
import com.braredex.norbeza.events.FinishWeexPageEvent;
import com.braredex.norbeza.events.HousePosterEvent;
import com.braredex.norbeza.events.InitMeChatEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.events.ShareNewHouseDetailEvent;
import com.braredex.norbeza.events.ShareNewHouseScreenshotEvent;
import com.braredex.norbeza.events.ShowMeiqiaDotEvent;
import com.braredex.norbeza.events.UpdataIndexEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.AccessTokenResult;
import com.braredex.norbeza.model.CheckIdentityResult;
import com.braredex.norbeza.model.HousePosterBean;
import com.braredex.norbeza.model.HouseVideo;
import com.braredex.norbeza.model.ImageResult;
import com.braredex.norbeza.model.NewHouseDetailResult;
import com.braredex.norbeza.model.PayParamResult;
import com.braredex.norbeza.umshare.ShareItemResult;
import com.braredex.norbeza.model.UserInfoResult;
import com.braredex.norbeza.model.bean.ConversationIdBean;
import com.braredex.norbeza.model.bean.FAQWebBean;
import com.braredex.norbeza.model.bean.GotoChatBean;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.HomeIndex;
import com.braredex.norbeza.model.bean.InvitePosterBean;
import com.braredex.norbeza.model.bean.LanguageBean;
import com.braredex.norbeza.model.bean.LanguageInforBean;
import com.braredex.norbeza.model.bean.Login;
import com.braredex.norbeza.model.bean.NewHouseBean;
import com.braredex.norbeza.model.bean.PersonalInforBean;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.model.bean.PushToServiceChatBean;
import com.braredex.norbeza.model.bean.ShareBeans;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.model.bean.Video;
import com.braredex.norbeza.model.bean.VideoItem;
import com.braredex.norbeza.utils.AESCrypt;
import com.braredex.norbeza.utils.AppManager;
import com.braredex.norbeza.utils.AppUtils;
import com.braredex.norbeza.utils.BitmapUtil;
import com.braredex.norbeza.utils.DESUtil;
import com.braredex.norbeza.utils.DisShares;
import com.braredex.norbeza.utils.GlideCacheUtil;
import com.braredex.norbeza.utils.GpsUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.LanguageUtils;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.LocationUtils;
import com.braredex.norbeza.utils.ParamsReflectUtil;
import com.braredex.norbeza.utils.PayUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.Utility;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.braredex.norbeza.AppConfig2;

public class MyMoudle extends WXModule {
    /**上次按动时间*/
    private static volatile long mLogOutTime;
    /**
     * Gate for clickSearchAtHome: it is cleared when the search screen opens, and a Timer set back
     * to true one second after each call, which drops repeat taps inside that second.
     */
    public boolean isenableSearch=true;
    /**
     * Same one-second gate as isenableSearch, used by shareMessage so a double tap opens only one
     * share dialog.
     */
    public boolean isShare=true;

    /**
     * 切换身份
     */
    @JSMethod
    public void checkIdentity(String json){
        // Gson fills CheckIdentityResult from the page JSON; a null or empty json yields null from
        // Gson, and the field read that follows throws with nothing here to catch it.
        CheckIdentityResult mCheckIdentityResult=new Gson().fromJson(json,CheckIdentityResult.class);

        toChangeIdentity(mCheckIdentityResult.type);
    }

    /**
     * Applies an identity change in a fixed order: write the type into the in-memory user, persist
     * it, set the numeric MyConstants.IDENTITY_FLAG, then post CheckTypeEvent for listeners.
     * identity must be a decimal string, so "2" gives flag 2; a non-numeric value makes parseInt
     * throw after the user has already been saved but before the event is posted.
     */
    private void toChangeIdentity(String identity){
        LogUtils.v("用户切换身份:"+identity);
        // mUserInfo is changed in place, so anything holding the same object sees the new type
        // even before saveUserInfo runs.
        UserInfo info = ZZApplication.getInstance().mUserInfo;
        info.type = identity;
        ZZApplication.getInstance().saveUserInfo(info);
        MyConstants.IDENTITY_FLAG = Integer.parseInt(identity);
        EventBus.getDefault().post(new CheckTypeEvent(identity));
    }

    class Language{
        public String local;
    }

    /**
     * Builds the header map the page attaches to its own API call for url and returns it through
     * callBack. Authorization and the customer id are added only when a Login exists. X-SIGN is
     * the DES encryption of url, the device androidId and the current time in whole seconds joined
     * together, and that same seconds value is sent as X-REQUEST-TIME, so both headers come from
     * one clock reading. Any exception is printed and the callback is then never invoked.
     */
    @JSMethod
    public void generateSignatureWithParamObj(String url, JSCallback callBack) {
        Map<String, Object> APIHeaderMap = new HashMap<>(10);
        try {
            ZZApplication app = ZZApplication.getInstance();
            Login login = app.getLogin();//用户
            if (login != null) {
                APIHeaderMap.put("Authorization", login.access_token);
                APIHeaderMap.put("X-Norbeza-Cust-ID", app.mUserInfo.id);
            }

            // Integer division turns milliseconds into whole seconds: 12345678 ms becomes 12345.
            long timestamp = System.currentTimeMillis() / 1000;
            APIHeaderMap.put("X-SIGN", DESUtil.encrypt(url + app.androidId + timestamp, "YOUR_DES_KEY"));
            APIHeaderMap.put("mAndroidChannal", app.channel);
            APIHeaderMap.put("X-REQUEST-TIME", String.valueOf(timestamp));
            APIHeaderMap.put("X-Norbeza-Device-ID", app.androidId);
            APIHeaderMap.put("from", "2");
            APIHeaderMap.put("X-ACTION-NAME", url);
            APIHeaderMap.put("version", AppConfig2.appVersionName);
            APIHeaderMap.put("version_code", String.valueOf(AppConfig2.appVersionCode));
            APIHeaderMap.put("Content-Type", "application/x-www-form-urlencoded");
            APIHeaderMap.put("language", MyConstants.mLanguage);
            // The session cookie value reuses the device id, so one device always sends the same
            // PHPSESSID.
            APIHeaderMap.put("Cookie", "PHPSESSID=" + app.androidId);
            callBack.invoke(APIHeaderMap);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Answers {isLogin: true} only when a user is logged in; otherwise it opens the login view
     * instead and the page receives no callback at all for this call.
     */
    @JSMethod
    public void deviceLoginCallback(JSCallback callBack) {
        BaseActivity activity = (BaseActivity) mWXSDKInstance.getContext();
        if (ZZApplication.getInstance().isLogin()) {
            Map<String, Object> map = new HashMap<>();
            map.put("isLogin", true);
            callBack.invoke(map);
        } else {
            ZZApplication.getInstance().toLoginView(activity);
        }
    }

    /**
     * Opens the order list only for a logged-in user; for a guest the call returns without any
     * visible effect.
     */
    @JSMethod
    public void openHistoryOrderList() {
        if (ZZApplication.getInstance().isLogin()) {
            BaseActivity activity = (BaseActivity) mWXSDKInstance.getContext();
            Intent intent = new Intent(activity, MyOrderActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 返回已登录用户的联系信息
     */
    @JSMethod
    public void personalInfoCallBack(JSCallback callBack){
        // The country code comes from the saved phoneQuhao preference, falling back to the
        // area_code_default string resource; guests receive no callback.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        Map<String,Object> params = new HashMap<>();
        if(ZZApplication.getInstance().isLogin()){
            String defaultPhoneQuhao = SPUtils.getInstance().getString("phoneQuhao",activity.getString(R.string.area_code_default));
            params.put("name",ZZApplication.getInstance().mUserInfo.name);
            params.put("email",ZZApplication.getInstance().mUserInfo.email);
            params.put("phone",ZZApplication.getInstance().mUserInfo.phone);
            params.put("countryCode",defaultPhoneQuhao);
            callBack.invoke(params);
        }
    }

    @JSMethod
    public void countryCodeCallBack(String content){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("跳转到选择国家码："+content);
    }

    /**
     * 找攻略跳转指南
     */
    @JSMethod
    public void viewGuideDetail(String id){
        // Builds the guide article address from id and opens it in WeexWebViewActivity; any
        // exception, including a failed cast of the context, is swallowed and the tap does
        // nothing.
        try{
            BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
            Intent intent = new Intent(activity,WeexWebViewActivity.class);
            intent.putExtra("url","https://m.rentalportal.example/news/"+id+".html");
            activity.startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * 新房详情跳到房源详情
     */
    @JSMethod
    public void viewHouseDetail(String content){
        // Decodes typeid and id from content and lets JumpDetatilUtil choose the detail screen;
        // malformed JSON or a missing field is swallowed by the empty catch.
        try{
            BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
            NewHouseBean bean = new Gson().fromJson(content,NewHouseBean.class);
            JumpDetatilUtil.toHouseDetail(activity,bean.typeid,bean.id,null);
        }catch (Exception e){

        }
    }

    /**
     * Pairs with hideProgressView, which cancels the same BaseActivity dialog; startLocationByHand
     * calls hideProgressView itself before answering. content is ignored by both.
     */
    @JSMethod
    public void showProgressView(String content){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        activity.showDialog();
    }

    @JSMethod
    public void hideProgressView(String content){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        activity.cancelDialog();
    }

    /**
     * Gson target for toMortgageCalculator; both fields are copied into the query string exactly
     * as received.
     */
    class MortgageCalculator{
        public String price;
        public String ratio;
    }

    /**
     * With empty or null content the calculator opens with no query; otherwise
     * {"price":"100","ratio":"0.3"} yields "?price=100&ratio=0.3" appended to the page address.
     */
    @JSMethod
    public void toMortgageCalculator(String content){
        LogUtils.v("房贷计算器："+content);
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        String parmars = "";
        if(!StringUtils.isKong(content)){
            MortgageCalculator bean = new Gson().fromJson(content,MortgageCalculator.class);
            parmars = "?price="+bean.price+"&ratio="+bean.ratio;
        }
        Intent intent = new Intent(activity,WebViewActivity.class);
        intent.putExtra("url","https://m.rentalportal.example/houseloan/houseloan-compute"+parmars);
        activity.startActivity(intent);
    }

    /**
     * Hands the raw image JSON and the starting index to NewHouseViewPicActivity without parsing
     * either here.
     */
    @JSMethod
    public void checkViewHouseDetailImage(String content,int index){
        LogUtils.v("图片："+content);
        LogUtils.v("图片位置："+index);
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        Intent intent = new Intent(activity, NewHouseViewPicActivity.class);
        intent.putExtra("json",content);
        intent.putExtra("index",index);
        activity.startActivity(intent);
    }

    /**
     * posx becomes latitude and posy longitude, and they are set only when both are non-empty, so
     * a half-filled pair leaves PointInfo with whatever values it starts with. index must be a
     * decimal string: a missing or non-numeric index makes parseInt throw, and nothing here
     * catches it.
     */
    @JSMethod
    public void gotoRouteMapWithParams(String content){
        LogUtils.v("地图详情页："+content);
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        MapDetail bean = new Gson().fromJson(content,MapDetail.class);
        Intent intent = new Intent(activity, MapDetailActivity.class);
        PointInfo pointInfo = new PointInfo();
        if(!StringUtils.isKong(bean.posx) && !StringUtils.isKong(bean.posy)){
            double lat = Double.parseDouble(bean.posx);
            double lng = Double.parseDouble(bean.posy);
            pointInfo.lat = lat;
            pointInfo.lng = lng;
        }
        pointInfo.title = bean.title;
        intent.putExtra("object",pointInfo);
        intent.putExtra("typeIndex",Integer.parseInt(bean.index));
        activity.startActivity(intent);
    }

    /**
     * Gson shape for gotoRouteMapWithParams; coordinates and index arrive as strings and are
     * parsed by the caller.
     */
    class MapDetail{
        public String posx;
        public String posy;
        public String title;
        public String index;
    }

    /**
     * Delegates to ZZApplication.showPhoneDialog with the host activity; content is ignored.
     */
    @JSMethod
    public void phoneConsult(String content){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        ZZApplication.getInstance().showPhoneDialog(activity);
    }

    /**
     * With content, isSale selects the onlineSupportURL overload that takes a true flag; without
     * content the plain overload is used. In both paths a guest is sent to the login view instead,
     * and customInfo is always passed empty.
     */
    @JSMethod
    public void pushToServiceChat(String content){
        LogUtils.v("在线咨询");
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        if(!StringUtils.isKong(content)){
            PushToServiceChatBean bean = new Gson().fromJson(content,PushToServiceChatBean.class);
            if(ZZApplication.getInstance().isLogin()){
                HashMap<String, String> customInfo = new HashMap<String, String>(10);
                if(bean.isSale){
                    ZZApplication.getInstance().onlineSupportURL(customInfo,activity,true);
                }else{
                    ZZApplication.getInstance().onlineSupportURL(customInfo,activity);
                }
            }else {
                ZZApplication.getInstance().toLoginView(activity);
            }
        }else {
            if(ZZApplication.getInstance().isLogin()){
                HashMap<String, String> customInfo = new HashMap<String, String>(10);
                ZZApplication.getInstance().onlineSupportURL(customInfo,activity);
            }else {
                ZZApplication.getInstance().toLoginView(activity);
            }
        }
    }

    /**
     * Turns new-house detail JSON into a ShareNewHouseDetailEvent for its subscribers. The event
     * title is the house title directly followed by price_rmb_string, and the target address uses
     * the plain share path when MyConstants.isZh is set, otherwise the path prefixed with "us-".
     */
    @JSMethod
    public void shareHouseWithParams(String json){
        NewHouseDetailResult mResult = new Gson().fromJson(json,NewHouseDetailResult.class);
        LogUtils.v("新房详情页分享："+json);
        if(mResult!=null){
            ShareNewHouseDetailEvent event = new ShareNewHouseDetailEvent();
            event.title = mResult.title+mResult.price_rmb_string;
            event.houseTitle = mResult.title;
            if(MyConstants.isZh){
                event.targetUrl = "https://www.rentalportal.example/"+mResult.shareurl;
            }else {
                event.targetUrl = "https://www.rentalportal.example/us-"+mResult.shareurl;
            }
            event.hid = mResult.id;
            event.shareContent = mResult.about;
            event.imagUrl = mResult.thumburl;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * json is only logged; the posted event carries no data and acts purely as a signal.
     */
    @JSMethod
    public void requestHouseDetailFinished(String json){
        LogUtils.v("分享截图："+json);
        ShareNewHouseScreenshotEvent event = new ShareNewHouseScreenshotEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * typeId is placed in the page address query, while the separate typeid intent extra is the
     * fixed string "4".
     */
    @JSMethod
    public void viewPriceGuaranteeWithHouseTypeId(String typeId){
        LogUtils.v("低价保障:"+typeId);
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        String url = "https://m.estateportal.example/lowprice-guarantee?u_from=app&typeid="+typeId;
        Intent intent = new Intent(activity, LowPriceguaranteeWebViewActivity.class);
        intent.putExtra("typeid","4");
        intent.putExtra("url",url);
        activity.startActivity(intent);
    }

    /**
     * Gson shape for analytics: an event_name and an optional event_data object whose only read
     * field is country_id.
     */
    class StaticsEvent{
        public String event_name;
        public EventData event_data;
        class EventData{
            String country_id;
        }
    }

    /**
     * Can report twice: a non-empty event_name is sent alone, and when event_data is present the
     * same name is sent again with a country_id map. For
     * {"event_name":"view","event_data":{"country_id":"7"}} that is one plain event and one with
     * country_id=7; an empty name with event_data still sends the mapped event.
     */
    @JSMethod
    public void annylizeDataWithParams(String json) {
        BaseActivity activity = (BaseActivity) mWXSDKInstance.getContext();
        StaticsEvent mEvent = new Gson().fromJson(json,StaticsEvent.class);
        if (mEvent != null) {
            if(!StringUtils.isKong(mEvent.event_name)){
                StatisticsManager.onEvent(activity, mEvent.event_name);
            }
            if (mEvent.event_data != null) {
                StaticsEvent.EventData event_data = mEvent.event_data;
                HashMap<String, String> map = new HashMap<String, String>(10);
                map.put("country_id", event_data.country_id);
                StatisticsManager.onEvent(activity, mEvent.event_name, map);
            }
        }
    }

    /**
     * When the companion package is installed, its launch intent is started with house_id and
     * goHouseDetail=true; if getLaunchIntentForPackage returns null nothing happens. When it is
     * not installed, the download page is opened through ACTION_VIEW instead.
     */
    @JSMethod
    public void downloadOrOpenDiscoveryApp(String houseId){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("下载探索版app："+houseId);
        if (Utility.isAvilible(activity, "com.braredex.uhouzzdis")) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.braredex.uhouzzdis");
            if (null != intent) {
                intent.putExtra("house_id", houseId);
                intent.putExtra("goHouseDetail", true);
                activity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.braredex.uhouzzdis");
            intent.setData(content_url);
            activity.startActivity(intent);
        }
    }

    /**
     * Debounces the search screen: the first tap opens SearchActivity and clears isenableSearch,
     * and every call schedules a Timer that sets it true again after 1000 ms. Taps at 0 ms and 400
     * ms open one screen; a tap at 1200 ms finds the flag reset by the first timer and opens
     * another.
     */
    @JSMethod
    public void clickSearchAtHome(String content){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("搜索页面："+isenableSearch);
        if(isenableSearch){
            Intent intent = new Intent(activity,SearchActivity.class);
            intent.putExtra("fromTag", "2");
            intent.putExtra("houseList", true);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_open, 0);
            isenableSearch = false;
        }

        TimerTask task = new TimerTask() {
            public void run() {
                isenableSearch = true;
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 1000);
    }

    /**
     * Gson shape for the list filter request; requestParams must be present because its four
     * fields are read without a null check.
     */
    class BuyHouseFilter{
        public String totalRow;
        public RequestParams requestParams;
        class RequestParams{
            public String type_id;
            public String country_id;
            public String rid;
            public String school_id;
        }
    }

    /**
     * Forwards the page's current result count and four filter ids into FilterConditionsActivity
     * with isFromWeex=true; JSON without requestParams throws a NullPointerException here.
     */
    @JSMethod
    public void houseListFilterClick(String json){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("房源列表筛选按钮点击："+json);
        if(!StringUtils.isKong(json)){
            BuyHouseFilter bean = new Gson().fromJson(json,BuyHouseFilter.class);
            if(bean!=null){
                Intent intent = new Intent(activity,FilterConditionsActivity.class);
                intent.putExtra("isFromWeex",true);
                intent.putExtra("houseNum",bean.totalRow);
                intent.putExtra("weexTypeId",bean.requestParams.type_id);
                intent.putExtra("weexCountryId",bean.requestParams.country_id);
                intent.putExtra("weexRid",bean.requestParams.rid);
                intent.putExtra("weexSchoolId",bean.requestParams.school_id);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Passes the raw JSON unparsed as the weexData extra; empty input opens nothing.
     */
    @JSMethod
    public void houseListMapClick(String json){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("房源列表地图："+json);
        if(!StringUtils.isKong(json)){
            Intent intent = new Intent(activity, MapSearchHouseActivity.class);
            intent.putExtra("isFromWeex",true);
            intent.putExtra("weexData",json);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转到推广页面
     */
    @JSMethod
    public void jumpToWebWithAdParams(String json){
        // Opens the ad page only when adlink passes JumpDetatilUtil.IsUrl, otherwise the tap is
        // ignored; title, icon_pic and remark travel as extras alongside the link.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("跳转到广告页面："+json);
        if(!StringUtils.isKong(json)){
            GuangGao bean = new Gson().fromJson(json,GuangGao.class);
            if(JumpDetatilUtil.IsUrl(bean.adlink)){
                Intent intent = new Intent(activity, ADDetailActivity.class);
                intent.putExtra("adlink",bean.adlink);
                intent.putExtra("title", bean.title);
                intent.putExtra("icon_pic", bean.icon_pic);
                intent.putExtra("remark", bean.remark);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Three outcomes by network: on Wi-Fi the player opens at once, on another connected network
     * an is4gNet confirm dialog opens it only after the positive button, and with no connection
     * nothing happens. activity and video are final so the dialog callback can capture them.
     */
    @JSMethod
    public void showVideo(String json){
        final BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("跳转到视频页面："+json);
        if(!StringUtils.isKong(json)) {
            final Video video = new Gson().fromJson(json, Video.class);
            if (NetworkUtils.isWifi(activity.getApplicationContext())) {
                Intent intent = new Intent(activity, VideoPlayDetailActivity.class);
                intent.putExtra("hid", video.hid);
                intent.putExtra("videoId", video.videoid);
                activity.startActivity(intent);
            } else if (NetworkUtils.isConnected(activity)) {
                new MaterialDialog.Builder(activity)
                        .content(R.string.is4gNet)
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = new Intent(activity, VideoPlayDetailActivity.class);
                                intent.putExtra("hid", video.hid);
                                intent.putExtra("videoId", video.videoid);
                                activity.startActivity(intent);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * 找房子
     */
    @JSMethod
    public void mapFindHouse(String json){
        // json is only logged; the ownership map screen opens with no extras.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("买卖首页地图找房："+json);
        Intent intent =new Intent(activity, OwershipMapActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 关闭房源详情页
     */
    @JSMethod
    public void destroyedHouseDetailPage(String json){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("关闭weex房源详情页面："+json);
    }

    /**
     * Shows json as a short toast and also writes it to the verbose log.
     */
    @JSMethod
    public void log(String json) {
        ToastUtils.showShort(json);
        LogUtils.v(json);
    }

    /**
     * Not exposed to script: fires the global "loginSuccess" event with an empty map on the
     * instance held in ZZApplication.wxsdkInstance, not on this module's own mWXSDKInstance.
     */
    public   void loginSuccess() {
        Map<String,Object> map=new HashMap<String,Object>();
        ZZApplication.getInstance().wxsdkInstance.fireGlobalEventCallback("loginSuccess",map);
    }

    /**
     * Collects src values from img tags in htmlStr: the first pattern finds whole tags
     * case-insensitively, and the second captures the src value up to a closing quote, a > or
     * whitespace. The result is an empty list, never null, when nothing matches.
     */
    public static List<String> getImgSrc(String htmlStr){

        String imgSrc="";

        Pattern p_fontAddress = null;
        Matcher m_fontAddress = null;

        List<String> pics = new ArrayList<String>();

        String regEx_img = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        p_fontAddress = Pattern.compile(regEx_img,Pattern.CASE_INSENSITIVE);

        m_fontAddress = p_fontAddress.matcher(htmlStr);
        while(m_fontAddress.find()){
            // 得到<img />数据
            imgSrc += "," + m_fontAddress.group();
            // 匹配<img>中的src数据
            Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(
                    imgSrc);

            while (m.find()) {
                pics.add(m.group(1));
            }

        }
        return pics;
    }

    /**
     * Joins the entries into a query string in the map's iteration order and prefixes "?": {a=1,
     * b=2} in that order gives "?a=1&b=2". The trailing "&" is removed before "?" is inserted, and
     * an empty map returns "" with no "?". Keys and values are appended as given.
     */
    public String getUrlPath(Map<String,String> data){
        Iterator<Map.Entry<String,String>> iterator = data.entrySet().iterator();

        StringBuffer urlPath = new StringBuffer();
        while(iterator.hasNext()){
            Map.Entry<String,String> entry = iterator.next();
            urlPath.append(entry.getKey()+"="+entry.getValue()+"&");
        }
        if(urlPath.length() > 0){
            urlPath.deleteCharAt(urlPath.length()-1);
            urlPath.insert(0,"?");
        }
        return urlPath.toString();
    }

    /**
     * Completes a login handed over by the page. The callback gets access_token before any native
     * state changes, so the page receives it even if a later step fails into the catch. The tokens
     * are crossed: Login.access_token takes norbeza_token and Login.dis_token takes access_token,
     * which generateSignature later returns to the page. Then the user and login are saved,
     * refreshPersonInfor fetches the server profile, and MainActivity may restart.
     */
    @JSMethod
    public void  globalEventWithParamObj(String json,JSCallback jsCallback){
        LogUtils.v("登录信息");
        try{
            AccessTokenResult bean = new Gson().fromJson(json,AccessTokenResult.class);
            Map<String, String> map = new HashMap<>();
            map.put("access_token", bean.access_token);
            jsCallback.invoke(map);

            Login login = new Login();
            login.access_token = bean.norbeza_token;
            login.dis_token = bean.access_token;

            // The user record is built from scratch out of the login payload fields; phone and
            // phonenumber both take mobile.
            UserInfo userInfo = new UserInfo();
            userInfo.is_publish_roommate = bean.is_publish_roommate;
            userInfo.name = bean.name;
            userInfo.phone = bean.mobile;
            userInfo.phonenumber = bean.mobile;
            userInfo.email = bean.email;
            userInfo.profileimgurl = bean.avatar;
            userInfo.id = bean.cust_id;
            userInfo.type = bean.type;

            // If login.im is null this line throws before either object is saved, and the catch
            // only logs.
            login.im.userId = bean.cust_id;
            ZZApplication.getInstance().saveUserInfo(userInfo);
            ZZApplication.getInstance().saveLogin(login);
            refreshPersonInfor(bean.type);

            // The top of the AppManager stack is its last element, and it is inspected only when
            // more than one activity is tracked; with a single activity houseToLoginOnTop stays
            // false.
            boolean houseToLoginOnTop = false;
            Stack<Activity> activityStacks = AppManager.getAppManager().getActivityStack();
            if(ListUtils.size(activityStacks)>1){
                Activity activity = activityStacks.get(ListUtils.size(activityStacks) - 1);
                if (activity.getClass().equals(HouseToLoginActivity.class)){
                    houseToLoginOnTop = true;
                }
            }
            //跳转到主页面
            if(!houseToLoginOnTop && bean.jump){
                Intent intent = new Intent(mWXSDKInstance.getContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mWXSDKInstance.getContext().startActivity(intent);
            }
        }catch (Exception e){
            LogUtils.e(e);
        }
    }

    /**
     * Returns a JSON object holding signature_key, the AES encryption of AESCrypt.getHeadString
     * for the application, and access_token, which is Login.dis_token when logged in and ""
     * otherwise. The callback is invoked first and then stored in ZZApplication.signatureCallback.
     * The cast to SimpleJSCallback happens before everything, so a callback of another type
     * throws, is printed, and the page gets nothing.
     */
    @JSMethod
    public void generateSignature(JSCallback callback){
        try{
            SimpleJSCallback jsCallback = (SimpleJSCallback) callback;
            AESCrypt aes = new AESCrypt();
            String signature = aes.encrypt(AESCrypt.getHeadString(ZZApplication.getInstance()));
            JSONObject map = new JSONObject();
            map.put("signature_key",signature);
            if(ZZApplication.getInstance().isLogin()){
                map.put("access_token",ZZApplication.getInstance().mLogin.dis_token);
            }else{
                map.put("access_token","");
            }

            callback.invoke(map);
            ZZApplication.getInstance().signatureCallback = jsCallback;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Round-trips the Weex map through fastjson into a JSON string and then through Gson into
     * PayParamResult, storing the callback in ZZApplication.payCallback before routing.
     * method_param "Paypal" or "Pacy.creditcard" opens DisPaypalActivity with pay_param.key as
     * url; otherwise pay_param.type "deposit" or "payrent_wechat" goes to PayUtils.pay in place;
     * anything else opens DisPayActivity with the whole JSON. pay_param must be present for the
     * second and third routes.
     */
    @JSMethod
    public void payWithParamObj(HashMap<String,Object> map,JSCallback callback){
        String payJson = new JSONObject(map).toJSONString();
        PayParamResult payParam = new Gson().fromJson(payJson, PayParamResult.class);
        String method_param = payParam.method_param;
        ZZApplication.getInstance().payCallback = (SimpleJSCallback) callback;
        if("Paypal".equals(method_param) || "Pacy.creditcard".equals(method_param)){
            Intent intent = new Intent(mWXSDKInstance.getContext(),DisPaypalActivity.class);
            intent.putExtra("url",payParam.pay_param.key);
            intent.putExtra("payMethod",method_param);
            mWXSDKInstance.getContext().startActivity(intent);
        }else if("deposit".equals(payParam.pay_param.type) || "payrent_wechat".equals(payParam.pay_param.type)){
            // A RuntimeException from PayUtils.pay surfaces only as a toast of its message, and
            // the stored payCallback stays set.
            try {
                PayUtils.pay(payJson, (Activity) mWXSDKInstance.getContext());
            } catch (RuntimeException e) {
                ToastUtils.showShort(e.getMessage());
            }
        }else{
            Intent intent = new Intent(mWXSDKInstance.getContext(),DisPayActivity.class);
            intent.putExtra("payJson",payJson);
            mWXSDKInstance.getContext().startActivity(intent);
        }
    }

    /**
     * Answers only once the push service reports a non-empty device id; otherwise the page gets no
     * call. invokeAndKeepAlive leaves the callback usable for further invocations, and it is kept
     * in ZZApplication.latLngCallback. city and latlng are whatever AppConfig2 holds at this
     * moment and can still be empty.
     */
    @JSMethod()
    public void appDidFinishLaunching(JSCallback callback){
        SimpleJSCallback jsCallback = (SimpleJSCallback) callback;
        if(!StringUtils.isKong(PushServiceFactory.getCloudPushService().getDeviceId())){
            Map<String,Object> map = new HashMap<>();
            map.put("city",AppConfig2.myAddress.current_cityName);
            map.put("latlng",AppConfig2.latLng);
            map.put("device_token",PushServiceFactory.getCloudPushService().getDeviceId());
            jsCallback.invokeAndKeepAlive(map);
            ZZApplication.getInstance().latLngCallback = jsCallback;
        }
    }

    /**
     * Opens the script login page by URL rather than by class: a scheme-less REGISTEORLOGIN_JS_URL
     * is given "http", and the ACTION_VIEW intent carries a custom category, so only activities
     * whose intent filter declares that category can receive it.
     */
    @JSMethod()
    public void houseToLogin(){
        LogUtils.v("未登录");
        Uri content_url = Uri.parse(MyConstants.REGISTEORLOGIN_JS_URL);
        String scheme = content_url.getScheme();
        Uri.Builder builder = content_url.buildUpon();
        if (TextUtils.isEmpty(scheme)) {
            builder.scheme("http");
        }

        // 根据url跳转到weex登录页面
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.addCategory("com.houseToLogin2.android.intent.category.WEEX");
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * Posts a FinishHouseToLoginEvent carrying no data; closing the screen is left to its
     * subscribers.
     */
    @JSMethod()
    public void finishHouseToLoginActivity(){
        EventBus.getDefault().post(new FinishHouseToLoginEvent());
    }

    /**
     * Unlike globalEventWithParamObj, which looks only at the top activity, this scans the whole
     * AppManager stack and reports true if HouseToLoginActivity appears anywhere; an empty stack
     * reports false.
     */
    @JSMethod()
    public void houseToLoginActivityExist(JSCallback callback){
        boolean houseToLoginExists = false;
        Stack<Activity> activityStacks = AppManager.getAppManager().getActivityStack();
        if(ListUtils.size(activityStacks)>0){
            for(int i=0;i<activityStacks.size();i++){
                Activity activity = activityStacks.get(i);
                if (activity.getClass().equals(HouseToLoginActivity.class)){
                    houseToLoginExists = true;
                }
            }
        }
        Map<String,Object> params = new HashMap<>();
        params.put("houseToLoginActivityExist",houseToLoginExists);
        callback.invoke(params);
    }

    /**
     * Weex delivers the argument as a map, and the VideoItem under "video_info" goes into the
     * intent as the object extra. Fast repeat taps are dropped by AppUtils.isFastClick, and any
     * exception is swallowed.
     */
    @JSMethod()
    public void routerToVideoPlayer(Map<String, VideoItem> paramObj) {
        if(AppUtils.isFastClick()){
            return;
        }
        try{
            VideoItem videoItem = paramObj.get("video_info");
            LogUtils.v(videoItem);
            Intent intent = new Intent(mWXSDKInstance.getContext(), DisVideoViewActivity.class);
            intent.putExtra("object", videoItem);
            mWXSDKInstance.getContext().startActivity(intent);
        }catch (Exception e){

        }
    }

    /**
     * When both a city name and latlng are already cached, the page is answered at once after the
     * progress dialog is hidden. Otherwise the callback is parked in
     * ZZApplication.locationCallback and a new fix is sought: if location is off and openGps is
     * true, a dialog offers the system location settings; in every other case
     * LocationUtils.requestLocation starts right away, even with location off and openGps false.
     */
    @JSMethod
    public void startLocationByHand(boolean openGps,JSCallback callback) {
        LogUtils.v("city:"+AppConfig2.myAddress.current_cityName);
        LogUtils.v("latlng:"+AppConfig2.latLng);
        if(!StringUtils.isKong(AppConfig2.myAddress.current_cityName) && !StringUtils.isKong(AppConfig2.latLng)){
            Map<String,Object> params = new HashMap<>();
            params.put("city",AppConfig2.myAddress.current_cityName);
            params.put("latlng",AppConfig2.latLng);
            this.hideProgressView("");
            callback.invoke(params);
        }else{
            ZZApplication.getInstance().locationCallback = (SimpleJSCallback) callback;
            if (!GpsUtil.isLocationEnabled(mWXSDKInstance.getContext()) && openGps) {
                new MaterialDialog.Builder(mWXSDKInstance.getContext())
                        .content(R.string.please_open_gps)
                        .positiveText(R.string.setting)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Request code 0 is used on the host page activity, so that
                                // activity's onActivityResult receives the return from the
                                // settings screen.
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                ((WXPageActivity)mWXSDKInstance.getContext()).startActivityForResult(intent, 0);
                            }
                        })
                        .show();
            } else {
                LocationUtils.requestLocation(mWXSDKInstance.getContext());
            }
        }
    }

    /**
     * The HouseVideo arrives already converted from the script argument and is forwarded as the
     * object extra with return-data=false; fast repeat taps and any exception do nothing.
     */
    @JSMethod
    public void playHouseVideo(HouseVideo video) {
        if (!AppUtils.isFastClick()) {
            try {
                Intent intent = new Intent(mWXSDKInstance.getContext(), DisHouseVideoActivity.class);
                intent.addCategory("com.norbeza.android.intent.category.WEEX");
                intent.putExtra("object", video);
                intent.putExtra("return-data", false);
                mWXSDKInstance.getContext().startActivity(intent);
            } catch (Exception exception) {

            }
        }
    }

    /**
     * images must be a list of strings, since it is cast to ArrayList for putStringArrayListExtra;
     * index travels alongside as object1. Parse or start errors are logged and nothing opens.
     */
    @JSMethod
    public void openImagesPhotoBrowser(String json) {
        if (!AppUtils.isFastClick()) {
            try {
                ImageResult mImageResult = new Gson().fromJson(json, ImageResult.class);
                Intent intent = new Intent(mWXSDKInstance.getContext(), ViewPicActivity.class);
                intent.putStringArrayListExtra("object", (ArrayList) mImageResult.images);
                intent.putExtra("object1", mImageResult.index);
                mWXSDKInstance.getContext().startActivity(intent);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Passes the raw JSON and the callback object itself as extras; the callback is cast to
     * Parcelable, and if that cast or the start throws, the exception is swallowed and nothing
     * opens.
     */
    @JSMethod
    public void routerToNearbyMap(String json,JSCallback callback) {
        LogUtils.v(json);
        if (!AppUtils.isFastClick()) {
            try {
                Intent intent = new Intent(mWXSDKInstance.getContext(), DisAroundMapActivity.class);
                intent.addCategory("com.norbeza.android.intent.category.WEEX");
                intent.putExtra("object", json);
                intent.putExtra("object1", (Parcelable) callback);
                mWXSDKInstance.getContext().startActivity(intent);
            } catch (Exception exception) {
            }
        }
    }

    /**
     * Ignores calls within five seconds of the last accepted one: a call at 0 ms runs, one at 3000
     * ms is dropped, one at 6000 ms runs again. The timestamp is updated before logOutm, so a
     * logout that fails still opens a new window.
     */
    @JSMethod
    public void logout() {
        BaseActivity mActivity = (BaseActivity)mWXSDKInstance.getContext();
        // 防止快速点击
        synchronized (this) {
            long current = System.currentTimeMillis();
            if ((current - mLogOutTime) > 5 * 1000) {
                mLogOutTime = current;
                logOutm(mActivity);
            }
        }
    }

    /**
     * Acts only when logged in: signs out of the Facebook LoginManager, hands the activity to
     * ZZApplication.reLogin, then posts UpdataIndexEvent so listeners refresh. Errors are logged
     * and swallowed.
     */
    private void logOutm(Activity mActivity) {
        try {
            if (ZZApplication.getInstance().isLogin()) {
                LoginManager.getInstance().logOut();
                ZZApplication.getInstance().reLogin(mActivity);
                EventBus.getDefault().post(new UpdataIndexEvent());
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Opens the app's share dialog for message_info, at most once per second via isShare. For
     * house shares (shareHouse true) the icon is loaded through Glide first and the dialog opens
     * only once the bitmap is ready, with image bytes in iconByte; other shares open the dialog at
     * once without image bytes. Parse errors are printed, and isShare is cleared even when json is
     * empty.
     */
    @JSMethod
    public void shareMessage(String json) {
        final BaseActivity activity = (BaseActivity) mWXSDKInstance.getContext();
        if (isShare) {
            if(!StringUtils.isKong(json)){
                try {
                    LogUtils.v("分享：" + json);
                    final ShareItemResult mResult = new Gson().fromJson(json, ShareItemResult.class);
                    if (mResult != null) {
                        if (mResult.getMessage_info().shareHouse) {
                            final ShareBeans shareBeans = new ShareBeans();
                            shareBeans.url = mResult.getMessage_info().getLink();
                            if (!StringUtils.isKong(mResult.getMessage_info().getIcon())) {
                                shareBeans.thumbUrl = mResult.getMessage_info().getIcon();
                            }
                            shareBeans.title = mResult.getMessage_info().getTitle();
                            shareBeans.des = mResult.getMessage_info().getDesc();
                            shareBeans.path = mResult.getMessage_info().getPath();
                            shareBeans.sharePoster = mResult.getMessage_info().shareHouse;
                            // getPromo is a boxed Boolean, so null is treated as false here and in
                            // every share call below.
                            shareBeans.getPromo = mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue();
                            Glide.with(activity)
                                    .asBitmap().load(mResult.getMessage_info().getIcon())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap bmp, Transition<? super Bitmap> glideAnimation) {
                                            ByteArrayOutputStream baos = new ByteArrayOutputStream(bmp.getByteCount());
                                            // 设置位图的压缩格式，质量为10%，并放入字节数组输出流中
                                            bmp.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                                            shareBeans.iconByte = baos.toByteArray();
                                            try {
                                                baos.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // The bytes kept in iconByte come from
                                            // BitmapUtil.bitmap2Bytes with 64 * 1024, that is
                                            // 65536, as its second argument.
                                            shareBeans.iconByte = BitmapUtil.bitmap2Bytes(bmp, 64 * 1024);
                                            DisShares.showShareDialog(activity, shareBeans, mResult);
                                        }
                                    });
                        } else {
                            final ShareBeans shareBeans = new ShareBeans();
                            shareBeans.url = mResult.getMessage_info().getLink();
                            if (!StringUtils.isKong(mResult.getMessage_info().getIcon())) {
                                shareBeans.thumbUrl = mResult.getMessage_info().getIcon();
                            }
                            shareBeans.title = mResult.getMessage_info().getTitle();
                            shareBeans.des = mResult.getMessage_info().getDesc();
                            shareBeans.path = mResult.getMessage_info().getPath();
                            shareBeans.getPromo = mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue();
                            DisShares.showShareDialog(activity, shareBeans, mResult);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            isShare = false;
        }

        TimerTask task = new TimerTask() {
            public void run() {
                isShare = true;
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 1000);
    }

    /**
     * Dispatches one share by mResult.getType(): "wechat", "wechatline", "weibo"/"qq"/"qqzone" or
     * "facebook"; any other type does nothing. The two WeChat branches mirror each other,
     * differing in the integer passed to DisShares.shareWechat, 0 for "wechat" and 1 for
     * "wechatline", and in how invite and house posters are handled. Where a network image is
     * used, Glide loads it first and the share runs only after loading.
     */
    @JSMethod
    public void shareMessageWithPlatform(String json) {
        if (!AppUtils.isFastClick()) {
            if(!StringUtils.isKong(json)){
                try {
                    LogUtils.v(json);
                    final ShareItemResult mResult = new Gson().fromJson(json, ShareItemResult.class);
                    final Activity activity = (Activity)mWXSDKInstance.getContext();
                    if (mResult != null) {
                        if ("wechat".equals(mResult.getType())) {
                            StatisticsManager.onEvent(activity, "share_wechat");
                            // For invite_for_cash the bundled share_invite_poster drawable,
                            // encoded as PNG at quality 100, is shared instead of any network
                            // image.
                            if(mResult.getMessage_info() !=null && "invite_for_cash".equals(mResult.getMessage_info().getType())){
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                Bitmap bitmap = BitmapFactory.decodeResource(mWXSDKInstance.getContext().getResources(), R.drawable.share_invite_poster);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] bs = baos.toByteArray();
                                DisShares.shareWechat(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 0, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                try {
                                    baos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }else if(mResult.getMessage_info() !=null && "findRoommates".equals(mResult.getMessage_info().getType())){
                                // findRoommates links are turned into full addresses by
                                // addFindRoommateUrl, and the share waits for the icon to load.
                                Glide.with(activity).asBitmap().load(mResult.getMessage_info().getIcon())
                                        .into(new SimpleTarget<Bitmap>(){
                                            @Override
                                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(bitmap.getByteCount());
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytearrayoutputstream);
                                                byte[] bs1 = bytearrayoutputstream.toByteArray();
                                                try {
                                                    bytearrayoutputstream.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                byte[] bs = BitmapUtil.bitmap2Bytes(bitmap, 64 * 1024);
                                                String url = addFindRoommateUrl(mResult.getMessage_info().getLink());
                                                DisShares.shareWechat(url, activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 0, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                            }
                                        });
                            } else {
                                // Image preference for other WeChat shares: minApp_ext.top_image
                                // when set, else the icon, else the launcher drawable encoded
                                // synchronously as PNG.
                                if (mResult.getMessage_info().minApp_ext != null && !StringUtils.isEmpty(mResult.getMessage_info().minApp_ext.top_image)) {
                                    Glide.with(activity).asBitmap().load(mResult.getMessage_info().minApp_ext.top_image)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(bitmap.getByteCount());
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytearrayoutputstream);
                                                    byte[] bs1 = bytearrayoutputstream.toByteArray();
                                                    try {
                                                        bytearrayoutputstream.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    byte[] bs = BitmapUtil.bitmap2Bytes(bitmap, 64 * 1024);
                                                    DisShares.shareWechat(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 0, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                                }
                                            });
                                } else if (!StringUtils.isEmpty(mResult.getMessage_info().getIcon())) {
                                    Glide.with(activity).asBitmap().load(mResult.getMessage_info().getIcon())
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(bitmap.getByteCount());
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytearrayoutputstream);
                                                    byte[] bs1 = bytearrayoutputstream.toByteArray();
                                                    try {
                                                        bytearrayoutputstream.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    byte[] bs = BitmapUtil.bitmap2Bytes(bitmap, 64 * 1024);
                                                    DisShares.shareWechat(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 0, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                                }
                                            });
                                } else {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    Bitmap bitmap = BitmapFactory.decodeResource(mWXSDKInstance.getContext().getResources(), R.drawable.icon_launcher);
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
                                    byte[] bs = baos.toByteArray();
                                    DisShares.shareWechat(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 0, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                    try {
                                        baos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if ("wechatline".equals(mResult.getType())) {
                            StatisticsManager.onEvent(activity, "share_moments");
                            // For moments, invite_for_cash and house do not share directly: they
                            // post CreateInvitePosterEvent or HousePosterEvent with shareWhere
                            // "wechatline" and the host activity, leaving poster building and
                            // sharing to the subscriber.
                            if(mResult.getMessage_info() !=null && "invite_for_cash".equals(mResult.getMessage_info().getType())) {
                                InvitePosterBean invitePosterBean = new InvitePosterBean();
                                invitePosterBean.amount = String.valueOf(mResult.getMessage_info().params.amount);
                                invitePosterBean.headimg = mResult.getMessage_info().params.headimg;
                                invitePosterBean.qrcode = mResult.getMessage_info().params.qrcode;
                                invitePosterBean.qrcodeIntro = mResult.getMessage_info().params.qrcodeIntro;
                                invitePosterBean.sign = mResult.getMessage_info().params.sign;
                                invitePosterBean.type = mResult.getMessage_info().params.type;
                                invitePosterBean.userTitle = mResult.getMessage_info().params.userTitle;
                                invitePosterBean.shareWhere ="wechatline";
                                CreateInvitePosterEvent event = new CreateInvitePosterEvent();
                                event.invitePosterBean = invitePosterBean;
                                event.activity = (BaseActivity)mWXSDKInstance.getContext();
                                EventBus.getDefault().post(event);
                            }else if(mResult.getMessage_info() !=null && "house".equals(mResult.getMessage_info().getType())) {
                                HousePosterBean housePosterBean = new HousePosterBean();
                                HousePosterBean bean = new HousePosterBean();
                                bean.currentLanguage = mResult.getMessage_info().params.currentLanguage;
                                bean.qrcodeurl = mResult.getMessage_info().params.qrcodeurl;
                                bean.thumburl = mResult.getMessage_info().params.thumburl;
                                bean.housetag = mResult.getMessage_info().params.housetag;
                                bean.recommend_reason = mResult.getMessage_info().params.recommend_reason;
                                bean.priceDesc = mResult.getMessage_info().params.priceDesc;
                                bean.price = mResult.getMessage_info().params.price;
                                bean.sign = mResult.getMessage_info().params.sign;
                                bean.leaseUnit = mResult.getMessage_info().params.leaseUnit;
                                bean.cashbackTitle = mResult.getMessage_info().params.cashbackTitle;
                                bean.title = mResult.getMessage_info().params.title;
                                bean.location = mResult.getMessage_info().params.location;
                                bean.shareWhere = "wechatline";
                                HousePosterEvent event = new HousePosterEvent();
                                event.housePosterBean = bean;
                                event.activity = (BaseActivity)mWXSDKInstance.getContext();
                                EventBus.getDefault().post(event);
                            }else  if (mResult.getMessage_info() !=null && "findRoommates".equals(mResult.getMessage_info().getType())){
                                Glide.with(activity).asBitmap().load(mResult.getMessage_info().getIcon())
                                        .into(new SimpleTarget<Bitmap>(){
                                            @Override
                                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(bitmap.getByteCount());
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytearrayoutputstream);
                                                byte[] bs1 = bytearrayoutputstream.toByteArray();
                                                try {
                                                    bytearrayoutputstream.close();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                byte[] bs = BitmapUtil.bitmap2Bytes(bitmap, 64 * 1024);
                                                String url = addFindRoommateUrl(mResult.getMessage_info().getLink());
                                                DisShares.shareWechat(url, activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 1, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                            }
                                        });
                            } else {
                                if (mResult.getMessage_info().minApp_ext != null && !StringUtils.isEmpty(mResult.getMessage_info().minApp_ext.top_image)) {
                                    Glide.with(activity).asBitmap().load(mResult.getMessage_info().minApp_ext.top_image)
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(bitmap.getByteCount());
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytearrayoutputstream);
                                                    byte[] bs1 = bytearrayoutputstream.toByteArray();
                                                    try {
                                                        bytearrayoutputstream.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    byte[] bs = BitmapUtil.bitmap2Bytes(bitmap, 64 * 1024);
                                                    DisShares.shareWechat(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 1, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                                }
                                            });
                                } else if (!StringUtils.isEmpty(mResult.getMessage_info().getIcon())) {
                                    Glide.with(activity).asBitmap().load(mResult.getMessage_info().getIcon())
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                                    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream(bitmap.getByteCount());
                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, bytearrayoutputstream);
                                                    byte[] bs1 = bytearrayoutputstream.toByteArray();
                                                    try {
                                                        bytearrayoutputstream.close();
                                                    } catch (IOException e) {
                                                        e.printStackTrace();
                                                    }
                                                    byte[] bs = BitmapUtil.bitmap2Bytes(bitmap, 64 * 1024);
                                                    DisShares.shareWechat(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 1, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                                }
                                            });
                                } else {
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    Bitmap bitmap = BitmapFactory.decodeResource(mWXSDKInstance.getContext().getResources(), R.drawable.icon_launcher);
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
                                    byte[] bs = baos.toByteArray();
                                    DisShares.shareWechat(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), mResult.getMessage_info().getDesc(), 1, mResult.getMessage_info().getPath(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), bs);
                                    try {
                                        baos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else if ("weibo".equals(mResult.getType()) || "qq".equals(mResult.getType()) || "qqzone".equals(mResult.getType())) {
                            // Here the icon is preferred over minApp_ext.top_image, the reverse of
                            // the WeChat branches; when neither is set, the empty icon value is
                            // still passed. Only a findRoommates link is expanded through
                            // addFindRoommateUrl.
                            if (!StringUtils.isEmpty(mResult.getMessage_info().getIcon())) {
                                if (mResult.getMessage_info() != null && "findRoommates".equals(mResult.getMessage_info().getType())) {
                                    String url = addFindRoommateUrl(mResult.getMessage_info().getLink());
                                    DisShares.shareSinaQQ(url, activity, mResult.getMessage_info().getTitle(), activity, mResult.getMessage_info().getIcon(), mResult.getMessage_info().getDesc(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), mResult.getType());
                                } else {
                                    DisShares.shareSinaQQ(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), activity, mResult.getMessage_info().getIcon(), mResult.getMessage_info().getDesc(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), mResult.getType());
                                }
                            } else {
                                if (mResult.getMessage_info().minApp_ext != null && !StringUtils.isEmpty(mResult.getMessage_info().minApp_ext.top_image)) {
                                    DisShares.shareSinaQQ(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), activity, mResult.getMessage_info().minApp_ext.top_image, mResult.getMessage_info().getDesc(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), mResult.getType());
                                } else {
                                    DisShares.shareSinaQQ(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), activity, mResult.getMessage_info().getIcon(), mResult.getMessage_info().getDesc(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), mResult.getType());
                                }
                            }
                        } else if ("facebook".equals(mResult.getType())) {
                            // Same image and link rules as the weibo and qq branch, but through
                            // DisShares.shareFacebook and after a share_facebook statistics event.
                            StatisticsManager.onEvent(activity, "share_facebook");
                            if (!StringUtils.isEmpty(mResult.getMessage_info().getIcon())) {
                                if(mResult.getMessage_info() !=null && "findRoommates".equals(mResult.getMessage_info().getType())) {
                                    String url = addFindRoommateUrl(mResult.getMessage_info().getLink());
                                    DisShares.shareFacebook(url, activity, mResult.getMessage_info().getTitle(), activity, mResult.getMessage_info().getIcon(), mResult.getMessage_info().getDesc(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), mResult.getType());
                                } else {
                                    DisShares.shareFacebook(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), activity, mResult.getMessage_info().getIcon(), mResult.getMessage_info().getDesc(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), mResult.getType());
                                }
                            } else {
                                if (mResult.getMessage_info().minApp_ext != null && !StringUtils.isEmpty(mResult.getMessage_info().minApp_ext.top_image)) {
                                    DisShares.shareFacebook(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), activity, mResult.getMessage_info().minApp_ext.top_image, mResult.getMessage_info().getDesc(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), mResult.getType());
                                } else {
                                    DisShares.shareFacebook(mResult.getMessage_info().getLink(), activity, mResult.getMessage_info().getTitle(), activity, mResult.getMessage_info().getIcon(), mResult.getMessage_info().getDesc(), mResult.getMessage_info().getPromo() == null ? false : mResult.getMessage_info().getPromo().booleanValue(), mResult.getType());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Prefixes a site-relative link with the site root, inserting "us-" before the link when the
     * app language is not Chinese: "a.html" becomes the root plus "a.html", or the root plus
     * "us-a.html". shareHouseWithParams builds its targets by the same rule.
     */
    private String addFindRoommateUrl(String link) {
        String url;
        if (MyConstants.isZh) {
            url = "https://www.rentalportal.example/" + link;
        } else {
            url = "https://www.rentalportal.example/us-" + link;
        }
        return url;
    }

    /**
     * 新房分享海报
     */
    @JSMethod
    public void saveHousePoster(String json){
        // Copies the parsed poster fields into a fresh bean, tags it shareWhere "poster" and posts
        // HousePosterEvent with the host activity; the moments house branch fills the same field
        // set.
        HousePosterBean housePosterBean = new Gson().fromJson(json,HousePosterBean.class);
        HousePosterBean bean = new HousePosterBean();
        bean.currentLanguage = housePosterBean.currentLanguage;
        bean.qrcodeurl = housePosterBean.qrcodeurl;
        bean.thumburl = housePosterBean.thumburl;
        bean.housetag = housePosterBean.housetag;
        bean.recommend_reason = housePosterBean.recommend_reason;
        bean.priceDesc = housePosterBean.priceDesc;
        bean.price = housePosterBean.price;
        bean.sign = housePosterBean.sign;
        bean.leaseUnit = housePosterBean.leaseUnit;
        bean.cashbackTitle = housePosterBean.cashbackTitle;
        bean.title = housePosterBean.title;
        bean.location = housePosterBean.location;
        bean.shareWhere = "poster";

        HousePosterEvent event = new HousePosterEvent();
        event.housePosterBean = bean;
        event.activity = (BaseActivity)mWXSDKInstance.getContext();
        EventBus.getDefault().post(event);
    }

    /**
     * 全屏打开浏览器
     */
    @JSMethod
    public void openFullScreenBrowser(Map<String,String> map){
        // Only the url entry is read and passed as the link extra; a missing key passes null.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        String url = map.get("url");
        Intent intent = new Intent(activity, DisFullScreenWebviewActivity.class);
        intent.putExtra("link", url);
        activity.startActivity(intent);
    }

    /**
     * 打开找室友个人资料页
     */
    @JSMethod
    public void showPersonalCenter(String json){
        // The raw JSON becomes the object extra, and the intent is handed to
        // ZZApplication.toLoginView instead of being started here.
        LogUtils.v("找室友个人资料页json="+json);
        if(!StringUtils.isKong(json)){
            BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
            Intent intent = new Intent(activity, UserInfoPageActivity.class);
            intent.putExtra("object",json);
            ZZApplication.getInstance().toLoginView(activity,intent);
        }
    }

    /**
     * 支付租金
     */
    @JSMethod
    public void gotoPayRent(String json){
        // json is ignored; the pay-rent intent goes through ZZApplication.toLoginView like the
        // other login-gated screens.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        Intent intent = new Intent(activity,PayRentListActivity.class);
        ZZApplication.getInstance().toLoginView(activity,intent);
    }

    /**
     * 我的室友
     */
    @JSMethod
    public void pushToMyRoommates(String json){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        Intent intent = new Intent(activity, DisMyFindRoommateActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 关于我们
     */
    @JSMethod
    public void gotoAboutUs(String json){
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        Intent intent = new Intent(activity, AboutUsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 美洽小红点监听
     */
    @JSMethod
    public void showMeiqiaDotCallback(JSCallback callback){
        // The callback is stored in ZZApplication.mqCallback before the event is posted, so a
        // subscriber running on the posting thread already finds it set.
        ShowMeiqiaDotEvent event = new ShowMeiqiaDotEvent();
        ZZApplication.getInstance().mqCallback = (SimpleJSCallback) callback;
        EventBus.getDefault().post(event);
    }

    /**
     * 获取会话消息
     */
    @JSMethod
    public void fetchConsultantConversationWithConvId(String json,JSCallback callback){
        // Needs a non-empty conv_id; the callback travels inside ConversationMsgEvent and is not
        // invoked here, so without a conv_id the page gets no answer.
        if(!StringUtils.isKong(json)){
            ConversationIdBean conversationIdBean = new Gson().fromJson(json,ConversationIdBean.class);
            if(!StringUtils.isKong(conversationIdBean.conv_id)){
                ConversationMsgEvent event = new ConversationMsgEvent();
                event.callback = callback;
                event.conversationId = conversationIdBean.conv_id;
                EventBus.getDefault().post(event);
            }
        }
    }

    @JSMethod
    public void gotoConversationWithId(String json){
        // Opens the chat screen by conversation id only; empty json or an empty conv_id does
        // nothing.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("进入回话:"+json);
        if(!StringUtils.isKong(json)){
            ConversationIdBean conversationIdBean = new Gson().fromJson(json,ConversationIdBean.class);
            if(!StringUtils.isKong(conversationIdBean.conv_id)){
                Intent intent = new Intent(activity,AVChatActivity.class);
                intent.putExtra(ChatConstants.CONVERSATION_ID, conversationIdBean.conv_id);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 跳转到聊天页面
     */
    @JSMethod
    public void goToChat(String json){
        // Two ways in for logged-in users: an existing conv_id opens that conversation; otherwise
        // cust_id and nickname must both be set, the peer with its avatar is cached in
        // LCIMProfileCache, and the chat opens by member id. Guests, empty json and incomplete
        // beans do nothing.
        LogUtils.v("跳转到聊天："+json);
        try{
            BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
            if(!StringUtils.isKong(json)){
                if(ZZApplication.getInstance().isLogin()){
                    GotoChatBean bean = new Gson().fromJson(json,GotoChatBean.class);
                    if(bean != null){
                        if(!StringUtils.isKong(bean.conv_id)){
                            //如果有会话Id，则直接进入会话
                            Intent intent = new Intent(activity, AVChatActivity.class);
                            intent.putExtra(ChatConstants.CONVERSATION_ID, bean.conv_id);
                            activity.startActivity(intent);
                        }else if(!StringUtils.isKong(bean.cust_id)&&!StringUtils.isKong(bean.nickname)){
                            LCChatKitUser user = new LCChatKitUser();
                            user.setAvatarUrl(bean.avatar);
                            user.setName(bean.nickname);
                            user.setUserId(bean.cust_id);
                            LCIMProfileCache.getInstance().cacheUser(user);
                            Intent intent = new Intent(activity, AVChatActivity.class);
                            intent.putExtra(ChatConstants.MEMBER_ID, bean.cust_id);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        }catch (Exception e){
            LogUtils.e(e);
        }
    }

    @JSMethod()
    public void toMainActivity(String json) {
        // FinishWeexPageEvent is posted before MainActivity starts, even when json is empty and no
        // activity follows. The tab position comes from HomeIndex.index under the extra key
        // "postion"; exceptions are printed and reported through MobclickAgent.
        LogUtils.v("toMainActivity+++");
        if (AppUtils.isFastClick()) {
            return;
        }
        try {
            EventBus.getDefault().post(new FinishWeexPageEvent());
            if (!StringUtils.isKong(json)) {
                HomeIndex bean = new Gson().fromJson(json, HomeIndex.class);
                Intent intent = new Intent(mWXSDKInstance.getContext(), MainActivity.class);
                intent.addCategory("com.norbeza.android.intent.category.WEEX");
                intent.putExtra("postion", bean.index);
                mWXSDKInstance.getContext().startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(mWXSDKInstance.getContext(), e);
        }
    }

    /**
     * 获取当前语言
     */
    @JSMethod
    public void languageCallback(JSCallback callback){
        // Reports the language under four keys. In system mode the values come from the default
        // Locale: language "en" and country "US" give local "en" and actualLocaleID "en-US", with
        // currentLanguageId "system". Otherwise isZh wins, then currentLanguage "ko" or "vi", and
        // anything else reports English.
        Map<String,Object> map = new HashMap<>();
        if (MyConstants.isSystem){
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String localInfor = language+"-"+country;
            map.put("local", language);
            map.put("currentLanguageId","system");
            map.put("languageCode",language);
            map.put("actualLocaleID",localInfor);
        }else{
            if(MyConstants.isZh){
                map.put("local", "zh");
                map.put("currentLanguageId","zh");
                map.put("languageCode","zh");
                map.put("actualLocaleID","zh-cn");
            }else if("ko".equals(MyConstants.currentLanguage)){
                map.put("local", "ko");
                map.put("currentLanguageId","ko");
                map.put("languageCode","ko");
                map.put("actualLocaleID","ko");
            }else if("vi".equals(MyConstants.currentLanguage)){
                map.put("local", "vi");
                map.put("currentLanguageId","vi");
                map.put("languageCode","vi");
                map.put("actualLocaleID","vi");
            }else{
                map.put("local", "en");
                map.put("currentLanguageId","en");
                map.put("languageCode","en");
                map.put("actualLocaleID","en");
            }
        }
        callback.invoke(map);
    }

    /**
     * 获取所有的语言
     */
    @JSMethod
    public void obtainAllLanguagesCallback(JSCallback callback){
        // Returns a fixed list of five entries in this order: system (from the default Locale,
        // named by language_auto), Chinese, English, Korean and Vietnamese; only the system and
        // Chinese names come from string resources.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        List<LanguageInforBean> list = new ArrayList<>();

        //系统语言
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String localInfor = language+"-"+country;

        LanguageInforBean systemBean = new LanguageInforBean();
        systemBean.actualLocaleID = localInfor;
        systemBean.languageCode = language;
        systemBean.languageName=activity.getString(R.string.language_auto);
        systemBean.localeID = "system";
        list.add(systemBean);
        LogUtils.v("当前语言："+localInfor);

        LanguageInforBean chineseBean = new LanguageInforBean();
        chineseBean.actualLocaleID = "zh";
        chineseBean.languageCode = "zh";
        chineseBean.languageName = activity.getString(R.string.zh);
        chineseBean.localeID ="zh";
        list.add(chineseBean);

        LanguageInforBean englishBean = new LanguageInforBean();
        englishBean.actualLocaleID = "en";
        englishBean.languageCode = "en";
        englishBean.languageName = "English";
        englishBean.localeID ="en";
        list.add(englishBean);

        LanguageInforBean koreanBean = new LanguageInforBean();
        koreanBean.actualLocaleID = "ko";
        koreanBean.languageCode = "ko";
        koreanBean.languageName = "한국어";
        koreanBean.localeID ="ko";
        list.add(koreanBean);

        LanguageInforBean vnBean = new LanguageInforBean();
        vnBean.actualLocaleID = "vi";
        vnBean.languageCode = "vi";
        vnBean.languageName = "Tiếng việt";
        vnBean.localeID ="vi";
        list.add(vnBean);
        callback.invoke(list);
    }

    /**
     * 切换语言
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @JSMethod
    public void changeCurrentLanguage(String json){
        // Handles two payloads. With languageData, localeID "system" follows the device language,
        // and "zh", "en", "ko" or "vi" pick that language; each case updates MyConstants and
        // restarts MainActivity in a cleared task only when LanguageUtils.updateLocale returns
        // true. Without languageData, a non-empty identity is applied through toChangeIdentity.
        // currentLanguage is set before updateLocale, so it changes even when the update returns
        // false.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        LogUtils.v("切换语言:"+json);
        if(!StringUtils.isKong(json)){
            boolean is = false;
            LanguageBean languageBean = new Gson().fromJson(json,LanguageBean.class);
            if (languageBean.languageData!=null){
                LanguageBean.LanguageBeanData languageBeanData = languageBean.languageData;
                // isSystem is set first; a device language other than zh, en, ko or vi leaves the
                // locale and the other flags untouched.
                if("system".equals(languageBeanData.localeID)){
                    //跟随系统
                    MyConstants.isSystem = true;
                    Locale locale = Locale.getDefault();
                    String language = locale.getLanguage();
                    if("zh".equals(language)){
                        boolean flag = LanguageUtils.updateLocale(activity,LanguageUtils.LOCALE_CHINESE);
                        MyConstants.currentLanguage = "zh";
                        if (flag) {
                            MyConstants.isZh = true;
                            MyConstants.mLanguage = "zh";
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }else if("en".equals(language)){
                        boolean flag = LanguageUtils.updateLocale(activity,LanguageUtils.LOCALE_ENGLISH);
                        MyConstants.currentLanguage = "en";
                        if (flag) {
                            MyConstants.isZh = false;
                            MyConstants.mLanguage = "en";
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }else if("ko".equals(language)){
                        boolean flag = LanguageUtils.updateLocale(activity,LanguageUtils.KOREAN);
                        MyConstants.currentLanguage = "ko";
                        if (flag) {
                            MyConstants.isZh = false;
                            MyConstants.mLanguage = "ko";
                            Intent i = new Intent();
                            i.setClass(mWXSDKInstance.getContext(),
                                    MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(i);
                        }
                    }else if("vi".equals(language)){
                        boolean flag = LanguageUtils.updateLocale(activity,LanguageUtils.VIETNAMESE);
                        MyConstants.currentLanguage = "vi";
                        if (flag) {
                            MyConstants.isZh = false;
                            MyConstants.mLanguage = "vi";
                            Intent i = new Intent();
                            i.setClass(mWXSDKInstance.getContext(),
                                    MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(i);
                        }
                    }
                }else if("zh".equals(languageBeanData.localeID)){
                    //中文
                    MyConstants.currentLanguage = "zh";
                    MyConstants.isSystem = false;
                    is = LanguageUtils.updateLocale(activity,LanguageUtils.LOCALE_CHINESE);
                    if (is) {
                        MyConstants.isZh = true;
                        MyConstants.mLanguage = "zh";
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                }else if("en".equals(languageBeanData.localeID)){
                    //英语
                    MyConstants.currentLanguage = "en";
                    MyConstants.isSystem = false;
                    is = LanguageUtils.updateLocale(activity,LanguageUtils.LOCALE_ENGLISH);
                    if (is) {
                        MyConstants.isZh = false;
                        MyConstants.mLanguage = "en";
                        Intent i = new Intent();
                        i.setClass(mWXSDKInstance.getContext(),
                                MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(i);
                    }
                }else if("ko".equals(languageBeanData.localeID)){
                    //韩语
                    MyConstants.currentLanguage = "ko";
                    MyConstants.isSystem = false;
                    is = LanguageUtils.updateLocale(activity,LanguageUtils.KOREAN);
                    if (is) {
                        MyConstants.isZh = false;
                        MyConstants.mLanguage = "ko";
                        Intent i = new Intent();
                        i.setClass(mWXSDKInstance.getContext(),
                                MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(i);
                    }
                }else if("vi".equals(languageBeanData.localeID)){
                    //越南语
                    MyConstants.currentLanguage = "vi";
                    MyConstants.isSystem = false;
                    is = LanguageUtils.updateLocale(activity,LanguageUtils.VIETNAMESE);
                    if (is) {
                        MyConstants.isZh = false;
                        MyConstants.mLanguage = "vi";
                        Intent i = new Intent();
                        i.setClass(mWXSDKInstance.getContext(),
                                MainActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(i);
                    }
                }
            }else if(!StringUtils.isKong(languageBean.identity)){
                //切换身份
                toChangeIdentity(languageBean.identity);
                LanguageBean.LanguageBeanData languageBeanData = languageBean.languageData;
                // Identity "3" forces Chinese: if the app is not already Chinese, the locale is
                // switched, isZh set and MainActivity restarted whatever updateLocale returned;
                // currentLanguage and mLanguage are not changed here.
                if("3".equals(languageBean.identity)){
                    if(!MyConstants.isZh){
                        is = LanguageUtils.updateLocale(activity,LanguageUtils.LOCALE_CHINESE);
                        MyConstants.isZh=true;
                        //身份3强制切换为中文并跳转首页
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                }else if(languageBeanData != null){
                    if("zh".equals(languageBeanData.localeID)){
                        //中文
                        MyConstants.currentLanguage = "zh";
                        MyConstants.isSystem = false;
                        is = LanguageUtils.updateLocale(activity,LanguageUtils.LOCALE_CHINESE);
                        if (is) {
                            MyConstants.isZh = true;
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }else if("en".equals(languageBeanData.localeID)){
                        //英语
                        MyConstants.currentLanguage = "en";
                        MyConstants.isSystem = false;
                        is = LanguageUtils.updateLocale(activity,LanguageUtils.LOCALE_ENGLISH);
                        if (is) {
                            MyConstants.isZh = false;
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }else if("ko".equals(languageBeanData.localeID)){
                        //韩语
                        MyConstants.currentLanguage = "ko";
                        MyConstants.isSystem = false;
                        is = LanguageUtils.updateLocale(activity,LanguageUtils.KOREAN);
                        if (is) {
                            MyConstants.isZh = false;
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }else if("vi".equals(languageBeanData.localeID)){
                        //越南
                        MyConstants.currentLanguage = "vi";
                        MyConstants.isSystem = false;
                        is = LanguageUtils.updateLocale(activity,LanguageUtils.VIETNAMESE);
                        if (is) {
                            MyConstants.isZh = false;
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the callback id and the Weex instance id to DisPhotoActivity, the two values that
     * identify this page's callback. The dialog buttons mark the intent "take_photo" or
     * "look_photo" and show the progress dialog after starting; cancelling or tapping outside
     * starts nothing and leaves the callback unanswered.
     */
    @JSMethod
    public void uploadPhoto(String json,JSCallback callback) {
        final Context context = mWXSDKInstance.getContext();
        SimpleJSCallback jsCallback = (SimpleJSCallback) callback;
        final Intent intent = new Intent(context, DisPhotoActivity.class);
        intent.putExtra("callBackId", jsCallback.getCallbackId());
        intent.putExtra("instanceId", mWXSDKInstance.getInstanceId());
        if(!StringUtils.isEmpty(json)){
            intent.putExtra("json", json);
        }
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(R.string.str_upload_photo)
                .setPositiveButton(R.string.str_take_photo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // setType also clears any data on the intent; the string here only serves
                        // as a mode marker.
                        intent.setType("take_photo");
                        context.startActivity(intent);
                        ((BaseActivity)mWXSDKInstance.getContext()).showDialog();
                    }
                })
                .setNegativeButton(context.getString(R.string.str_album), (dialog, which) -> {
                    dialog.dismiss();
                    intent.setType("look_photo");
                    context.startActivity(intent);
                    ((BaseActivity)mWXSDKInstance.getContext()).showDialog();
                })
                .create();
        alert.setCanceledOnTouchOutside(true);
        alert.setCancelable(true);
        alert.show();
    }

    /**
     * Calls AppManager.finishActivity |index| times: both 2 and -2 finish two activities, and 0
     * finishes none.
     */
    @JSMethod
    public void popToIndex(int index) {
        for (int i = 0; i < Math.abs(index); i++) {
            AppManager.getAppManager().finishActivity();
        }
    }

    @JSMethod
    public void IMNotice(JSCallback callBack){
    }

    /**
     * Fetches the profile through the app's Volley queue with an empty parameter map. On code 0
     * the returned data gets the caller's type, saved together with it, then five events follow in
     * order: CheckTypeEvent, UpdataIndexEvent, LoginSuccessEvent, RefreshUserInfoEvent with the
     * saved user, and InitMeChatEvent. A non-zero code toasts the message; parse and network
     * errors are ignored.
     */
    private void refreshPersonInfor(String type){
        HashMap<String, String> params = new HashMap<String, String>(10);
        ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest("https://api.estateportal.example/api6.5/index.php/wechatapp/Manage/userInfo",params,
                new Response.Listener<org.json.JSONObject>(){
                    @Override
                    public void onResponse(org.json.JSONObject response){
                        LogUtils.v(response.toString());
                        try{
                            UserInfoResult result = new Gson().fromJson(response.toString(),UserInfoResult.class);
                            if(result.code==0){
                                // The type passed by the caller replaces whatever type the server
                                // returned.
                                result.data.type = type;
                                ZZApplication.getInstance().saveUserInfo(result.data);
                                EventBus.getDefault().post(new CheckTypeEvent(type));
                                EventBus.getDefault().post(new UpdataIndexEvent());
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                EventBus.getDefault().post(new RefreshUserInfoEvent(ZZApplication.getInstance().mUserInfo));
                                EventBus.getDefault().post(new InitMeChatEvent());
                            }else{
                                ToastUtils.showShort(result.message);
                            }
                        }catch (Exception e){
                        }
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error){
                    }
                }));
    }

    /**
     * 分享邀请海报
     */
    @JSMethod
    public void shareInvitePoster(Map<String,String> json){
        // Copies seven string entries from the Weex map into InvitePosterBean, tags shareWhere
        // "poster" and posts CreateInvitePosterEvent with the host activity; missing keys become
        // null.
        InvitePosterBean invitePosterBean = new InvitePosterBean();
        invitePosterBean.amount = json.get("amount");
        invitePosterBean.headimg = json.get("headimg");
        invitePosterBean.qrcode = json.get("qrcode");
        invitePosterBean.qrcodeIntro = json.get("qrcodeIntro");
        invitePosterBean.sign = json.get("sign");
        invitePosterBean.type = json.get("type");
        invitePosterBean.userTitle = json.get("userTitle");
        invitePosterBean.shareWhere="poster";
        CreateInvitePosterEvent event = new CreateInvitePosterEvent();
        event.invitePosterBean = invitePosterBean;
        event.activity = (BaseActivity)mWXSDKInstance.getContext();
        EventBus.getDefault().post(event);
    }

    @JSMethod
    public void wechatAuth(JSCallback callback){
        // The callback's instance and callback ids are persisted in SPUtils under the
        // WXEntryActivity keys, so they outlive this call while WeChat handles the request. The
        // request asks for scope snsapi_userinfo with state "Weixinauth" through
        // ZZApplication.wxApi.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        StatisticsManager.onEvent(activity, "register_weixin_entry");
        SimpleJSCallback jsCallback = (SimpleJSCallback) callback;
        SPUtils.getInstance().put("WXEntryActivityInstanceId",jsCallback.mInstanceId);
        SPUtils.getInstance().put("WXEntryActivityCallbackId",jsCallback.mCallbackId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "Weixinauth";
        ZZApplication.getInstance().wxApi.sendReq(req);
    }

    @JSMethod
    public void facebookAuth(JSCallback callback){
        // The callback is stored in ZZApplication.facebookCallback before login starts, and logOut
        // runs first so the read-permission login that follows begins without the current token.
        ZZApplication.getInstance().facebookCallback =(SimpleJSCallback) callback;
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        StatisticsManager.onEvent(activity, "register_facebook_entry");
        LoginManager.getInstance().logOut();
        List<String> list = Arrays.asList("user_about_me"," public_profile");
        LoginManager.getInstance().logInWithReadPermissions(activity, list);
    }

    @JSMethod
    public void openWebBrowser(Map<String,String> map) {
        // url and title are read from the map and opened in VRWebviewActivity; missing keys pass
        // null.
        BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        String url = map.get("url");
        String title = map.get("title");
        Intent intent = new Intent(activity,VRWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @JSMethod
    public void saveImg(Map<String,String> paramObj,JSCallback callback) {
        // Loads url with Glide as a bitmap and saves it through saveBitmap under the fixed name
        // house_rent.jpg; if loading fails, onResourceReady never runs and the callback is not
        // invoked.
        final BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
        String url = paramObj.get("url");
        Glide.with(activity)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> arg1) {
                        saveBitmap(bitmap, "house_rent.jpg", activity,callback);
                    }
                });
    }

    /**
     * Writes bitmap as a JPEG at quality 90 into the external DCIM folder, or its Camera subfolder
     * on one device brand, replacing any file of the same name, then inserts it into MediaStore.
     * The callback receives saveSuccess, which turns false only when opening or writing the stream
     * throws.
     */
    public static void saveBitmap(Bitmap bitmap, String picName, Context context,JSCallback callback) {
        String path = "";
        // Build.BRAND is compared exactly, so the match is case-sensitive.
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {  // 其他机型
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        boolean saveSuccess = true;
        try {
            FileOutputStream out = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // 保存图片后发送广播通知更新数据库
                MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), picName, null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            saveSuccess = false;
        } catch (IOException e) {
            e.printStackTrace();
            saveSuccess = false;
        }
        // The media-scan broadcast for the path is sent whether or not the write succeeded.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        Map<String,Object> map = new HashMap<>(10);
        map.put("saveSuccess",saveSuccess);
        callback.invoke(map);
    }

    @JSMethod
    public void clearCache(){
        invokeClearCache();
    }

    /**
     * No scheduler is given, so subscribe runs the file deletions synchronously on the calling
     * thread, then onComplete clears the image loaders' caches, blanks main_cache_key and shows
     * the clear_cache toast. An exception from subscribe reaches onError, which ignores it, and
     * the cache clearing and toast are skipped.
     */
    private void invokeClearCache() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Integer> e) {
                File file = new File(mWXSDKInstance.getContext().getCacheDir(), "responses");
                deleteFile(file);
                clearPicassoDiskCache();
                e.onComplete();
            }
        }).subscribe(new Observer<Integer>() {

            private Disposable mDisposable;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onNext(@NonNull Integer integer) {
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                SPUtils.getInstance().put("main_cache_key", "");
                Fresco.getImagePipeline().clearDiskCaches();
                GlideCacheUtil.getInstance().clearImageAllCache(mWXSDKInstance.getContext());
                Picasso mPicasso = Picasso.with(mWXSDKInstance.getContext().getApplicationContext());
                // Picasso's memory cache is reached by reflection on its field named "cache"; if
                // that lookup returns null, clear() throws.
                Cache mCache = (Cache) ParamsReflectUtil.getFieldValue(mPicasso, "cache");
                mCache.clear();
                ToastUtils.showShort(com.braredex.norbeza.R.string.clear_cache);
            }
        });
    }

    private void clearPicassoDiskCache() {
        deleteFileOrDirectory(
                new File(mWXSDKInstance.getContext().getCacheDir(), "picasso-cache").getPath());
    }

    /**
     * Walks filePath recursively and deletes every file; directories are descended into but not
     * themselves deleted, so the folder tree remains. An empty or missing path returns at once,
     * and any exception is printed.
     */
    public static void deleteFileOrDirectory(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return;
            }

            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFileOrDirectory(files[i].getAbsolutePath());
                }
            } else {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一个文件或者一个目录下的所有文件，包括子目录
     */
    private void deleteFile(File file) {
        // Depth-first: children are removed before their directory, because File.delete removes
        // only empty directories. Used on the responses cache folder.
        if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    @JSMethod
    public void commonProblemWeb(String json) {
        // Builds the help page address from objectId and termId and opens FAQWebViewActivity with
        // sharing enabled and webTitle as the title; fast repeat taps are dropped.
        if (AppUtils.isFastClick()) {
            return;
        }
        try {
            BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
            if(!StringUtils.isKong(json)){
                FAQWebBean bean =new Gson().fromJson(json,FAQWebBean.class);
                String url = "https://m.estateportal.example/custom-service"+"?postId="+bean.objectId+"&termId="+bean.termId;
                String webTitle = bean.webTitle;
                Intent intent = new Intent(activity, FAQWebViewActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("isShowShare",true);
                intent.putExtra("webTitle",webTitle);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils.v(e.toString());
        }
    }

    @JSMethod
    public void obtainUserInfo(String json){
        // Keeps the chat profile cache and the saved user in step: the same picture, cust_id and
        // nickname go into LCIMProfileCache and into mUserInfo, which is then saved.
        if(!StringUtils.isKong(json)){
            PersonalInforBean peratonal = new Gson().fromJson(json,PersonalInforBean.class);
            LCChatKitUser user = new LCChatKitUser();
            user.setAvatarUrl(peratonal.getPicture());
            user.setUserId(peratonal.getCust_id());
            user.setName(peratonal.getNickname());
            LCIMProfileCache.getInstance().cacheUser(user);
            UserInfo info = ZZApplication.getInstance().mUserInfo;
            info.profileimgurl = peratonal.getPicture();
            info.id = peratonal.getCust_id();
            info.name = peratonal.getNickname();
            ZZApplication.getInstance().saveUserInfo(info);
        }
    }

    @JSMethod
    public void fr_uploadPhotosWithImageUrl(String json,JSCallback callback){
        // Like uploadPhoto but with weex_-prefixed extra keys and no chooser dialog; the existing
        // photo JSON is passed only when non-empty, and fast repeat taps are dropped.
        LogUtils.v("发布房源上传照片："+json);
        if (AppUtils.isFastClick()) {
            return;
        }
        try {
            BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
            SimpleJSCallback jsCallback = (SimpleJSCallback) callback;
            Intent intent = new Intent(activity,PostListingPhotoActivity.class);
            intent.putExtra("weex_callbackId",jsCallback.getCallbackId());
            intent.putExtra("weex_instanceId",mWXSDKInstance.getInstanceId());
            if(!StringUtils.isKong(json)){
                intent.putExtra("json",json);
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtils.v(e.toString());
        }
    }

    @JSMethod
    public void fr_showViewList(Map<String,String> params) {
        // flag is always 2; viewType is parsed to an int only when present and non-empty, so a
        // non-numeric value throws into the catch and nothing opens. The intent goes through
        // toLoginView.
        LogUtils.v("跳转到推荐找室友："+params.toString());
        if (AppUtils.isFastClick()) {
            return;
        }
        try {
            BaseActivity activity = (BaseActivity)mWXSDKInstance.getContext();
            Intent intent = new Intent(activity,RecommendActivity.class);
            intent.putExtra("flag", 2);
            intent.putExtra("hid", params.get("hid"));
            if(params.containsKey("viewType") && !StringUtils.isKong(params.get("viewType"))){
                intent.putExtra("viewType", Integer.parseInt(params.get("viewType")));
            }
            ZZApplication.getInstance().toLoginView(activity,intent);
        } catch (Exception e) {
            LogUtils.v(e.toString());
        }
    }

    @JSMethod
    public void houseDetailAccessTimeWithHouseInfo(String json){
    }

    @JSMethod
    public void addRefreshConsultOrderNoti(String json) {
    }

    @JSMethod
    public void appNotificationListener(JSCallback jsCallback) {
    }
}
