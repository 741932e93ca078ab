/*
 * Hosts one Weex page inside an activity. launch turns a page name into a
 * "http:/dist/js/<name>.js" intent URI, initData reads that URI (or a "weexRoute" extra) plus an
 * optional "message" map, and initView loads the script from the matching local path and renders
 * it into allView with those parameters. After rendering, the activity sends native values to the
 * page as global events: the bottom bar height on every layout pass, and "androidback" when back
 * is intercepted. Bus events close the page or capture a rendered component as a bitmap to save or
 * share. Page entry and exit are reported to analytics from onResume and onPause.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.R;
import com.braredex.norbeza.umshare.WeexShareItem;
import com.braredex.norbeza.umshare.WeexShareManager;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.ImageUtils;
import com.braredex.norbeza.utils.LayoutUtils;
import com.braredex.norbeza.utils.LoginManager;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.weexbase.AbstractWeexActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.WeexCaptureEvent;
import app.event.ShareItemEvent;
import app.event.EventSubscriber;
import app.event.CloseWeexPageEvent;
import app.event.BaseEvent;

import org.apache.weex.WXSDKManager;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXDiv;
import org.apache.weex.ui.view.WXFrameLayout;
import org.apache.weex.ui.view.refresh.wrapper.BounceScrollerView;
import org.apache.weex.utils.WXFileUtils;
import org.apache.weex.utils.WXViewUtils;

public class PickupWXPageActivity extends AbstractWeexActivity implements EventSubscriber {

    /**
     * Container the Weex instance renders into; the generated binding fills it, so it must be
     * bound before initView passes it to setContainer.
     */
    @BindView(R.id.allView) FrameLayout allView;

    /**
     * Used both to build URIs in launch and as the gate in initView, where only URIs starting with
     * it are rendered. getPathWithoutScheme strips the "http:/" part to get a relative file or
     * asset path.
     */
    public static final String WEEX_PAGE_PREFIX = "http:/dist/js/";
    /**
     * Self reference set in onCreate and cleared in onDestroy; the layout listener and
     * prepareCropDir read it, so they depend on onCreate having run.
     */
    public PickupWXPageActivity activeInstance;
    /**
     * Parameters handed to the page at render time; null when the intent carries no "message".
     */
    private Map<String, Object> messageParams;
    public Uri pageUri;
    /**
     * Substrings of currentUrl that make the back key notify the page instead of closing; starts
     * empty.
     */
    private List<String> backInterceptKeywords = new ArrayList<>();
    /**
     * Assigned only in initView, and only for prefixed URIs; while null, shouldInterceptBack
     * returns false.
     */
    public String currentUrl;
    public String pageName;
    private JSCallback callback;

    /**
     * For example, "http:/dist/js/home.js" becomes "dist/js/home.js". Requires pageUri to be
     * non-null.
     */
    private String getPathWithoutScheme() {
        return pageUri.toString().replace("http:/", "");
    }


    /**
     * @param uri 页面地址
     * @return 从uri中提取的文件名称（不含扩展名），取不到时返回空串
     */
    private String extractPageName(String uri) {
        // Keeps the last path segment up to its first dot: "http:/dist/js/home.js" gives
        // "home.js", then "home"; "a.min.js" gives "a". A null or empty uri, or a last segment
        // with no dot, leaves "".
        String result = "";
        if (!CommonUtils.isNullOrEmpty(uri)) {
            String[] nameSplits = uri.split("/");
            if (nameSplits.length > 0) {
                String fileName = nameSplits[nameSplits.length - 1];
                if (!CommonUtils.isNullOrEmpty(fileName) && fileName.contains(".")) {
                    // A segment such as ".js" splits into "" and "js", so the result is "".
                    String[] targetUrlSplits = fileName.split("\\.");
                    if (targetUrlSplits.length > 0) {
                        result = targetUrlSplits[0];
                    }
                }
            }
        }

        return result;
    }

    /**
     * @return 是否应该拦截返回
     */
    private boolean shouldInterceptBack() {
        // True as soon as any keyword occurs in currentUrl; an empty list or a null or empty
        // currentUrl gives false.
        boolean isBack = false;
        if (!CommonUtils.isNullOrEmpty(currentUrl)) {
            for (int i = 0; i < backInterceptKeywords.size(); i++) {
                if (!CommonUtils.isNullOrEmpty(currentUrl)
                        && currentUrl.contains(backInterceptKeywords.get(i))) {
                    isBack = true;
                    break;
                }
            }
        }
        return isBack;
    }

    public static void launch(final Context context, String url, Map msg) {
        // For url "home" this yields "http:/dist/js/home.js", which initView later accepts because
        // it starts with the prefix.
        String uri = WEEX_PAGE_PREFIX + url + ".js";

        Intent intent = new Intent(
                context, PickupWXPageActivity.class
        );
        intent.setData(Uri.parse(uri));
        if (msg != null) {
            // The map is cast to Serializable, so a map that does not implement it throws
            // ClassCastException here.
            intent.putExtra("message", (Serializable) msg);
        }
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initData() {
        String from = "";
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // When the extras carry a non-empty "source", the page comes from "weexRoute" and the
        // params from the bundle's "message".
        if (bundle != null) {
            String weexRoute = bundle.getString("weexRoute");
            from = bundle.getString("source");
            messageParams = (Map<String, Object>) bundle.getSerializable("message");

            if (!CommonUtils.isNullOrEmpty(weexRoute)) {
                pageUri = Uri.parse(weexRoute);
            }
        }

        // Taken when there are no extras or "source" is absent or empty. In that case pageUri is
        // replaced by the intent data set in launch and "message" is read again, so a "weexRoute"
        // without "source" has no effect.
        if (CommonUtils.isNullOrEmpty(from)) {
            pageUri = intent.getData();

            if (pageUri != null) {
                LogUtils.v("weex加载页：" + pageUri.toString() + "   " + mApp.isLogin());

                // Registers with LoginManager only if the user is already logged in when the page
                // is created.
                if (mApp.isLogin()) {
                    LoginManager.getInstance().addActivity(this);
                }
            }

            messageParams = (HashMap<String, Object>) intent.getSerializableExtra("message");
        }
    }

    @Override
    public void initView() {

        // The instance must exist before onActivityCreate, setContainer and rendering use it.
        initWeexInstance();
        weexInstance.onActivityCreate();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        setContainer(allView);


        //初始化控件
        initCustomViews();

        // Requires initData to have set pageUri. A URI without the prefix is not rendered, and
        // currentUrl and pageName stay null.
        if (pageUri.toString().startsWith(WEEX_PAGE_PREFIX)) {
            currentUrl = pageUri.toString();
            pageName = extractPageName(currentUrl);
            LogUtils.v("weex加载页：" + pageName);
            renderWithCommonParams(WXFileUtils.loadFileOrAsset(getPathWithoutScheme(), this), pageUri.toString(), messageParams);
        }

        ViewTreeObserver viewTreeObserver = this.allView.getViewTreeObserver();
        // The listener stays registered and fires on every global layout pass, so the page
        // receives the height repeatedly. The value is converted from device pixels to Weex
        // width-based units and sent under "height".
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Map<String, Object> androidbottombarheight = new HashMap<>();
                androidbottombarheight.put("height", (int) WXViewUtils.getWebPxByWidth(LayoutUtils.getBottomBarHeight(activeInstance)));
                weexInstance.fireGlobalEventCallback("androidBottomBarHeight", androidbottombarheight);
            }
        });

    }

    /**
     * Leaves an empty "crop" directory under the app's external files directory: it is created
     * when missing and emptied when present.
     */
    public void prepareCropDir() {
        String cropDirStr = activeInstance.getExternalFilesDir(null) + "/" + "crop";
        File cropDir = new File(cropDirStr);
        if (!cropDir.exists()) {
            cropDir.mkdirs();
        } else {
            FileUtils.deleteAllInDir(cropDir);
        }
    }


    /**
     * Looks the ref up only within this activity's Weex instance; a null instance, a null ref or
     * an unknown ref gives null.
     */
    public WXComponent findComponent(String ref) {

        if (weexInstance == null || ref == null) {
            return null;
        }

        return WXSDKManager.getInstance().getWXRenderManager().getWXComponent(weexInstance.getInstanceId(), ref);
    }

    @Override
    public int getLayoudId() {
        return R.layout.activity_pickupwxpage;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    /**
     * 初始化自定义控件
     */
    public void initCustomViews() {

    }

    @Override
    public void onBackPressed() {
        // When intercepted, the activity stays open and the page receives "androidback" with an
        // empty map to handle the key itself.
        if (shouldInterceptBack()) {
            HashMap<String, Object> errorMap = new HashMap<>();
            weexInstance.fireGlobalEventCallback("androidback", errorMap);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so anything the base class runs during its own onCreate still
        // sees null.
        activeInstance = this;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activeInstance == this) {
            activeInstance = null;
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

    @Override
    public void onEventMainThread(BaseEvent event) {

        if (event instanceof CloseWeexPageEvent) { // 退出页面
            finish();
        } else if (event instanceof WeexCaptureEvent) { // 截屏分享或截屏保存

            LogUtils.e("执行次数");

            WeexCaptureEvent wxShareEvt = (WeexCaptureEvent) event;

            // componentId is a Weex ref within this page, resolved through findComponent.
            String ref = wxShareEvt.componentId;
            Bitmap bitmap = null;

            if (findComponent(ref) == null) {
                LogUtils.e("组件为空");
                return;
            }

            // Only "scroller" and "div" components are captured; any other type returns with no
            // bitmap and no callback.
            String type = findComponent(ref).getComponentType();
            if ("scroller".equals(type)) {
                BounceScrollerView scrollerView = (BounceScrollerView) findComponent(ref).getHostView();
                bitmap = ImageUtils.captureScrollView(scrollerView.getInnerView());
                if (bitmap != null) {
                    LogUtils.v("bitmap不为空");
                    // With save set, the bitmap is stored and the callback is passed on to the
                    // saver. Otherwise it is shared, and the callback is told saveSuccess true
                    // right after the WeexShareManager is constructed.
                    if (wxShareEvt.save) {
                        //保存图片
                        long currentTime = System.currentTimeMillis();
                        // The file name is the capture time as 14 digits (year, month, day, hour,
                        // minute, second), so two saves within the same second get the same name.
                        SimpleDateFormat date = new SimpleDateFormat("yyyyMMddHHmmss");
                        String time = date.format(new Date(currentTime));
                        ImageUtils.saveBitmapWithCallback(bitmap, time, this, wxShareEvt.callback);
                    } else {
                        WeexShareItem item = new WeexShareItem();
                        item.type = wxShareEvt.type;
                        item.enBitmap = bitmap;
                        item.isShareView = true;
                        item.umImage = new UMImage(this, bitmap);

                        new WeexShareManager(item);

                        if (wxShareEvt.callback != null) {
                            Map<String, Object> data = new HashMap<>(10);
                            data.put("saveSuccess", true);
                            wxShareEvt.callback.invoke(data);
                        }
                    }
                }
            } else if ("div".equals(type)) {
                // The cast depends on a "div" component being a WXDiv.
                WXDiv wxDiv = (WXDiv) findComponent(ref);
                if (wxDiv != null) {
                    WXFrameLayout element = wxDiv.getHostView();

                    if (element != null) {
                        bitmap = ImageUtils.captureLayout(element);
                        if (bitmap != null) {
                            LogUtils.v("bitmap不为空");
                            if (wxShareEvt.save) {
                                //保存图片
                                long currentTime = System.currentTimeMillis();
                                SimpleDateFormat date = new SimpleDateFormat("yyyyMMddHHmmss");
                                String time = date.format(new Date(currentTime));
                                ImageUtils.saveBitmapWithCallback(bitmap, time, this, wxShareEvt.callback);
                            } else {
                                WeexShareItem item = new WeexShareItem();
                                item.type = wxShareEvt.type;
                                item.enBitmap = bitmap;
                                item.isShareView = true;
                                item.umImage = new UMImage(this, bitmap);

                                new WeexShareManager(item);

                                if (wxShareEvt.callback != null) {
                                    Map<String, Object> data = new HashMap<>(10);
                                    data.put("saveSuccess", true);
                                    wxShareEvt.callback.invoke(data);
                                }
                            }
                        }
                    }
                } else {
                    LogUtils.v("element为空");
                }
            }
        } else if (event instanceof ShareItemEvent) { //小程序

            ShareItemEvent shareItemEvent = (ShareItemEvent) event;
            Bitmap wxBmp = null;

            // The event's title field serves as the ref of the component to capture.
            String ref = shareItemEvent.title;

            if (findComponent(ref) == null) {
                LogUtils.e("组件为空");
                return;
            }

            String type = findComponent(ref).getComponentType();
            // Only div components are captured for this event; other types do nothing.
            if ("div".equals(type)) {
                WXDiv wxDiv = (WXDiv) findComponent(ref);
                if (wxDiv != null) {
                    WXFrameLayout element = wxDiv.getHostView();
                    if (element != null) {
                        wxBmp = ImageUtils.captureLayout(element);
                        if (wxBmp != null) {
                            LogUtils.v("bitmap不为空");
                            // The event's own item is filled with the bitmap in two forms before
                            // being handed to the share manager, so the caller's object is
                            // changed.
                            WeexShareItem item = shareItemEvent.item;
                            item.miniUmimage = new UMImage(this, wxBmp);
                            item.weworkminiBtimap = wxBmp;
                            new WeexShareManager(item);
                        }
                    }
                } else {
                    LogUtils.v("element为空");
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with onResume under the same event key; event_type "out" versus "in" tells leaving
        // from entering, and path is the class name.
        HashMap map = new HashMap();
        map.put("path", this.getClass().getSimpleName());
        map.put("event_type", "out");
        LogUtils.v("数据上报 onPause 两个参数  name UH_00000 map " + map);

        // 上报页面离开事件
        AnalyticsUtils.onEventWithData(mApp, "UH_00000", map);
    }

    @Override public void onResume() {
        super.onResume();

        HashMap map = new HashMap();
        map.put("path", this.getClass().getSimpleName());
        map.put("event_type", "in");
        LogUtils.v("数据上报 onResume 两个参数  name UH_00000 map " + map);

        // 上报页面进入事件
        AnalyticsUtils.onEventWithData(mApp, "UH_00000", map);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
    }

    @Override
    public void firstRequest(int requestCode) {

    }

}
