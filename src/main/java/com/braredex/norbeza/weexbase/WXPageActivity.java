/*
 * Hosts one Weex page per activity. initData reads the page URL, the message map and some flags
 * from the launching Intent, and initView loads that page's script from a file or asset and
 * renders it with the message map as parameters. Native events reach the page as Weex events or
 * global callbacks. These include back presses on pages listed in an asset file, the source page
 * name once the root component exists, the navigation bar height on each layout pass, and upload,
 * payment and share results. onEventMainThread filters several bus events by the current page URL
 * and the capture events by a component ref. Lifecycle hooks add analytics reports, a double-back
 * exit on one page and a floating privacy prompt.
 */
package com.braredex.norbeza.weexbase;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.hjq.window.EasyWindow.OnClickListener;
import com.evnora.callback.UploadCallback;
import com.evnora.event.EditUploadSuccessEvent;
import com.evnora.event.UploadBeginEvent;
import com.evnora.request.ShortVideoRequest;
import com.evnora.view.ShortVideoPosterView;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SplashActivity;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.UCRMBridgeTransparentActivity;
import com.braredex.norbeza.model.bean.CalendarBean;
import com.braredex.norbeza.umshare.ShareItem;
import com.braredex.norbeza.umshare.WeexShareItem;
import com.braredex.norbeza.umshare.WeexShareManager;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.ImageUtils;
import com.braredex.norbeza.utils.LoginManager;
import com.braredex.norbeza.utils.NavigationBarUtils;
import com.braredex.norbeza.utils.OpenInstallReporter;
import com.braredex.norbeza.utils.PayUtils;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.utils.TimeUtils;
import com.braredex.norbeza.weexcomponent.WeexShortViewPoster;

import java.io.File;
import java.io.Reader;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.event.BaseEvent;
import app.event.CloseWeexPageEvent;
import app.event.EventSubscriber;
import app.event.ShareItemEvent;
import app.event.StringEvent;
import app.event.TypedMessageEvent;
import app.event.WeexCaptureEvent;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.WXSDKManager;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXDiv;
import org.apache.weex.ui.component.basic.WXBasicComponent;
import org.apache.weex.ui.view.WXFrameLayout;
import org.apache.weex.ui.view.refresh.wrapper.BounceScrollerView;
import org.apache.weex.utils.WXFileUtils;
import org.apache.weex.utils.WXViewUtils;

public class WXPageActivity extends AbstractWeexActivity implements EventSubscriber {
    public static String lastPublishedArticleId = null;
    /**
     * Prefix of every page URL this activity builds: the page name "searchBox" becomes
     * "http:/dist/js/searchBox.js", and getRelativePageUrl strips the scheme part to get the asset
     * path "dist/js/searchBox.js".
     */
    public static final String WEEX_BASE_URL = "http:/dist/js/";
    /**
     * URL of the page to render, set in initData from the "weexRoute" extra or the Intent data;
     * initView and getRelativePageUrl call toString on it, so it must be set before they run.
     */
    public Uri pageUri;
    /**
     * Kept from onCreate so getSavedInstanceState can return it.
     */
    public Bundle savedInstanceState;
    @BindView(R.id.poster_container)
    LinearLayout posterContainer;
    /**
     * Used only by onKeyDown to clear exitPressed after two seconds; onDestroy cancels it and sets
     * it to null.
     */
    private Timer exitTimer = new Timer();
    //点击返回键后需要在Weex中接收返回事件的页面集合
    private List<String> backInterceptPages = new ArrayList<>();
    /**
     * Name of the page that opened this one, taken from the "PREVIOUSPATHNAME" entry of the
     * message map and passed to the page as a "previousPathName" event.
     */
    public String previousPageName;
    /**
     * Lets sendPreviousPathName fire at most once, even though it is tried on instance ready and
     * on every resume.
     */
    private boolean previousPathReported = false;
    /**
     * Read from the "activityAnimate" extra; when true, finish and onBackPressed apply the
     * slide-out transition.
     */
    private boolean animateClose = false;
    /**
     * Parameters handed to the page at render time, read from the "message" extra.
     */
    private Map<String, Object> messageParams;
    /**
     * True for two seconds after the first back press on the pickup page; a second press inside
     * that window exits.
     */
    private boolean exitPressed = false;
    @BindView(R.id.allView)
    FrameLayout allView;
    private static final String ACTIVITY_ANIMATE_KEY = "activityAnimate";// Intent中携带动画参数的Key
    private static final String FIELDS_KEY = "fields";
    private static final String NAME_KEY = "name";
    private static final String ID_KEY = "id";
    private static final String PICTURE_KEY = "picture";
    /**
     * Joins to "id,name,picture".
     */
    private static final String FIELDS_LIST = TextUtils.join(",", new String[]{ID_KEY, NAME_KEY, PICTURE_KEY});
    /**
     * Parcelable read from the "trueIntent" extra in initData.
     */
    private Intent wrappedIntent;
    private CalendarBean calendarBean;
    private String photoUrl;
    private ShareItem shareItem;
    private PopupWindow popupWindow;
    /**
     * Refers to this instance after onCreate and is cleared in onDestroy; the anonymous callbacks
     * use it as their Context, so one running after destroy sees null.
     */
    public WXPageActivity currentActivity;
    /**
     * Page name parsed from currentUrl, for example "login"; onDestroy and the search-page cache
     * compare against it.
     */
    public String currentPageName;
    /**
     * Full page URL, set in initView only when it starts with WEEX_BASE_URL; finish, onKeyDown,
     * isBackHandledByWeex and onEventMainThread match substrings of it and find no match while it
     * is null.
     */
    public String currentUrl;
    private JSCallback shareCallback;

    private JSCallback pendingCallback;

    /**
     * Tells whether the URL contains any listed page name as a substring:
     * "http:/dist/js/subletPhotos.js" matches "subletPhotos". initView then clears the
     * application's upload list. The list is rebuilt on each call, and a null or empty name
     * returns false.
     */
    private boolean isPageInList(final String pageName) {
        List<String> pages = new ArrayList<>();
        pages.add("inspectionPublish");
        pages.add("evaluateCheckin");//入住评价
        pages.add("depositInfor");//押金记账
        pages.add("cashbackAuth");//回款授权书
        pages.add("subletContactInfo");//转租第一步联系方式填写
        pages.add("subletContract");//转租合同上传
        pages.add("subletPhotos");//转租公寓图片上传
        pages.add("myEvaluate");
        if (!CommonUtils.isNullOrEmpty(pageName)) {
            for (int i = 0; i < pages.size(); i++) {
                if (!CommonUtils.isNullOrEmpty(pageName) && pageName.contains(pages.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * split(":")[0] on WEEX_BASE_URL gives "http", and adding ":/" makes "http:/". Removing that
     * turns "http:/dist/js/uvVideoDetail.js" into "dist/js/uvVideoDetail.js", the path passed to
     * WXFileUtils.loadFileOrAsset and compared in the EditUploadSuccessEvent branch.
     */
    private String getRelativePageUrl() {
        return pageUri.toString().replace(WEEX_BASE_URL.split(":")[0] + ":/", "");
    }

    /**
     * True when currentUrl contains any name from backInterceptPages, which initView loads from
     * back_page_name.json; until then the list is empty and the answer is false.
     */
    private boolean isBackHandledByWeex() {
        if (!CommonUtils.isNullOrEmpty(currentUrl)) {
            for (int i = 0; i < backInterceptPages.size(); i++) {
                if (!CommonUtils.isNullOrEmpty(currentUrl) && currentUrl.contains(backInterceptPages.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Puts "http:/dist/js/<name>.js" in the Intent data; initData reads it back because no
     * "source" extra is set. The map is cast to Serializable, so it must be a serializable type
     * such as HashMap, and initData later casts it to HashMap.
     */
    public static void startWeexPage(Context context,String weexPageName,Map message){
        String url = WEEX_BASE_URL + weexPageName + ".js";
        Intent intent = new Intent(context, WXPageActivity.class);
        intent.setData(Uri.parse(url));
        if(message!=null){
            intent.putExtra("message", (Serializable) message);
        }
        context.startActivity(intent);
    }

    /**
     * Delegates to startWeexPage with the same arguments.
     */
    public static void openPage(Context context,String weexPageName,Map message){
        startWeexPage(context, weexPageName, message);
    }

    /**
     * Fires "previousPathName" with {path_name: previousPageName} on the root component. If there
     * is no root component yet, the flag stays false, and a later call from onInstanceReady or
     * onResume tries again.
     */
    private void sendPreviousPathName() {
        if (!CommonUtils.isNullOrEmpty(previousPageName) && !previousPathReported) {
            LogUtils.v("sourcePageName:" + previousPageName);
            HashMap<String, Object> params = new HashMap<>();
            params.put("path_name", previousPageName);
            WXBasicComponent rootComponent = weexInstance.getRootComponent();
            if (rootComponent != null) {
                weexInstance.fireEvent(rootComponent.getRef(), "previousPathName", params);
                previousPathReported = true;
            }
        }
    }

    @Override
    public void onInstanceReady(WXSDKInstance instance) {
        // The source name is tried here and again on each resume, so it is sent by whichever call
        // first finds the root component.
        super.onInstanceReady(instance);
        sendPreviousPathName();
    }

    @Override
    public int getLayoudId() {
        return R.layout.activity_wxpage;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void finish() {
        // Transitions are set after super.finish. The slide-out applies when animateClose is set.
        // The property detail page also gets a fade, and that call comes after the slide-out when
        // both apply.
        super.finish();
        if (animateClose) {
            LogUtils.v("结束动画");
            overridePendingTransition(R.anim.anim_no, R.anim.out_activity);
        }
        if (!CommonUtils.isNullOrEmpty(currentUrl) && currentUrl.contains("propertyDetail")) {//公寓详情页关闭时使用淡入淡出动画
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void firstRequest(int requestCode) {
    }

    @Override
    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    @Override
    public void initData() {
        // Reads the launch parameters. The extras may give a "weexRoute" URL, a "source" path, the
        // message map, cast only to Map here, and the animation flag.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String sourcePath = null;
        if (bundle != null) {
            String weexRoute = bundle.getString("weexRoute");
            sourcePath = bundle.getString("source");
            messageParams = (Map) bundle.getSerializable("message");
            animateClose = bundle.getBoolean(ACTIVITY_ANIMATE_KEY);
            if (!CommonUtils.isNullOrEmpty(weexRoute)) {
                pageUri = Uri.parse(weexRoute);
            }
        }
        // A non-empty "source" skips everything below, so pageUri keeps the "weexRoute" value or
        // stays null. Otherwise pageUri is replaced by the Intent data and messageParams by the
        // "message" extra.
        if (!CommonUtils.isNullOrEmpty(sourcePath)) {

        } else {
            pageUri = intent.getData();
            if (pageUri != null) {
                String pageUrl = pageUri.toString();
                // Only the exact URL "http:/dist/js/login.js" sets the flag. It lives on the
                // application object, so any page opened while it is still set binds itself to
                // LoginManager below.
                if ((WEEX_BASE_URL + "login.js").equals(pageUrl)) {
                    //标记是否开始登录回调
                    mApp.loginInProgress = true;
                }
                LogUtils.v("是否开始登录：" + mApp.loginInProgress);
                if (mApp.loginInProgress) {
                    LoginManager.getInstance().bindActivity(this);
                }
            }

            // This cast needs a HashMap; any other Map type in the "message" extra throws
            // ClassCastException here.
            messageParams = (HashMap) intent.getSerializableExtra("message");
            if (messageParams != null && messageParams.containsKey("PREVIOUSPATHNAME")) {
                previousPageName = (String) messageParams.get("PREVIOUSPATHNAME");
            }
            // Read once here; initView clears it after passing it to the page.
            photoUrl = intent.getStringExtra("photo_url");
            wrappedIntent = intent.getParcelableExtra("trueIntent");
        }
    }

    /**
     * 加载当前页面对应的weex文件并渲染
     */
    @Override
    public void initView() {
        //获取点击返回键后需要在Weex中接收返回事件的页面集合
        Reader reader = CommonUtils.readAssetText("back_page_name.json", this);
        // Loaded before rendering so back presses on the page can already be routed by
        // isBackHandledByWeex.
        backInterceptPages = new Gson().fromJson(reader, new TypeToken<List<String>>() {
        }.getType());

        // The Weex instance is created before the container is set and before any render.
        // initExtraViews, an empty hook here, runs after the container is set.
        initWeexInstance();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);//界面透明化
        setContainer(allView);
        initExtraViews();

        // Pages outside WEEX_BASE_URL are not rendered and leave currentUrl and currentPageName
        // null.
        if (pageUri.toString().startsWith(WEEX_BASE_URL)) {
            currentUrl = pageUri.toString();
            if (isPageInList(currentUrl)) {//添加图片需求
                mApp.uploadImageVideos.clear();
            }

            currentPageName = parsePageName(currentUrl);
            LogUtils.v("weex加载页：" + currentPageName);
            // The two search pages register themselves with UCRMBridgeTransparentActivity under
            // their page name.
            if ("searchHouseList".equals(currentPageName) || "searchBox".equals(currentPageName)) {//当前页为搜索框或者搜索结果列表页时
                UCRMBridgeTransparentActivity.cacheActivity(currentPageName, this);
            }
            String pageUrl = getRelativePageUrl();
            String jsonPageUrl = pageUri.toString();
            // A "photo_url" extra replaces the message map entirely: the page gets only
            // {image_url: photoUrl}, and photoUrl is emptied once used.
            if (!CommonUtils.isBlankString(photoUrl)) {
                Map param = new HashMap();
                param.put("image_url", photoUrl);
                photoUrl = "";
                String jsCode = WXFileUtils.loadFileOrAsset(pageUrl, this);
                renderWithCommonParams(jsCode, jsonPageUrl, param);
            } else {
                String jsCode = WXFileUtils.loadFileOrAsset(pageUrl, this);
                renderWithCommonParams(jsCode, jsonPageUrl, messageParams);
            }
        }
//注册Android bottomBar高度到Weex端
        allView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every global layout pass, so the page receives "androidBottomBarHeight"
                // repeatedly. WXViewUtils.getWebPxByWidth converts the navigation bar height into
                // Weex units, and the result is truncated to int.
                Map globalParams = new HashMap();
                globalParams.put("height", (int) WXViewUtils.getWebPxByWidth(NavigationBarUtils.getNavigationBarHeight(currentActivity)));
                weexInstance.fireGlobalEventCallback("androidBottomBarHeight", globalParams);
            }
        });
    }

    //清空裁剪图片目录
    public void clearCropDirectory() {
        // Uses the "crop" folder under the app's external files directory. It is created when
        // absent and otherwise emptied but kept, so afterwards it exists and is empty. Called when
        // an upload fails.
        String cropDirectory = getExternalFilesDir(null) + "/crop";
        File directory = new File(cropDirectory);
        if (!directory.exists()) {
            directory.mkdirs();
        } else {
            FileUtils.deleteAllInDir(directory);
        }
    }

    /**
     * Empty hook, called from initView after the container is set.
     */
    public void initExtraViews() {
    }

    //通过weex组件引用获取Android组件
    public WXComponent getComponentByRef(String ref) {
        // Looks up the native component for a Weex ref through the render manager, under this
        // instance's id; returns null without a lookup when there is no instance or no ref.
        if (weexInstance == null || ref == null) {
            return null;
        }

        return WXSDKManager.getInstance().getWXRenderManager().getWXComponent(weexInstance.getInstanceId(), ref);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the Weex instance first, so its modules see every result. Then a
        // "pay_result" extra equal to "success" in any letter case invokes the application-wide
        // payCallback with an empty map and reports "af_consult" stamped with the current time.
        if (weexInstance != null) {
            weexInstance.onActivityResult(requestCode, resultCode, data);
        }
        if (data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        String result = bundle != null ? bundle.getString("pay_result") : null;
        if ("success".equalsIgnoreCase(result)) {//获取支付结果并向Weex回传
            if (ZZApplication.getInstance().payCallback == null) {
                LogUtils.v("payCallback为空");
            } else {
                HashMap<String, Object> message = new HashMap<>();
                ZZApplication.getInstance().payCallback.invoke(message);//运行Weex侧回调方法
            }

            Map<String, Object> map = new HashMap<>();
            map.put("time", TimeUtils.formatMillis(System.currentTimeMillis(), "yyy-MM-dd HH:mm:ss"));
            OpenInstallReporter.reportEffectPointWithExtras("af_consult", map);
        }
    }

    @Override
    public void onBackPressed() {
        // On pages listed in back_page_name.json, the press becomes an "androidback" global event
        // and the activity stays open, leaving the page to decide. Other pages go back normally.
        // The slide-out transition is applied in both cases when animateClose is set.
        if (isBackHandledByWeex()) {
            HashMap<String, Object> params = new HashMap<>();
            weexInstance.fireGlobalEventCallback("androidback", params);//触发Weex中backListener监听
        } else {
            super.onBackPressed();
        }
        if (animateClose) {
            LogUtils.v("结束动画");
            overridePendingTransition(R.anim.anim_no, R.anim.out_activity);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//横竖屏切换时回调
        super.onConfigurationChanged(newConfig);
        LogUtils.v("屏幕横竖屏切换时");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so getSavedInstanceState already returns it during that
        // call. currentActivity is set only after the call returns, so code run inside it sees
        // currentActivity as null.
        this.savedInstanceState=savedInstanceState;
        StatusBarUtils.setTransparent(this);
        super.onCreate(savedInstanceState);
        currentActivity = this;
        LogUtils.v("生命周期：onCreate");

        // Until all third-party SDK terms are agreed, a floating window sits at the bottom right,
        // offset 200 upward, with text size set by AppConfig2.largeFont. Tapping it opens
        // SplashActivity with three flags that ask for the privacy prompt.
        if (!ThirdPartySdkManager.isAllAgreed()) {
            EasyWindow.with(this)
                    .setContentView(R.layout.floating_window_layout)
                    .setAnimStyle(R.anim.anim_no)
                    .setGravity(Gravity.BOTTOM | Gravity.RIGHT)
                    .setYOffset(200)
                    .setTextSize(R.id.floating_text, AppConfig2.largeFont ? 14.0F : 11.0F)
                    .setOnClickListener(R.id.floating_text, new OnClickListener<TextView>() {

                        @Override
                        public void onClick(@NonNull EasyWindow<?> builder, @NonNull TextView view) {
                            Intent intent = new Intent(currentActivity, SplashActivity.class);
                            intent.putExtra("onlyShowPrivacy", true);
                            intent.putExtra("from_home_privacy_guide", true);
                            intent.putExtra("showFirstPrivacy", true);
                            currentActivity.startActivity(intent);
                        }
                    })
                    .show();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDestroy() {
        LogUtils.v("生命周期：onDestroy");
        // Cancelling and purging stops the timer's thread, so a pending reset task does not run
        // after destroy; exitTimer is null from here on.
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer.purge();
            exitTimer = null;
        }
        // Only the page named "login" clears the login-in-progress flag and unbinds LoginManager.
        // Other pages that bound themselves in initData do not unbind.
        if ("login".equals(currentPageName)) {
            mApp.loginInProgress = false;
            LoginManager.getInstance().unbindActivity();
        }
        super.onDestroy();
        // Clears the self-reference so anonymous callbacks that use currentActivity get null after
        // destroy.
        if (currentActivity == this) {
            currentActivity = null;
        }
        LogUtils.v("页面销毁");
    }

    @Override
    public void onEvent(BaseEvent event) {
    }

    @Override
    public void onEventAsync(BaseEvent event) {
    }

    @Override
    public void onEventBackgroundThread(BaseEvent event) {
    }

    //点击退出事件提示
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies only on the pickup page when AppConfig2.pickupSingleEnabled is set. The first
        // back press shows a toast and sets exitPressed, and a TimerTask clears it 2000 ms later.
        // A second press inside that window calls ActivityStack's finishAllBelowTop and then
        // finish. On that page every key returns false without reaching super.onKeyDown.
        String curPage = currentUrl;
        if (!CommonUtils.isNullOrEmpty(curPage) && curPage.contains("pickupSingleIndex") && AppConfig2.pickupSingleEnabled) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!exitPressed) {
                    exitPressed = true;
                    Toast.makeText(getBaseContext(), getString(R.string.press_another_exit), Toast.LENGTH_LONG).show();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            exitPressed = false;
                        }
                    };
                    exitTimer.schedule(task, 2000); // 2s后自动复原
                } else {//finish当前Activity及下方的
                    ActivityStack.peekInstance().finishAllBelowTop();
                    finish();
                }
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        LogUtils.v("生命周期：onPause");
        super.onPause();
        //自定义统计
        HashMap<String, String> map = new HashMap<>();
        map.put("path", getClass().getSimpleName());
        map.put("event_type", "out");
        String name = "UH_00000";

        LogUtils.v("数据上报 onPause 两个参数  name " + name + " map " + map);
        AnalyticsUtils.onEventWithData(mApp, name, map);
    }

    @Override
    public void onResume() {
        LogUtils.v("生命周期：onResume");
        super.onResume();

        // Retried on every resume until the root component exists; see previousPathReported.
        sendPreviousPathName();
        //自定义统计
        HashMap<String, String> map = new HashMap<>();
        map.put("path", getClass().getSimpleName());
        map.put("event_type", "in");
        String name = "UH_00000";
        LogUtils.v("数据上报 onResume 两个参数  name " + name + " map " + map);
        AnalyticsUtils.onEventWithData(mApp, name, map);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {//保存Activity状态
        super.onSaveInstanceState(outState, outPersistentState);
        LogUtils.v("生命周期：onSaveInstanceState");
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
    }

    /**
     * Takes the last "/" segment and keeps the part before its first dot, so
     * "http:/dist/js/searchBox.js" gives "searchBox". A segment with no dot, or a null or empty
     * URL, gives "".
     */
    public String parsePageName(String pageUrl) {
        String pageName = "";
        if (!CommonUtils.isNullOrEmpty(pageUrl)) {
            String[] nameArray = pageUrl.split("/");
            if (nameArray.length > 0) {
                String fileName = nameArray[nameArray.length - 1];
                if (!CommonUtils.isNullOrEmpty(fileName) && fileName.contains(".")) {
                    nameArray = fileName.split("\\.");
                    if (nameArray.length > 0) {
                        pageName = nameArray[0];
                    }
                }
            }
        }
        return pageName;
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    @Override
    //从app传递信息给Weex,当某个任务执行完成必须Weex端发回回调函数。当某个任务需要监听某个事件一直执行
    public void onEventMainThread(BaseEvent event) {
        // Dispatches on the event class, and the first matching branch wins; a CloseWeexPageEvent
        // finishes this page whatever its URL.
        if (event instanceof CloseWeexPageEvent) {
            finish();
        } else if (event instanceof EditUploadSuccessEvent) {//视频编辑发布上传
            // Only the page whose relative path is exactly "dist/js/uvVideoDetail.js" refreshes,
            // through a "refreshUI" global event with no data.
            String pageUrl = getRelativePageUrl();
            if (!CommonUtils.isNullOrEmpty(pageUrl) && "dist/js/uvVideoDetail.js".equals(pageUrl)) {
                LogUtils.v("EditUploadSuccessEvent ------- 更新");
                HashMap<String, Object> params = new HashMap<>();
                weexInstance.fireGlobalEventCallback("refreshUI", params);
            }
        } else if (event instanceof WeexCaptureEvent) {
            LogUtils.e("执行次数");
            // The capture target depends on the component type of the event's ref: a scroller's
            // inner ScrollView, a div's host layout, or a ugcPoster's poster view. With
            // saveToAlbum set, the bitmap is saved under a yyyyMMddHHmmss name from the current
            // time, and the event callback is passed to the save helper; otherwise a share item is
            // built.
            WeexCaptureEvent shareEvent = (WeexCaptureEvent) event;
            String ref = shareEvent.componentRef;
            if (getComponentByRef(ref) == null) {
                LogUtils.e("组件为空");
                return;
            }
            String componetName = getComponentByRef(ref).getComponentType();//可能是scroller也可能是div
            if ("scroller".equals(componetName)) {//MUST显示在界面上
                android.widget.ScrollView targetView = ((BounceScrollerView) getComponentByRef(ref).getHostView()).getInnerView();
                Bitmap bitmap = ImageUtils.captureScrollView(targetView);
                if (bitmap != null) {
                    LogUtils.v("bitmap不为空");
                    if (shareEvent.saveToAlbum) {// save album
                        long CurrentTime = System.currentTimeMillis();
                        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                        String date = format.format(new Date(CurrentTime));
                        ImageUtils.saveBitmapWithCallback(bitmap, date, this, shareEvent.callback);
                    } else {// share view
                        // Title and content replace the item's values only when non-empty, and a
                        // custom target URL turns the share from the image itself into a link.
                        // Constructing WeexShareManager is the only share call, and the callback
                        // gets {saveSuccess: true} right after that constructor returns.
                        WeexShareItem item = new WeexShareItem();
                        item.type = shareEvent.shareType;
                        item.enBitmap = bitmap;
                        item.isShareView = true;
                        item.umImage = new UMImage(this, bitmap);
                        // 自定义文案
                        if (!CommonUtils.isNullOrEmpty(shareEvent.content)) {
                            item.content = shareEvent.content;
                        }
                        if (!CommonUtils.isNullOrEmpty(shareEvent.title)) {
                            item.title = shareEvent.title;
                        }
                        if (!CommonUtils.isNullOrEmpty(shareEvent.targetUrl)) {
                            item.targetUrl = shareEvent.targetUrl;
                            item.isShareView = false;
                        }
                        WeexShareManager manager = new WeexShareManager(item);
                        if (shareEvent.callback != null) {
                            Map<String, Boolean> callbackResult = new HashMap<>(10);
                            callbackResult.put("saveSuccess", Boolean.TRUE);
                            shareEvent.callback.invoke(callbackResult);
                        }
                    }
                }
            } else if ("div".equals(componetName)) {//MUST显示在界面上
                WXDiv element = (WXDiv) getComponentByRef(ref);
                if (element != null) {
                    WXFrameLayout contentView = element.getHostView();
                    if (contentView != null) {
                        Bitmap bitmap = ImageUtils.captureLayout(contentView);

                        if (bitmap != null) {
                            LogUtils.v("bitmap不为空");
                            if (shareEvent.saveToAlbum) {// save album
                                long CurrentTime = System.currentTimeMillis();
                                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
                                String date = format.format(new Date(CurrentTime));
                                ImageUtils.saveBitmapWithCallback(bitmap, date, this, shareEvent.callback);
                            } else {// share view
                                WeexShareItem item = new WeexShareItem();
                                // Only this div branch copies the event's shareId onto the item.
                                item.shareID = shareEvent.shareId;
                                item.type = shareEvent.shareType;
                                item.enBitmap = bitmap;
                                item.isShareView = true;
                                item.umImage = new UMImage(this, bitmap);
                                // 自定义文案
                                if (!CommonUtils.isNullOrEmpty(shareEvent.content)) {
                                    item.content = shareEvent.content;
                                }
                                if (!CommonUtils.isNullOrEmpty(shareEvent.title)) {
                                    item.title = shareEvent.title;
                                }
                                if (!CommonUtils.isNullOrEmpty(shareEvent.targetUrl)) {
                                    item.targetUrl = shareEvent.targetUrl;
                                    item.isShareView = false;
                                }
                                WeexShareManager manager = new WeexShareManager(item);
                                if (shareEvent.callback != null) {
                                    Map<String, Boolean> callbackResult = new HashMap<>(10);
                                    callbackResult.put("saveSuccess", Boolean.TRUE);
                                    shareEvent.callback.invoke(callbackResult);
                                }
                            }
                        }
                    }
                } else {
                    LogUtils.v("element为空");
                }
            } else if ("ugcPoster".equals(componetName)) {
                WeexShortViewPoster element = (WeexShortViewPoster) getComponentByRef(ref);
                if (element != null) {
                    ShortVideoPosterView contentView = element.getPosterView();
                    if (contentView != null) {
                        // The poster view hands back a bitmap for posterCode through a callback.
                        // Only sharing is handled here, with no album save, custom text or JS
                        // callback, and a null bitmap does nothing.
                        contentView.shareCode(shareEvent.posterCode, new ShortVideoPosterView.BitmapCallback() {
                            @Override
                            public void getBitmap(Bitmap enBitmap) {
                                if (enBitmap != null) {
                                    WeexShareItem item = new WeexShareItem();
                                    item.type = shareEvent.shareType;
                                    item.enBitmap = enBitmap;
                                    item.isShareView = true;
                                    item.umImage = new UMImage(currentActivity, enBitmap);
                                    WeexShareManager manager = new WeexShareManager(item);
                                }
                            }
                        });
                    }
                }
            }
        } else if (event instanceof UploadBeginEvent) {//上传视频
            // Only the topic detail, inspire result and video detail pages react. The upload bean
            // is stored on the application object first, and both upload branches send that stored
            // bean. A URL matching several names takes the first match in the order
            // inspireApplyResult, topicsDetail, uvVideoDetail.
            if (!CommonUtils.isNullOrEmpty(currentUrl) && (currentUrl.contains("topicsDetail") || currentUrl.contains("inspireApplyResult") || currentUrl.contains("uvVideoDetail"))) {
                UploadBeginEvent uploadEvent = ((UploadBeginEvent) event);
                mApp.uploadBean = uploadEvent.bean;
                if (currentUrl.contains("inspireApplyResult")) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("page", uploadEvent.pageName);
                    // This page does not upload; it only tells the page, through "UGCBeginUpload",
                    // which page name started the upload.
                    weexInstance.fireGlobalEventCallback("UGCBeginUpload", params);
                } else if (currentUrl.contains("topicsDetail")) {
                    ShortVideoRequest.upload(currentActivity, mApp.uploadBean, new UploadCallback() {
                        @Override
                        public void success(HashMap<String, Object> params) {
                            Map<String, Object> param = new HashMap<>();
                            // article_id and is_video are sent only when both keys are present;
                            // otherwise "UGCPublishSuccess" fires with an empty map. Both isVideo
                            // cases put the same two entries.
                            if (params != null && params.containsKey("isVideo") && params.containsKey("articleId")) {
                                Boolean isVideo = (Boolean) params.get("isVideo");
                                // isVideo==false-图文 :isVideo==true-视频
                                if (isVideo) {
                                    param.put("article_id", (String) params.get("articleId"));
                                    param.put("is_video", isVideo);
                                } else {
                                    param.put("article_id", (String) params.get("articleId"));
                                    param.put("is_video", isVideo);
                                }
                            }
                            LogUtils.v("发布成功：" + param.toString());
                            weexInstance.fireGlobalEventCallback("UGCPublishSuccess", param);
                        }

                        @Override
                        public void fail() {
                            // On failure the crop directory is emptied through clearCropDirectory.
                            clearCropDirectory();
                        }

                        @Override
                        public void progress(int progress) {
                        }
                    });
                } else if (currentUrl.contains("uvVideoDetail")) {//视频详情查看页
                    // On the video detail page only failure is handled; success and progress do
                    // nothing.
                    ShortVideoRequest.upload(currentActivity, mApp.uploadBean, new UploadCallback() {
                        @Override
                        public void success(HashMap<String, Object> params) {
                        }

                        @Override
                        public void fail() {
                            clearCropDirectory();
                        }

                        @Override
                        public void progress(int progress) {
                        }
                    });
                }
            }
        } else if (event instanceof TypedMessageEvent) {//支付回调
            // Only the property pay center page acts. Code 0 counts as success and gets the same
            // payCallback call and "af_consult" report as a "success" pay_result in
            // onActivityResult.
            if (!CommonUtils.isNullOrEmpty(currentUrl) && currentUrl.contains("uhPropertyPayCenter")) {
                TypedMessageEvent messageEvent = (TypedMessageEvent) event;
                String wxResult = messageEvent.message;
                LogUtils.v("支付结果：" + wxResult);
                if (messageEvent.code == 0) {
                    if (ZZApplication.getInstance().payCallback == null) {
                        LogUtils.v("payCallback为空");
                    } else {
                        HashMap<String, Object> message = new HashMap<>();
                        ZZApplication.getInstance().payCallback.invoke(message);//运行Weex侧回调方法
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("time", TimeUtils.formatMillis(System.currentTimeMillis(), "yyy-MM-dd HH:mm:ss"));
                    OpenInstallReporter.reportEffectPointWithExtras("af_consult", map);
                }
            }
        } else if (event instanceof ShareItemEvent) {
            ShareItemEvent shareEvent = (ShareItemEvent) event;
            // The event's title field carries the component ref here. Only a div is captured, and
            // its bitmap is stored in the event's own share item, in its miniUmimage and
            // weworkminiBtimap fields, before sharing.
            String ref = shareEvent.title;
            if (getComponentByRef(ref) == null) {
                LogUtils.e("组件为空");
                return;
            }
            String componetName = getComponentByRef(ref).getComponentType();//可能是scroller也可能是div
            if ("div".equals(componetName)) {//MUST显示在界面上
                WXDiv element = (WXDiv) getComponentByRef(ref);
                if (element != null) {
                    WXFrameLayout contentView = element.getHostView();
                    if (contentView != null) {
                        Bitmap bitmap = ImageUtils.captureLayout(contentView);

                        if (bitmap != null) {
                            LogUtils.v("bitmap不为空");
                            WeexShareItem item = shareEvent.item;
                            item.miniUmimage = new UMImage(this, bitmap);
                            item.weworkminiBtimap = bitmap;
                            WeexShareManager manager = new WeexShareManager(item);
                        }
                    }
                } else {
                    LogUtils.v("element为空");
                }
            }
        } else if (event instanceof StringEvent) {
            // Only the deposit pay center page acts. The event's string goes to PayUtils.pay, and
            // a RuntimeException from it is shown as a short toast with its message instead of
            // propagating.
            if (!CommonUtils.isNullOrEmpty(currentUrl) && currentUrl.contains("depositPayCenter")) {
                String message = ((StringEvent) event).value;
                try {
                    PayUtils.pay(message, this);
                } catch (RuntimeException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (event instanceof TypedMessageEvent) {//支付回调
            TypedMessageEvent messageEvent = (TypedMessageEvent) event;
            String wxResult = messageEvent.message;
            LogUtils.v("支付结果：" + wxResult);
            if (messageEvent.code == 0) {
                if (ZZApplication.getInstance().payCallback == null) {
                    LogUtils.v("payCallback为空");
                } else {
                    HashMap<String, Object> message = new HashMap<>();
                    ZZApplication.getInstance().payCallback.invoke(message);//运行Weex侧回调方法
                }

                Map<String, Object> map = new HashMap<>();
                map.put("time", TimeUtils.formatMillis(System.currentTimeMillis(), "yyy-MM-dd HH:mm:ss"));
                OpenInstallReporter.reportEffectPointWithExtras("af_consult", map);
            }
        }
    }
}
