/*
 * Holds app-wide state and shared helpers that screens reach through the static instance: the
 * logged-in session, device details, server config switches, country data and many fields that
 * screens use to hand values to each other. The session is kept in two forms. LoginData and
 * UserBaseInforBean are persisted as JSON in SPUtils, and Login and UserInfo serve the older
 * account API; the save methods copy each form into the other. Server calls run through Retrofit
 * with RxJava, which writes fields on the main thread, or through the shared Volley queue, and
 * results reach screens as EventBus events. ActivityTracker counts started activities to detect
 * foreground and background switches, and it refetches the server config each time the app comes
 * back to the foreground.
 */
package com.braredex.norbeza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.multidex.MultiDexApplication;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.evnora.activity.ShortVideoMain2Activity;
import com.evnora.data.MediaItem;
import com.evnora.data.UploadBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.braredex.norbeza.activitys.CustomizedMQConversationActivity;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.dialog.PrivacyTipsDialog;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.fragments.HomeFragment;
import com.braredex.norbeza.fragments.VideoWeexFragment;
import com.braredex.norbeza.https.AppStartupRequests;
import com.braredex.norbeza.model.AppViewModel;
import com.braredex.norbeza.model.CheckPhoneBindingResult;
import com.braredex.norbeza.model.ConfigResultV2;
import com.braredex.norbeza.model.CountrysResult;
import com.braredex.norbeza.model.bean.Country;
import com.braredex.norbeza.model.bean.LoginData;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.model.bean.WeexLocationBean;
import com.braredex.norbeza.retrofit.ApiHolder;
import com.braredex.norbeza.retrofit.DefaultResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.ClientSigner;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DeviceUtils;
import com.braredex.norbeza.utils.DeviceUtils2;
import com.braredex.norbeza.utils.LocaleUtils;
import com.braredex.norbeza.utils.OneKeyLoginManager;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.views.MsgView;
import com.braredex.norbeza.views.UploadImageVideo;
import com.braredex.norbeza.views.UploadMediaView;
import com.braredex.norbeza.weexbase.WXPageActivity;

import de.greenrobot.event.EventBus;

import config.EnvironmentConfig;

import app.event.FlagEvent;
import event.LoginIntentEvent;
import com.braredex.norbeza.events.LogoutEvent;
import event.PhoneNotBoundEvent;
import app.event.ToggleEvent;
import event.ValueMissingEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.meiqia.core.callback.OnRegisterDeviceTokenCallback;

import okhttp3.OkHttpClient;

import org.apache.weex.bridge.SimpleJSCallback;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.activitys.EndorsementActivity;
import com.braredex.norbeza.activitys.MeUseDaiJinQuanActivity;
import com.braredex.norbeza.events.UpdateFavoriteEvent;
import com.braredex.norbeza.events.UseDaiJinQuanEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.https.VolleyQueue;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.BuyAndRentXQResult;
import com.braredex.norbeza.model.UserInfoResult;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.model.WodeYueResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.model.bean.FindRoommateAddDataBean;
import com.braredex.norbeza.model.bean.FindRoommateSubmitBean;
import com.braredex.norbeza.model.bean.GroupEntity;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.HouseLable;
import com.braredex.norbeza.model.bean.HouseListFilterBean;
import com.braredex.norbeza.model.bean.Login;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.ViewHeight;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.taobao.weex.WXSDKInstance;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.jalnenor.model.ChatConstants;

import cn.leancloud.chatkit.LCChatKit;


/**
 * Nearly every field is public and is read or written directly by screens, so a field holds
 * whatever the last writer set.
 */
public class ZZApplication extends MultiDexApplication {
    /**
     * Assigned at the start of onCreate, before super.onCreate, so getInstance returns null only
     * before that point.
     */
    public static ZZApplication instance;
    private static volatile long lastActiveTime;
    public static final String VOLLEY_TAG = "volley";
    public static boolean isDebug;
    /**
     * ActivityTracker pushes each created activity and removes it when destroyed, so the stack
     * holds live activities in creation order. It fills only after registerActivityTracker has
     * been called.
     */
    public static Stack<Activity> activityStack = new Stack<Activity>();
    public static final String BRAND_TAG = "homeapp";
    /**
     * The Weex callback that sendSignatureKey answers with the encoded signature key. While it is
     * null, sendSignatureKey sends nothing.
     */
    public SimpleJSCallback signatureCallback;
    public SimpleJSCallback jsCallback;
    public SimpleJSCallback pendingJsCallback;
    public SimpleJSCallback resultJsCallback;
    public SimpleJSCallback eventJsCallback;
    public String pageParam;
    public WeexLocationBean weexLocation;
    public UploadBean uploadBean;
    public Bitmap bitmap;
    public Bitmap previewBitmap;
    public int statusBarHeight;
    private OkHttpClient progressClient;
    public boolean realNameCertifiedSwitch;
    /**
     * ActivityTracker sets it on create and on resume, so it points at the last created or resumed
     * activity. Nothing clears it when that activity is destroyed.
     */
    public Activity currentActivity;
    public String extraInfo;
    /**
     * Becomes true only when onCreate runs in the main process with all consents agreed, which is
     * also the only case where onCreate calls ThirdPartySdkManager.initApp.
     */
    private boolean initialized;
    private AppViewModel appViewModel;
    public LoginData loginData;
    public UserBaseInforBean userInfo;
    public HomeFragment homeFragment;
    public VideoWeexFragment videoWeexFragment;
    public IWXAPI wxApi;
    public Map<String, File> fileMap;
    public int selectedPosition;
    public int currentTab;
    public int pageCount;
    public int lastPosition;
    public String currentPath;
    public String cachedText = "";
    public String androidId = "";
    public String model = "";
    public String brand = "";
    /**
     * Filled by initDeviceInfo from the package's channel marker. It is sent as a chat field and
     * as a header, and isGoogleChannel tests it.
     */
    public String channel = "";
    /**
     * fetchMapConfig writes mapRegion and mapEnabled from the server's map settings. mapEnabled
     * stays true until a response says otherwise.
     */
    public String mapRegion = "";
    public boolean mapEnabled = true;
    /**
     * Starts empty. loadCountries replaces it whole, never merging, from the cache, the bundled
     * asset or the network, and both currency map getters read it.
     */
    public List<Country> countries = new ArrayList<Country>();
    public List<String> textList = new ArrayList<String>();
    public int unreadCount = 0;
    public int messageCount = 0;
    public int noticeCount = 0;
    public int systemCount = 0;
    public int otherCount = 0;
    public List<MsgView> msgViews = new ArrayList<MsgView>();
    /**
     * Set true by the stop that leaves no started activity, and false by the next start that takes
     * the foreground path.
     */
    public boolean isBackground = false;
    public boolean needRefresh = false;
    public boolean hasShownDialog = false;
    public List<UploadImageVideo> uploadImageVideos = new ArrayList<UploadImageVideo>();
    public List<UploadMediaView> uploadMediaViews = new ArrayList<UploadMediaView>();
    public String netConfig = "";
    public boolean actionPending = false;
    /**
     * Only fetchConfig writes this, and only ever to true.
     */
    public boolean bigEventGray = false;
    public Map<String, String> emojiMap = new HashMap<String, String>();
    public int selectedTab = 0;
    public boolean updateShown = false;
    /**
     * fetchConfig and fetchMapConfig write this as the negation of the server's mainland flag and
     * copy it into AppConfig2.isOverseas.
     */
    public boolean isOverseas = false;
    public int areaCode = 86;
    public boolean showAi = false;
    /**
     * Starts true, so createLoginIntent targets MainActivity until checkPhoneConfirmed gets a
     * reply saying the phone is not confirmed.
     */
    public boolean phoneConfirmed = true;
    /**
     * checkInputValue changes this only while a user is logged in.
     */
    public boolean valuePresent = true;
    public boolean shouldRefresh = false;
    // number of started activities, used to detect foreground/background switches
    public int startedActivityCount = 0;
    /**
     * Starts true, so the first counted start after launch takes the foreground path in
     * ActivityTracker, provided all consents are agreed.
     */
    private boolean wasInBackground = true;

    public static synchronized ZZApplication getInstance() {
        return instance;
    }

    /**
     * Passes the caller's map through unchanged, so startCustomerChat writes into it, and it must
     * be a HashMap. onlineSupportURL and flightOpenZiXun copy into a new HashMap first.
     */
    public void startConsultation(final Map<String, String> map, final Activity activity) {
        openConsultation(map, activity, null);
    }

    public void openConsultation(final Map<String, String> map, final Activity activity, final String p2) {
        // The analytics event is logged even when the user is not logged in and only the login
        // page opens.
        AnalyticsUtils.onEventWithLabel(activity, "consultation", "online");
        if(isLoggedIn()) {
            // Registers the push device id with the customer-chat SDK before the chat opens. Both
            // callbacks go on to startCustomerChat, so a failed registration loses only the token,
            // not the chat.
            MQManager.getInstance(activity).registerDeviceToken(PushServiceFactory.getCloudPushService().getDeviceId(), new OnRegisterDeviceTokenCallback() {
                @Override
                public void onFailure(final int code, final String message) {
                    ZZApplication.this.startCustomerChat(map, activity, p2);
                }

                @Override
                public void onSuccess() {
                    ZZApplication.this.startCustomerChat(map, activity, p2);
                }
            });
            return;
        }
        // A logged-out user gets the Weex register-or-login page, and the chat details are
        // dropped.
        WXPageActivity.openPage(activity, "registeOrLogin", new HashMap());
    }

    public void logout(final Activity activity) {
        // Asks the cross-platform side to drop its caches before the local session is cleared.
        ThirdPartySdkManager.getInstance().invokeCallback("clearAllCache", new HashMap<String, Object>());
        this.clearSessionData();
        // The identity type is reset to 1 both in preferences and in the in-memory AppConfig2
        // copy, so the two agree.
        SPUtils.getInstance().put("identityStr", 1);
        AppConfig2.identityType = 1;
        // Posted after the clear, so subscribers that read the session find it empty.
        EventBus.getDefault().post(new LogoutEvent());
        // The pickup build only closes the calling screen. Other builds clear the whole task and
        // open MainActivity with the "postion" extra set to 0.
        if(AppConfig2.isPickupApp) {
            activity.finish();
            return;
        }
        activity.finishAffinity();
        final Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("postion", 0);
        activity.startActivity(intent);
    }

    public void logoutToSplash(final Activity activity) {
        this.clearSessionData();
        SPUtils.getInstance().put("identityStr", 1);
        AppConfig2.identityType = 1;
        EventBus.getDefault().post(new LogoutEvent());
        // The policy-agreed flag is reset before the splash screen starts, so the splash screen
        // starts with consent false.
        ThirdPartySdkManager.setPolicyAgreed(false);
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    /**
     * Persists the session as JSON under "login_info" so getLoginData can restore it after a
     * restart. A null argument stores Gson's text "null", which getLoginData parses back to null.
     */
    public synchronized void setLoginData(LoginData loginData) {
        this.loginData = loginData;
        if(AppConfig2.isPickupApp) {
            LogUtils.v("接送机登录");
        }
        SPUtils.getInstance().put("login_info", new Gson().toJson(loginData));
    }

    public synchronized void setUserInfo(UserBaseInforBean userBaseInforBean) {
        this.userInfo = userBaseInforBean;
        SPUtils.getInstance().put("user_info", new Gson().toJson(userBaseInforBean));
    }

    /**
     * Copies the native cookie store into the WebView CookieManager so web pages share the native
     * session.
     */
    public void syncCookies(Context context) {
        List<HttpCookie> cookies  = new PersistentCookieStore(context).getCookies();
        // With no stored cookies the method returns without touching WebView cookies, so the
        // Authorization and language cookies are not set either.
        if(!ObjectUtils.isEmpty(cookies)) {
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Existing WebView cookies are wiped first, so cookies from an earlier session do not
            // survive the copy.
            cookieManager.removeAllCookie();
            for(final HttpCookie httpCookie : cookies) {
                // Only cookies whose domain contains AppConfig2.cookieDomain are copied. Each is
                // written as a bare name=value pair on one fixed domain, so its path and expiry
                // are not carried over.
                if(httpCookie.getDomain().contains(AppConfig2.cookieDomain)) {
                    cookieManager.setCookie(".rentapp.example", httpCookie.getName() + "=" + httpCookie.getValue());
                }
            }
            // The token cookie is added only when a session exists. The language cookie follows
            // AppConfig2.isChinese.
            if(getInstance().getLoginData() != null) {
                cookieManager.setCookie(".homeapp.example", "Authorization=" + getInstance().getLoginData().norbeza_token);
            }
            if(AppConfig2.isChinese) {
                cookieManager.setCookie(".homeapp.example", "language=zh-cn");
            } else {
                cookieManager.setCookie(".homeapp.example", "language=en-us");
            }
        }
    }

    /**
     * The context is not used. The login UI is opened by the cross-platform side through the
     * "requestLogin" callback with isNative set to true.
     */
    public void requestLogin(final Context context) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("isNative", true);
        ThirdPartySdkManager.getInstance().invokeCallback("requestLogin", hashMap);
    }

    /**
     * Same as requestLogin, with redirectClient added so the cross-platform side knows where to go
     * after login.
     */
    public void requestLoginWithRedirect(final Context context, final String redirectClient) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("isNative", true);
        hashMap.put("redirectClient", redirectClient);
        ThirdPartySdkManager.getInstance().invokeCallback("requestLogin", hashMap);
    }

    /**
     * Builds the visitor details for the customer-chat screen. The fields go into the given map,
     * which must be a HashMap because the builder calls cast it.
     */
    public void startCustomerChat(final Map<String, String> map, final Activity activity, final String s) {
        final UserBaseInforBean userInfo = getUserInfo();
        map.put("name", userInfo.nickname);
        map.put("avatar", userInfo.picture);
        String genderLabel;
        // Gender 0 gives an empty label, 1 gives the man string, and any other value gives the
        // woman string.
        if(userInfo.gender == 0) {
            genderLabel = "";
        } else {
            genderLabel = this.getString((userInfo.gender == 1) ? R.string.man : R.string.woman);
        }
        map.put("gender", genderLabel);
        map.put("cust_id", userInfo.cust_id);
        map.put("APP\u540d\u5b57", "\u79df\u623f\u52a9\u624b");
        map.put("\u7528\u6237\u6765\u6e90\u6e20\u9053", this.channel);
        // The version field is the same literal that initDeviceInfo stores as
        // AppConfig2.appVersionCode.
        map.put("\u7248\u672c", 7023 + "");
        // The city is added only when the current address has a city name.
        if(!CommonUtils.isNullOrEmpty(AppConfig2.myAddress.current_cityName)) {
            map.put("\u57ce\u5e02", AppConfig2.myAddress.current_cityName);
        }
        new Crobd();
        if(TextUtils.isEmpty(s)) {
            if(AppConfig2.isChinese) {
                Crobd.getJ();
            } else {
                Crobd.getK();
            }
        }
        // With a non-empty cust_id the chat is bound to that id, so the same user returns to the
        // same conversation. Without one the chat opens with no customized id.
        final String custId = this.getCustId();
        if(!CommonUtils.isNullOrEmpty(custId)) {
            activity.startActivity(new MQIntentBuilder(activity, CustomizedMQConversationActivity.class).setClientInfo((HashMap)map).setCustomizedId(custId).build());
            return;
        }
        activity.startActivity(new MQIntentBuilder(activity, CustomizedMQConversationActivity.class).setClientInfo((HashMap)map).build());
    }

    /** Queues a Volley request on the app's single request queue (https.VolleyQueue). */
    public <T> void addToRequestQueue(com.android.volley.Request<T> request) {
        com.braredex.norbeza.https.VolleyQueue.add(this, request);
    }

    /** Queues a Volley request under a tag, so cancelRequestQueue(tag) can cancel it; an empty tag means "ZZApplication". */
    public <T> void addToRequestQueue(com.android.volley.Request<T> request, String tag) {
        request.setTag(TextUtils.isEmpty(tag) ? "ZZApplication" : tag);
        addToRequestQueue(request);
    }

    /**
     * Maps each country id to its currency code followed by its sign. For example, currency "USD"
     * and sign "$" give "USD$". A repeated id keeps the last country's value, and an empty country
     * list gives an empty map.
     */
    public HashMap<String, String> getCountryCurrencyMap() {
        final HashMap<String, String> hashMap = new HashMap<String, String>(10);
        for(final Country country : getInstance().countries) {
            hashMap.put(String.valueOf(country.countryid), country.currency + country.sign);
        }
        return hashMap;
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    /**
     * Checks memory first, then preferences, and caches a parsed result in the field so later
     * calls skip parsing. It returns null when nothing is stored or the JSON does not parse; an
     * unparsable value stays stored, so every call tries again.
     */
    public synchronized LoginData getLoginData() {
        if(this.loginData != null) {
            return this.loginData;
        }
        final String json = SPUtils.getInstance().getString("login_info", "");
        if(!CommonUtils.isNullOrEmpty(json)) {
            try {
                final LoginData loginData = new Gson().fromJson(json, LoginData.class);
                this.loginData = loginData;
                return loginData;
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Requests the server config with no parameters and applies only its map and location parts.
     * fetchConfig uses the same endpoint for the other switches.
     */
    public void fetchMapConfig() {
        HashMap<String, String> hashMap = new HashMap<String, String>(10);
        // The anonymous listener only defers to DefaultResponseErrorListener, so errors get the
        // default handling and no field changes.
        RxErrorHandler errorHandler = RxErrorHandler.builder().with(this).responseErrorListener(new DefaultResponseErrorListener() {
            @Override
            public void handleResponseError(final Context context, final Throwable t) {
                super.handleResponseError(context, t);
            }
        }).build();
        new ServiceRegistry();
        // The call runs on an IO thread and onNext on the main thread, so the field writes and the
        // view model update happen on the main thread.
        ServiceRegistry.buserApi.getConfigInfoV2(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<ConfigResultV2>(errorHandler) {
            @Override
            public void onNext(final ConfigResultV2 configResultV2) {
                // Needs error_code 0 and non-null data; any other reply leaves every field as it
                // was.
                if (configResultV2.error_code == 0 && configResultV2.data != null) {
                    if (configResultV2.data.map != null) {
                        // Tab visibility follows the same enable flag that is stored in
                        // mapEnabled.
                        ZZApplication.this.getAppViewModel().updateTabVisibility(configResultV2.data.map.enable);
                        ZZApplication.this.mapRegion = configResultV2.data.map.region;
                        ZZApplication.this.mapEnabled = configResultV2.data.map.enable;
                    }
                    if (configResultV2.data.location != null) {
                        ZZApplication.this.isOverseas = !configResultV2.data.location.is_cn_mainland;
                        AppConfig2.isOverseas = ZZApplication.this.isOverseas;
                        // checkPhoneConfirmed reads isOverseas, so it is called only after the
                        // location reply has set it.
                        ZZApplication.this.checkPhoneConfirmed();
                    }
                }
            }
        });
    }

    /**
     * The assignment inside the condition does the work. While logged in, valuePresent becomes
     * true for a non-empty value and the method returns; for a null or empty value it becomes
     * false and a ValueMissingEvent is posted. While logged out nothing changes.
     */
    public void checkInputValue(final String value) {
        if(this.isLoggedIn()) {
            if(this.valuePresent = !CommonUtils.isNullOrEmpty(value)) {
                return;
            }
            EventBus.getDefault().post(new ValueMissingEvent());
        }
    }

    /**
     * Runs only for a logged-in user whose UI is Chinese or whose location is mainland. Otherwise
     * phoneConfirmed keeps its last value.
     */
    public void checkPhoneConfirmed() {
        if(this.isLoggedIn() && (AppConfig2.isChinese || !this.isOverseas)) {
            final HashMap<String, String> hashMap = new HashMap<String, String>(10);
            final RxErrorHandler errorHandler = RxErrorHandler.builder().with(this).responseErrorListener(new DefaultResponseErrorListener() {
                @Override
                public void handleResponseError(final Context context, final Throwable t) {
                    super.handleResponseError(context, t);
                }
            }).build();
            new ServiceRegistry();
            ServiceRegistry.buserApi.getCustomerPhoneBinding(hashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<CheckPhoneBindingResult>(errorHandler) {
                        @Override
                        public void onNext(final CheckPhoneBindingResult checkPhoneBindingResult) {
                            if (checkPhoneBindingResult.error_code == 0 && checkPhoneBindingResult.data != null) {
                                final ZZApplication application = ZZApplication.this;
                                // Any value other than 1 counts as unconfirmed. For example, 0
                                // sets phoneConfirmed to false and posts PhoneNotBoundEvent, and
                                // createLoginIntent then opens the bind-mobile page.
                                application.phoneConfirmed = (checkPhoneBindingResult.data.is_phone_confirmed == 1);
                                if (!application.phoneConfirmed) {
                                    EventBus.getDefault().post(new PhoneNotBoundEvent());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Clears both session forms in memory and blanks the stored JSON, so getLoginData then returns
     * null and getUserInfo returns an empty bean. Here the original identity is stored as the
     * string "1", while logout stores identityStr as the number 1.
     */
    public synchronized void clearSessionData() {
        this.loginData = null;
        this.userInfo = null;
        this.mLogin = new Login();
        this.mUserInfo = new UserInfo();
        SPUtils.getInstance().put("original_identityStr", "1");
        SPUtils.getInstance().put("user_info", "");
        SPUtils.getInstance().put("login_info", "");
        SPUtils.getInstance().put("unReadMomentMessageTip", "");
    }

    public AppViewModel getAppViewModel() {return this.appViewModel;}

    @Override
    public void attachBaseContext(final Context context) {
        super.attachBaseContext(context);
    }

    /**
     * The dist flag is checked first, so a package flagged as both dist and pickup gets "2";
     * pickup gets "42" and all others "12". Before onCreate sets the build flags, this returns
     * "12".
     */
    public String getClientType() {
        String clientType = "12";
        if(AppConfig2.isDistApp) {
            clientType = "2";
        } else if(AppConfig2.isPickupApp) {
            clientType = "42";
        }
        return clientType;
    }

    /**
     * getUserInfo never returns null, so the empty-string branch is not reached. With no stored
     * profile, this returns the empty bean's cust_id.
     */
    public String getCustId() {
        final UserBaseInforBean userInfo = getInstance().getUserInfo();
        if(userInfo != null) {
            return userInfo.cust_id;
        }
        return "";
    }

    /**
     * An empty string is returned only when the package lookup fails; a key that is not in the
     * metadata gives null.
     */
    public String getMetaData(final String key) {
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            applicationInfo = null;
        }
        if(applicationInfo != null) {
            return applicationInfo.metaData.getString(key);
        }
        return "";
    }

    /**
     * Fetches the server config and applies its feature switches. The request sends is_google_play
     * as "1" for the alternate-store package and "0" otherwise.
     */
    public void fetchConfig() {
        final HashMap<String, String> hashMap = new HashMap<String, String>(10);
        ThirdPartySdkManager.getInstance();
        String isGooglePlay = "0";
        if(ThirdPartySdkManager.isAltPackage(this.getApplicationContext())) {
            isGooglePlay = "1";
        }
        hashMap.put("is_google_play", isGooglePlay);
        final RxErrorHandler errorHandler = RxErrorHandler.builder().with(this).responseErrorListener(new DefaultResponseErrorListener() {
            @Override
            public void handleResponseError(final Context context, final Throwable t) {
                super.handleResponseError(context, t);
            }
        }).build();
        new ServiceRegistry();
        ServiceRegistry.buserApi.getConfigInfoV2(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ConfigResultV2>(errorHandler) {
                    @Override
                    public void onNext(final ConfigResultV2 configResultV2) {
                        // Any nonzero error code or missing data leaves every switch unchanged.
                        if (configResultV2.error_code != 0 || configResultV2.data == null) {
                            return;
                        }
                        // Gray mode is only ever switched on here. A later reply with false
                        // neither clears bigEventGray nor posts an event.
                        if (configResultV2.data.big_event_gray) {
                            ZZApplication.this.bigEventGray = true;
                            final ToggleEvent toggleEvent = new ToggleEvent();
                            toggleEvent.checked = configResultV2.data.big_event_gray;
                            EventBus.getDefault().post(toggleEvent);
                        }
                        // release_live_switch goes straight into the short video screen's static
                        // tab flag, and realNameCertifiedSwitch is overwritten on every successful
                        // reply.
                        ShortVideoMain2Activity.isShowTab0 = configResultV2.data.release_live_switch;
                        ZZApplication.this.realNameCertifiedSwitch = configResultV2.data.real_name_certified_switch;
                        // encode_data carries a further JSON object that ClientSigner decodes.
                        // Only its "aliyun_quick_login" entry is used: it is stored in AppConfig2,
                        // and the one-key login helper is initialized right after.
                        if (!CommonUtils.isNullOrEmpty(configResultV2.data.encode_data)) {
                            try {
                                final ClientSigner clientSigner = new ClientSigner();
                                final String decoded = clientSigner.decode(configResultV2.data.encode_data);
                                if (!CommonUtils.isNullOrEmpty(decoded)) {
                                    final Map map = new Gson().fromJson(decoded, new TypeToken<HashMap<String, Object>>() {

                                    }.getType());
                                    if (map.containsKey("aliyun_quick_login")) {
                                        AppConfig2.aliyunQuickLoginKey = (String) map.get("aliyun_quick_login");
                                        OneKeyLoginManager.getInstance().initAuthHelper(ZZApplication.this.getApplicationContext());
                                    }
                                }
                            } catch (Exception ex) {
                                // A decoding or parsing failure is only logged, so the switches
                                // after this block are still applied.
                                ex.printStackTrace();
                            }
                        }
                        ZZApplication.this.showAi = configResultV2.data.is_show_ai;
                        // Same location handling as fetchMapConfig, but without the follow-up
                        // phone check.
                        if (configResultV2.data.location != null) {
                            ZZApplication.this.isOverseas = !configResultV2.data.location.is_cn_mainland;
                            AppConfig2.isOverseas = ZZApplication.this.isOverseas;
                        }
                    }
                });
    }

    /**
     * Reads device and persisted values into fields and into AppConfig2. setHeadParams and
     * startCustomerChat send androidId and channel, which stay empty strings until this has run.
     */
    public void initDeviceInfo() {
        // Builds the progress-tracking client here. getProgressClient builds it lazily if this
        // method has not run.
        this.progressClient = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        // Stored coordinates are strings, "0.0" when absent. latLng joins them as "lat,lng", so
        // with nothing stored it is "0.0,0.0".
        AppConfig2.latitude = Double.parseDouble(SPUtils.getInstance().getString("LATITUDE", "0.0"));
        AppConfig2.longitude = Double.parseDouble(SPUtils.getInstance().getString("LONGITUDE", "0.0"));
        AppConfig2.latLng = AppConfig2.latitude + "," + AppConfig2.longitude;
        AppConfig2.appVersionName = "7.79.0";
        AppConfig2.appVersionCode = 7023;
        Log.e("rentapp", "appVersionName:" + AppConfig2.appVersionName);
        this.androidId = DeviceUtils2.getAndroidId(this);
        this.channel = ChannelReaderUtil.getChannel(this);
        this.model = DeviceUtils2.getModel();
        this.brand = DeviceUtils2.getBrand();
        this.statusBarHeight = BarUtils.getStatusBarHeight();
        // The emoji map is replaced whole from the JSON under "emljiMap", and it stays the initial
        // empty map when nothing is stored.
        final String json = SPUtils.getInstance().getString("emljiMap", "");
        if(!CommonUtils.isNullOrEmpty(json)) {
            this.emojiMap = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {

            }.getType());
        }
    }

    /**
     * Fills countries synchronously from the disk cache or, when the cache is empty, from the
     * bundled country_info.json. It then asks the server and replaces both the list and the cache
     * on success.
     */
    public void loadCountries() {
        final String json = CacheDiskUtils.getInstance().getString("COUNTRYS_JSON");
        if(CommonUtils.isNullOrEmpty(json)) {
            this.countries = new Gson().fromJson(CommonUtils.readAssetText("country_info.json", this), CountrysResult.class).data;
        } else {
            final CountrysResult countrysResult = new Gson().fromJson(json, CountrysResult.class);
            // A cached reply whose code is not 0 leaves countries as it was, which on first load
            // is the empty list.
            if(countrysResult.code == 0) {
                this.countries = countrysResult.data;
            }
        }
        final HashMap<String, String> hashMap = new HashMap<String, String>(10);
        ApiHolder.getApiService().getCountries(hashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<CountrysResult>(RxErrorHandler.builder().with(this).responseErrorListener(new DefaultResponseErrorListener()).build()) {
                    @Override
                    public void onNext(final CountrysResult countrysResult) {
                        // Only code 0 replies are written to the cache.
                        if (countrysResult.code == 0) {
                            CacheDiskUtils.getInstance().put("COUNTRYS_JSON", new Gson().toJson(countrysResult));
                            ZZApplication.this.countries = countrysResult.data;
                        }
                    }
                });
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public  void onCreate() {
        // Assigned first, so the view model factory and the later setup steps can already reach
        // getInstance.
        instance = this;
        this.appViewModel = new ViewModelProvider.AndroidViewModelFactory(this).create(AppViewModel.class);
        EnvironmentConfig.logToast(this, "release  包 直接走线上");
        // The net config is fixed to "release" and saved through AppConfig2 before super.onCreate
        // runs.
        this.netConfig = "release";
        DeviceUtils2.refreshSessionId();
        EnvironmentConfig.logToast(this, "程序初始化 saveNetConfig 最终的配置是 " + this.netConfig);
        AppConfig2.saveNetConfig(this.netConfig);
        super.onCreate();
        // Rebuilds mLogin and mUserInfo from the stored session. It runs before the build flags
        // are read, and it does not use them.
        this.restoreLegacySession();
        AppConfig2.isDistApp = ThirdPartySdkManager.isDistPackage(this);
        AppConfig2.isPickupApp = ThirdPartySdkManager.isPickupPackage(this);
        OpenInstall.q(this);
        AppConfig2.showAllLanguages = SPUtils.getInstance().getBoolean("show_all_languages", false);
        LocaleUtils.initLocale(this);
        // SDK setup runs only in the main process and only after all consents. Otherwise
        // initialized stays false and initApp is not called from here.
        if(DeviceUtils.isMainProcess(this) && ThirdPartySdkManager.isAllAgreed()) {
            this.initialized = true;
            ThirdPartySdkManager.getInstance().initApp(this);
        }
    }

    /**
     * Returns the client built by initDeviceInfo, or builds one on first use when that has not
     * run.
     */
    public OkHttpClient getProgressClient() {
        if(this.progressClient == null) {
            this.progressClient = ProgressManager.getInstance().with(new OkHttpClient.Builder()).build();
        }
        return this.progressClient;
    }

    /**
     * Returns the app signature encoded by ClientSigner, or null when reading or encoding it
     * throws.
     */
    public String getSignatureKey() {
        try {
            final ClientSigner clientSigner = new ClientSigner();
            return clientSigner.encode(ClientSigner.getSignature(this));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // hands the signature key to the pending weex callback
    public void sendSignatureKey() {
        try {
            final String key = new ClientSigner().encode(ClientSigner.getSignature(this));
            final JSONObject object = new JSONObject();
            object.put("signature_key", key);
            // The callback is read into a local once, so the null check and the invoke use the
            // same object. Nothing is sent when no Weex page is waiting.
            final SimpleJSCallback callback = this.signatureCallback;
            if(callback != null) {
                callback.invoke(object);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Never returns null: it falls back to a new empty bean when nothing is stored or the JSON
     * does not parse. Only a parsed bean is cached, so each fallback bean is new, and edits to it
     * are lost unless it is passed to setUserInfo.
     */
    public synchronized UserBaseInforBean getUserInfo() {
        if(this.userInfo != null) {
            return this.userInfo;
        }
        final String json = SPUtils.getInstance().getString("user_info", "");
        if(!CommonUtils.isNullOrEmpty(json)) {
            try {
                final UserBaseInforBean userInfo = new Gson().fromJson(json, UserBaseInforBean.class);
                this.userInfo = userInfo;
                return userInfo;
            } catch (Exception ex) {
                ex.printStackTrace();
                return new UserBaseInforBean();
            }
        }
        return new UserBaseInforBean();
    }

    /**
     * getUserInfo never returns null, so login state rests on the tokens alone. The pickup app
     * needs only norbeza_token; every other build needs both access_token and norbeza_token to be
     * non-empty.
     */
    public boolean isLoggedIn() {
        boolean loggedIn = false;
        if(AppConfig2.isPickupApp) {
            if(this.getUserInfo() == null || this.getLoginData() == null || CommonUtils.isNullOrEmpty(this.getLoginData().norbeza_token)) {
                return loggedIn;
            }
            else {
                loggedIn = true;
                return loggedIn;
            }
        }
        else {
            if(this.getUserInfo() == null || this.getLoginData() == null || CommonUtils.isNullOrEmpty(this.getLoginData().access_token) || CommonUtils.isNullOrEmpty(this.getLoginData().norbeza_token)) {
                return loggedIn;
            }
            else {
                loggedIn = true;
                return loggedIn;
            }
        }
    }

    @NonNull
    public Intent createLoginIntent() {
        EventBus.getDefault().post(new LoginIntentEvent());
        final Intent intent = new Intent();
        // With an unconfirmed phone the intent opens the Weex bind-mobile page with codeType
        // "bindMobile" in the "message" extra; otherwise it opens MainActivity. It is built on the
        // application context, so a caller starting it from a non-activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        if(!this.phoneConfirmed) {
            intent.setData(Uri.parse("http:/dist/js/inputConnectMobile.js"));
            final HashMap hashMap = new HashMap();
            hashMap.put("codeType", "bindMobile");
            intent.putExtra("message", hashMap);
            intent.setClass(instance, WXPageActivity.class);
            return intent;
        }
        intent.setClass(instance, MainActivity.class);
        return intent;
    }

    // ---- members read by the app's screens under their own names ----

    /** The session as the older account API has it (Login / UserInfo); saveLogin / saveUserInfo store it as loginData / userInfo. */
    public Login mLogin = new Login();
    public UserInfo mUserInfo = new UserInfo();
    /** Find-roommate drafts being filled in across the publish screens. */
    public FindRoommateSubmitBean rmBean = new FindRoommateSubmitBean();
    public FindRoommateAddDataBean rmAddBean = new FindRoommateAddDataBean();
    /** House-list filter choices: single-choice groups and multi-choice groups, keyed by group position. */
    public HashMap<Integer, HouseListFilterBean> singlemap = new HashMap<Integer, HouseListFilterBean>();
    public HashMap<Integer, List<HouseListFilterBean>> moremap = new HashMap<Integer, List<HouseListFilterBean>>();
    public Map<String, String> find_params = new HashMap<String, String>();
    public List<City> hisCitys = new ArrayList<City>();
    public List<School> hisSchools = new ArrayList<School>();
    public List<Object> mHistoryData = new ArrayList<Object>();
    public List<String> joinedGroupId = new ArrayList<String>();
    public HashMap<Integer, List<GuangGao>> adResultHashMap = new HashMap<Integer, List<GuangGao>>();
    public BuyAndRentXQResult mResult;
    public WodeYueResult wodeYueResult;
    public WXSDKInstance wxsdkInstance;
    // left empty: the token comes from the map configuration, no key is built in
    public String mapbox_access_token = "";
    public String country_id = "";
    public String countryCallingCode = "";
    public Bitmap avatarBitmap;
    public Bitmap qrBitmap;
    public SimpleJSCallback payCallback;
    public SimpleJSCallback facebookCallback;
    public SimpleJSCallback mqCallback;
    public SimpleJSCallback latLngCallback;
    public SimpleJSCallback cityCallback;
    public SimpleJSCallback locationCallback;
    public int activityCount;
    public int orderCount;
    public int notificationCount;
    public int order_unread;
    public int goodRoom_unread;
    public int notification_unread;
    public boolean apkDownloading;
    public boolean isShowAd;
    public boolean loginInProgress;
    public boolean pendingConfig;
    public boolean flutterStarted;
    public boolean pendingLogin;
    public boolean transparentActivityShowing;

    /**
     * Views waiting for media picked in the album, camera and edit screens. Each registers here;
     * a view's tag (an Integer) tells the picker which one asked.
     */
    public interface TagSelectListener { Object getTag(); void onSelected(List<MediaItem> list); }
    public interface SelectListener { void onSelectedAll(List<MediaItem> list); }
    public interface ShootPicListener { Object getTag(); void onPicsEdited(List<MediaItem> list); }
    public interface EditListPicListener { void onListPicsEdited(List<MediaItem> list); }
    public interface MediaSelectCallback { Object getTag(); void onMediaSelected(List<MediaItem> list); }
    public interface VideoSelectCallback { void onVideoSelected(List<MediaItem> list); }
    public interface MediaSelectView { Object getTag(); void addMediaItems(List<MediaItem> items); }
    /**
     * Nothing in this class adds to, removes from or calls these lists; the screens that use them
     * do all three.
     */
    public List<TagSelectListener> tagListeners = new ArrayList<TagSelectListener>();
    public List<SelectListener> selectListeners = new ArrayList<SelectListener>();
    public List<ShootPicListener> shootPicListeners = new ArrayList<ShootPicListener>();
    public List<EditListPicListener> editListPicListeners = new ArrayList<EditListPicListener>();
    public List<MediaSelectCallback> mediaSelectCallbacks = new ArrayList<MediaSelectCallback>();
    public List<VideoSelectCallback> videoSelectCallbacks = new ArrayList<VideoSelectCallback>();
    public List<MediaSelectView> mediaSelectViews = new ArrayList<MediaSelectView>();

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** Opens the IM client of the logged-in user (LeanCloud chat). */
    public void initChatManager(final String userId) {
        // The client id is stored before the chat kit opens, so code reading ChatConstants sees
        // the same user. No callback is passed, so the result of open is not observed here.
        ChatConstants.clientId = userId;
        LCChatKit.getInstance().open(userId, null);
    }

    public boolean isZh() {
        return MyConstants.isZh;
    }

    /**
     * Never null, because saveLogin and clearSessionData replace a null with a new Login.
     */
    public synchronized Login getLogin() {
        return this.mLogin;
    }

    /**
     * The older API's tokens go into the one session (setLoginData): its access_token is the
     * norbeza_token, its dis_token the access_token.
     */
    public synchronized void saveLogin(Login login) {
        // A null login keeps mLogin non-null as a new Login but stores a null session, so
        // isLoggedIn becomes false.
        this.mLogin = login != null ? login : new Login();
        final LoginData loginData = new LoginData();
        loginData.norbeza_token = this.mLogin.access_token;
        loginData.access_token = this.mLogin.dis_token;
        // The session's cust_id is taken from the IM user id of the older login.
        loginData.cust_id = this.mLogin.im.userId;
        this.setLoginData(login == null ? null : loginData);
    }

    /** Rebuilds the older API's session (mLogin / mUserInfo) from the stored session. */
    private void restoreLegacySession() {
        // Reverses saveLogin's mapping (norbeza_token to access_token, access_token to dis_token,
        // cust_id to im.userId), so a save followed by a restore gives back the same values.
        final LoginData loginData = this.getLoginData();
        if(loginData != null) {
            this.mLogin.access_token = loginData.norbeza_token;
            this.mLogin.dis_token = loginData.access_token;
            this.mLogin.im.userId = loginData.cust_id;
        }
        // The profile is copied whether or not one is stored. With nothing stored, the fields come
        // from an empty bean.
        final UserBaseInforBean userInfo = this.getUserInfo();
        this.mUserInfo.id = userInfo.cust_id;
        this.mUserInfo.username = userInfo.nickname;
        // Both phone fields get the mobile number, while saveUserInfo reads back only phonenumber.
        this.mUserInfo.phonenumber = this.mUserInfo.phone = userInfo.mobile;
        this.mUserInfo.email = userInfo.email;
        this.mUserInfo.profileimgurl = userInfo.picture;
    }

    /** The older API's profile also goes into the one session's profile (setUserInfo). */
    public synchronized void saveUserInfo(UserInfo info) {
        // Writes into the current profile bean, so fields this mapping does not cover, such as
        // gender, keep their stored values; the result is then persisted. With a null argument,
        // the mapped fields are copied from a new UserInfo.
        this.mUserInfo = info != null ? info : new UserInfo();
        final UserBaseInforBean userInfo = this.getUserInfo();
        userInfo.cust_id = this.mUserInfo.id;
        userInfo.nickname = this.mUserInfo.username;
        userInfo.mobile = this.mUserInfo.phonenumber;
        userInfo.email = this.mUserInfo.email;
        userInfo.picture = this.mUserInfo.profileimgurl;
        this.setUserInfo(userInfo);
    }

    /** Clears both sessions (see clearSessionData). */
    public synchronized void clearUserLoginInfo() {
        // After clearSessionData, saveLogin(null) stores a null session and saveUserInfo(null)
        // writes a profile built from an empty UserInfo. "user_info" therefore ends up holding
        // that profile's JSON, not an empty string.
        this.clearSessionData();
        this.saveLogin(null);
        this.saveUserInfo(null);
    }

    /** Ends the session and opens the login flow again. */
    public void reLogin(final Activity activity) {
        // The session is cleared before LogoutEvent is posted, so subscribers see no session when
        // the login flow opens.
        this.clearUserLoginInfo();
        EventBus.getDefault().post(new LogoutEvent());
        this.toLoginView(activity);
    }

    /** Opens the login flow (see requestLogin). */
    public void toLoginView(final Context context) {
        this.requestLogin(context);
    }

    /** Opens the target screen for a logged-in user, otherwise the login flow. */
    public void toLoginView(final Context context, final Intent intent) {
        if(this.isLoggedIn()) {
            context.startActivity(intent);
            return;
        }
        this.requestLogin(context);
    }

    /** Reloads the profile (Manage/userInfo) into the session and tells the screens showing it. */
    public void refreshUserInfo() {
        // Does nothing while logged out.
        if(!this.isLoggedIn()) {
            return;
        }
        this.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Manage/userInfo", new HashMap<String, String>(), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(final org.json.JSONObject response) {
                try {
                    final UserInfoResult result = new Gson().fromJson(response.toString(), UserInfoResult.class);
                    // Only a code 0 reply replaces the profile. The event carries mUserInfo as
                    // saveUserInfo left it: result.data, or a new UserInfo when data is null.
                    if (result.code == 0) {
                        ZZApplication.this.saveUserInfo(result.data);
                        EventBus.getDefault().post(new RefreshUserInfoEvent(ZZApplication.this.mUserInfo));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                LogUtils.e(error);
            }
        }));
    }

    /**
     * cancelRequestQueue cancels by tag, so it reaches only requests added through the
     * two-argument addToRequestQueue. Every one-argument call in this class leaves its request
     * untagged.
     */
    public RequestQueue getRequestQueue() {
        return VolleyQueue.get(this);
    }

    /** Cancels the Volley requests tagged with the given screen name. */
    public void cancelRequestQueue(final String tag) {
        this.getRequestQueue().cancelAll(tag);
    }

    public void setCookies(final Context context) {
        this.syncCookies(context);
    }

    public void onlineSupportURL(final Map<String, String> map, final Activity activity) {
        // Copied into a new HashMap, so the caller's map is not changed by startCustomerChat and
        // the HashMap cast there holds.
        this.startConsultation(new HashMap<String, String>(map), activity);
    }

    public void onlineSupportURL(final Map<String, String> map, final Activity activity, final boolean b) {
        // The boolean is ignored; this behaves like the two-argument form.
        this.startConsultation(new HashMap<String, String>(map), activity);
    }

    /** The consult button of a flight/pickup order opens the online chat with the order's details. */
    public void flightOpenZiXun(final Activity activity, final Map<String, String> map, final View view) {
        // The view is not used; only the order details in the map reach the chat.
        this.startConsultation(new HashMap<String, String>(map), activity);
    }

    public void showPhoneDialog(final Activity activity) {
        // Uses the support number from resources.
        this.showPhoneDialog(activity, this.getString(R.string.phone_number));
    }

    /** Asks before handing the number to the dialer. */
    public void showPhoneDialog(final Activity activity, final String phone) {
        new AlertDialog.Builder(activity).setMessage(phone)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed
                        // and the user places the call.
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }).show();
    }

    /** Opens the page in the app's web page screen (EndorsementActivity shows any "url"). */
    public void showWebView(final Activity activity, final String url) {
        final Intent intent = new Intent(activity, EndorsementActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    public void openUrlByBrowser(final Activity activity, final String url) {
        // Nothing checks for a handler here, so a URL that no app opens makes startActivity throw
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void jumpEndorsement(final BaseActivity activity) {
        // getCustId can return null, which the concatenation turns into the text "null" in the
        // query.
        this.showWebView(activity, "http://pc1.rental.example/daiyan?from=app&cust_id=" + this.getCustId());
    }

    public void guanggao(final Context context, final GuangGao guangGao) {
        JumpDetatilUtil.guanggao(context, guangGao);
    }

    public Intent goMainOrMain2() {
        // Always MainActivity at tab 0, whatever the build.
        final Intent intent = new Intent(instance, MainActivity.class);
        intent.putExtra("postion", 0);
        return intent;
    }

    /** Opens a map app with directions to "lat,lng". */
    public void googleNavigation(final Activity activity, final String latlng) {
        // Tries the navigation URI first. When no app resolves it, the geo URI with the same point
        // as query is used instead; for example, "1.5,2.5" gives "geo:1.5,2.5?q=1.5,2.5". A
        // failure to start is logged, not thrown.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + latlng));
        if(intent.resolveActivity(activity.getPackageManager()) == null) {
            intent.setData(Uri.parse("geo:" + latlng + "?q=" + latlng));
        }
        try {
            activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Last known position from any enabled provider, or null. */
    public Location getLocation() {
        final LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked, and among their last fixes the newest by getTime
            // wins. Without location permission, the SecurityException ends the loop and the best
            // fix found so far, possibly null, is returned.
            for(final String provider : manager.getProviders(true)) {
                final Location l = manager.getLastKnownLocation(provider);
                if(l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
        return best;
    }

    /** Asks the current screen for the camera permission the photo option needs. */
    public void applyPermission() {
        if(this.currentActivity != null) {
            // Uses request code 1, so the answer arrives in that activity's
            // onRequestPermissionsResult. Does nothing when there is no current activity.
            ActivityCompat.requestPermissions(this.currentActivity, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    public void closeInput(final Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public void setUnLine(final TextView textView) {
        // setFlags replaces the whole flag set, which drops anti-aliasing, so anti-aliasing is
        // switched back on right after.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    public void setAutoLinkText(final AutoLinkTextView textView, final Activity activity, final String text) {
        // The activity is not used. Linkify marks web addresses, phone numbers and email addresses
        // in the text.
        textView.setText(text);
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
    }

    public static void setListViewdHeightBaseOnChildren(final ListView listView) {
        ViewHeight.setListViewdHeightBaseOnChildren(listView);
    }

    public static void setGridViewHeightBasedOnChildren(final GridView gridView) {
        ViewHeight.setGridViewHeightBasedOnChildren(gridView);
    }

    /** Country id -> currency sign. */
    public HashMap<String, String> getCurrencySignMap() {
        final HashMap<String, String> hashMap = new HashMap<String, String>(10);
        // Unlike getCountryCurrencyMap, the value is the sign alone, with no currency code in
        // front.
        for(final Country country : this.countries) {
            hashMap.put(String.valueOf(country.countryid), country.sign);
        }
        return hashMap;
    }

    /** PP: passport; other document codes are shown as they are. */
    public String getCardTypeString(final String cardTypeNo) {
        // The match is case-sensitive, so "pp" is returned unchanged, and null comes back as null.
        return "PP".equals(cardTypeNo) ? this.getString(R.string.passport) : cardTypeNo;
    }

    public boolean isGoogleChannel() {
        // A case-insensitive substring test, so "Google_Play" matches; a null channel gives false.
        return this.channel != null && this.channel.toLowerCase().contains("google");
    }

    /** Adds the client headers the Volley forms send (token, device, version, channel). */
    public void setHeadParams(final Map<String, String> params) {
        // Authorization is added only when the token is non-empty. The other headers are always
        // added, with androidId and channel empty until initDeviceInfo has run.
        if(this.getLoginData() != null && !CommonUtils.isNullOrEmpty(this.getLoginData().norbeza_token)) {
            params.put("Authorization", this.getLoginData().norbeza_token);
        }
        params.put("X-Norbeza-Device-ID", this.androidId);
        params.put("version", AppConfig2.appVersionName);
        params.put("version_code", String.valueOf(AppConfig2.appVersionCode));
        params.put("mAndroidChannal", this.channel);
    }

    /** Records a payment result in the statistics. */
    public void TongJiPay(final Activity activity, final String buyType, final String payType, final String result) {
        // The event name joins the buy and pay types. For example, "house" and "wx" give
        // "pay_house_wx", with the result as its label.
        AnalyticsUtils.onEventWithLabel(activity, "pay_" + buyType + "_" + payType, result);
    }

    /** Counts a consult on a listing: 1 phone, 2 online. */
    public void requestCountConsult(final String id, final int type) {
        // Any type other than 1 counts as online.
        AnalyticsUtils.onEventWithLabel(this, type == 1 ? "consult_phone" : "consult_online", id);
    }

    /** Likes a diary (1), a roommate post (3) or another post (2). */
    public void thumbsUp(final String id, final String type) {
        final Map<String, String> params = new HashMap<String, String>(10);
        params.put("id", id);
        params.put("type", type);
        this.postSilently(MyConstants.BASE_URL + "/wechatapp/thumbup/add", params);
    }

    public void thumbsUpDiaryComment(final String diaryId, final String commentId) {
        final Map<String, String> params = new HashMap<String, String>(10);
        params.put("diary_id", diaryId);
        params.put("comment_id", commentId);
        this.postSilently(MyConstants.BASE_URL + "/wechatapp/diary/thumbupComment", params);
    }

    public void thumbsUpFindRoommateComment(final String roommateId, final String commentId) {
        final Map<String, String> params = new HashMap<String, String>(10);
        params.put("cust_roommate_id", roommateId);
        params.put("comment_id", commentId);
        this.postSilently(MyConstants.BASE_URL + "/wechatapp/customerRoommate/thumbupComment", params);
    }

    /**
     * Fire-and-forget: the reply and any error are only logged, so callers get no result and no
     * screen is updated.
     */
    private void postSilently(final String url, final Map<String, String> params) {
        this.addToRequestQueue(new MyJsonObjectRequest(url, params, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(final org.json.JSONObject response) {
                LogUtils.v(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                LogUtils.e(error);
            }
        }));
    }

    /** Adds or removes the house from the favourites and flips the heart on success. */
    public void setFavouriteHouse(final String hid, final ImageView heart) {
        final Map<String, String> param = new HashMap<String, String>(10);
        param.put("hid", hid);
        // Sent untagged, so cancelRequestQueue cannot cancel it.
        this.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/v6.5/index.php/wechatapp/Favourite/setFavouriteHouse", param, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(final org.json.JSONObject response) {
                try {
                    final BaseData result = new Gson().fromJson(response.toString(), BaseData.class);
                    if (result.code == 0) {
                        if (heart != null) {
                            // The heart flips only on code 0, and the toast follows its new state,
                            // with selected meaning favourited. The update event is posted even
                            // when no heart view is given; other codes show the server's message.
                            heart.setSelected(!heart.isSelected());
                            ToastUtils.showShort(heart.isSelected() ? R.string.successfully_favorited : R.string.unfavorite);
                        }
                        EventBus.getDefault().post(new UpdateFavoriteEvent());
                    } else {
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                LogUtils.e(error);
            }
        }));
    }

    /** Reloads the wallet balance into wodeYueResult. */
    public void requestQianBaoInfo() {
        this.addToRequestQueue(new MyJsonObjectRequest("https://api.travelpay.example/api3.7/index.php/wechatapp/Wallet/myBalance", new HashMap<String, String>(), new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(final org.json.JSONObject response) {
                try {
                    // The reply is stored whatever its code, so a failure reply also replaces the
                    // previous balance.
                    ZZApplication.this.wodeYueResult = new Gson().fromJson(response.toString(), WodeYueResult.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                LogUtils.e(error);
            }
        }));
    }

    public void loadCoupon(final BaseActivity activity, final String couponTypes, final String price) {
        // Passes usable as true.
        this.loadCoupon(activity, couponTypes, price, true);
    }

    /**
     * Loads the user's coupons for this kind of order and price and hands them to the booking
     * screen as a UseDaiJinQuanEvent with nothing chosen yet.
     */
    public void loadCoupon(final BaseActivity activity, final String couponTypes, final String price, final boolean usable) {
        // Does nothing while logged out, so no event reaches the booking screen.
        if(!this.isLoggedIn()) {
            return;
        }
        final Map<String, String> params = new HashMap<String, String>(10);
        params.put("coupontype", couponTypes);
        params.put("price", price);
        this.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php/wechatapp/Coupon/myCoupon", params, new Response.Listener<org.json.JSONObject>() {
            @Override
            public void onResponse(final org.json.JSONObject response) {
                try {
                    final DaiJinQuan result = new Gson().fromJson(response.toString(), DaiJinQuan.class);
                    if (result.code == 0) {
                        result.usable = usable;
                        // A select position of -1 means no coupon is chosen yet; usable is copied
                        // from the caller.
                        result.selectPosition = -1;
                        final UseDaiJinQuanEvent event = new UseDaiJinQuanEvent();
                        event.mResult = result;
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                LogUtils.e(error);
            }
        }));
    }

    /**
     * Shows the coupon in use (or how many can be used) in the coupon row; tapping the row opens
     * the coupon list, which answers with a UseDaiJinQuanEvent.
     */
    public void showCoupon(final DaiJinQuan daiJinQuan, final RelativeLayout layout, final BaseActivity activity, final DaiJinQuan.DataEntity using, final String couponTypes) {
        // A missing or empty result hides the row and sets no click listener.
        if(daiJinQuan == null || daiJinQuan.data == null || daiJinQuan.data.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        final TextView textView = this.findLastTextView(layout);
        if(textView != null) {
            // A chosen coupon with an id shows its title, or its name when the title is empty.
            // Otherwise the row shows the number of coupons, for example "3".
            if(using != null && !CommonUtils.isNullOrEmpty(using.couponid)) {
                textView.setText(CommonUtils.isNullOrEmpty(using.title) ? using.name : using.title);
            } else {
                textView.setText(String.valueOf(daiJinQuan.data.size()));
            }
        }
        // Each call replaces the row's listener. The list screen gets the whole result and the
        // coupon types.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(activity, MeUseDaiJinQuanActivity.class);
                intent.putExtra("object", daiJinQuan);
                intent.putExtra("type", couponTypes);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Searches depth-first from the last child backward and skips Buttons, since Button extends
     * TextView. For a row of icon, label and value it returns the value; with no match it returns
     * null.
     */
    private TextView findLastTextView(final ViewGroup group) {
        for(int i = group.getChildCount() - 1; i >= 0; i--) {
            final View child = group.getChildAt(i);
            if(child instanceof TextView && !(child instanceof Button)) {
                return (TextView) child;
            }
            if(child instanceof ViewGroup) {
                final TextView found = this.findLastTextView((ViewGroup) child);
                if(found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** House labels as coloured tags (as ShareHouseView draws them); none hides the layout. */
    public void setLabel(final TagFlowLayout layout, final List<HouseLable> labels, final LayoutInflater inflater) {
        // A null or empty label list hides the layout and sets no adapter.
        if(labels == null || labels.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        layout.setAdapter(new TagAdapter<HouseLable>(labels) {
            @Override
            public View getView(final FlowLayout parent, final int position, final HouseLable lable) {
                final View rooView = inflater.inflate(R.layout.house_tag_view_container, null);
                final TextView textView = rooView.findViewById(R.id.tvTag);
                // The localized name is preferred, and tagname is the fallback when name_lang is
                // empty.
                textView.setText(CommonUtils.isNullOrEmpty(lable.name_lang) ? lable.tagname : lable.name_lang);
                // The colour is optional. A string that Color.parseColor rejects throws
                // IllegalArgumentException, which is caught, so that tag keeps its layout
                // background. The corner radius of 8 is in pixels.
                if(!CommonUtils.isNullOrEmpty(lable.color)) {
                    try {
                        final GradientDrawable drawable = new GradientDrawable();
                        drawable.setCornerRadius(8);
                        drawable.setColor(Color.parseColor(lable.color));
                        rooView.findViewById(R.id.linear).setBackground(drawable);
                    } catch (IllegalArgumentException ex) {
                        ex.printStackTrace();
                    }
                }
                return rooView;
            }
        });
    }

    public void setGroupLabel(final TagFlowLayout layout, final List<HouseLable> labels, final LayoutInflater inflater, final GroupEntity group) {
        // The group is not used; group labels are drawn exactly like house labels.
        this.setLabel(layout, labels, inflater);
    }

    public void onRedirect(final Activity activity, final String s) {
    }

    /**
     * Call this once. A second call registers a second tracker, which would double every start
     * and stop count.
     */
    public void registerActivityTracker() {
        this.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * Keeps activityStack, currentActivity and the started-activity count up to date, and runs the
     * foreground and background work when the count crosses zero.
     */
    public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity,  Bundle savedInstanceState){
            ZZApplication.activityStack.add(activity);
            ZZApplication.this.currentActivity = activity;
        }

        @Override
        public void onActivityDestroyed(Activity activity){
            // Removes the activity from the stack, but leaves currentActivity pointing at it if it
            // was the last one set.
            ZZApplication.activityStack.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity){
            // PrivacyTipsDialog activities are not counted, so showing or closing the privacy
            // prompt never looks like entering or leaving the app.
            if(!(activity instanceof PrivacyTipsDialog)) {
                ++ZZApplication.this.startedActivityCount;
            }
            Log.e("Lifecycle", "onActivityStarted: " + activity.getClass().getSimpleName() +"-" + ZZApplication.this.startedActivityCount);
            // The foreground work runs once per return, because wasInBackground is cleared here
            // and set again only when the count falls to 0. Without all consents it stays true, so
            // the first start after consent takes this path.
            if(ZZApplication.this.startedActivityCount > 0 && ZZApplication.this.wasInBackground && ThirdPartySdkManager.isAllAgreed()) {
                ZZApplication.this.wasInBackground = false;
                AnalyticsUtils.onEvent(activity, "UH_01194");
                AnalyticsUtils.uploadCachedStatistics(ZZApplication.this.getApplicationContext());
                ZZApplication.this.isBackground = false;
                // The server config and country codes are refreshed on every return to the
                // foreground.
                ZZApplication.this.fetchConfig();
                AppStartupRequests.loadCountryCode();
                FlagEvent runningFlag = new FlagEvent();
                // FlagEvent carries enabled false on entering the foreground and true on entering
                // the background.
                runningFlag.enabled = false;
                EventBus.getDefault().post(runningFlag);
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("isFront", true);
                ThirdPartySdkManager.getInstance().invokeCallback("backgroudEvent", params);
                // new Handler() uses the main looper because lifecycle callbacks run on the main
                // thread. The Flutter side is told 500 ms after the native callback, with the same
                // isFront value.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> dict = new HashMap<String, Object>();
                        Map data = new HashMap<Object, Object>();
                        data.put("isFront", true);
                        dict.put("type", "backgroudEvent");
                        dict.put("data", data);
                        FlutterBridge.getInstance().notifyDataListeners(dict);
                    }
                }, 500L);
            }
        }

        @Override
        public void onActivityResumed(Activity activity){
            // Updated on every resume, so returning to an earlier screen points currentActivity at
            // it again.
            ZZApplication.this.currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity){
        }

        @Override
        public void onActivityStopped(Activity activity){
            Log.e("Lifecycle", "onActivityStopped: " + activity.getClass().getSimpleName() +"-" + ZZApplication.this.startedActivityCount);
            try {
                if(!(activity instanceof PrivacyTipsDialog)) {
                    --ZZApplication.this.startedActivityCount;
                }
            } catch (Exception e) {
            }
            // Background work runs when the count reaches exactly 0 with all consents agreed. For
            // example, two started screens give a count of 2, and stopping both gives 0.
            if(ZZApplication.this.startedActivityCount == 0 && ThirdPartySdkManager.isAllAgreed()) {
                ZZApplication.this.wasInBackground = true;
                AnalyticsUtils.onEvent(activity, "UH_01195");
                AnalyticsUtils.uploadCachedStatistics(ZZApplication.this.getApplicationContext());
                ZZApplication.this.isBackground = true;
                FlagEvent runningFlag = new FlagEvent();
                runningFlag.enabled = true;
                EventBus.getDefault().post(runningFlag);
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("isFront", false);
                ThirdPartySdkManager.getInstance().invokeCallback("backgroudEvent", params);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> dict = new HashMap<String, Object>();
                        Map data = new HashMap<Object, Object>();
                        data.put("isFront", false);
                        dict.put("type", "backgroudEvent");
                        dict.put("data", data);
                        FlutterBridge.getInstance().notifyDataListeners(dict);
                    }
                }, 500L);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
