/*
 * Hosts a Weex page on a translucent window, loading its bundle from app assets when the launch
 * URI starts with JS_PATH_PREFIX. initData reads the URI and options from the intent, including a
 * message map that becomes the page's render params and may switch off the back key; initView then
 * creates the Weex instance and renders. A SimpleCallbackEvent stores a JS callback and asks for
 * the overlay permission, whose answer reaches that callback either at once or from
 * onActivityResult. onActivityResult also forwards every result to the UMeng share API.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.umeng.socialize.UMShareAPI;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.CalendarBean;
import com.braredex.norbeza.utils.ActivityStackManager;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.weexbase.AbstractWeexActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.BaseEvent;
import app.event.SimpleCallbackEvent;

import org.apache.weex.WXSDKManager;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.bridge.SimpleJSCallback;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.basic.WXBasicComponent;
import org.apache.weex.utils.WXFileUtils;

public class TransparentActivity extends AbstractWeexActivity {

    @BindView(R.id.viewAlpha) View viewAlpha;
    private boolean isFull = false;
    public String pageUrl;
    private Map<String, Object> messageMap;
    private boolean defaultFlag = true;
    /**
     * When true, finish plays the close animation; set from the finishAnimate extra.
     */
    private boolean finishAnimate = false;
    private String liveId;
    private boolean unusedFlag = false;
    private boolean isShieldBack = false; // 是否屏蔽返回键
    public Uri uri;
    private JSCallback jsCallback;

    /**
     * Callback from the latest SimpleCallbackEvent; it receives a map whose isPermission entry
     * holds the overlay permission state.
     */
    public SimpleJSCallback permissionCallback;
    /**
     * Request code for the overlay settings screen, matched in onActivityResult.
     */
    private static final int REQUEST_OVERLAY_PERMISSION = 4444;

    private List<String> stringList = new ArrayList<>();

    private CalendarBean calendarBean;
    /**
     * Only URIs with this prefix are rendered; e.g. "http:/dist/js/home.js" is loaded from the
     * asset path "dist/js/home.js".
     */
    public static final String JS_PATH_PREFIX = "http:/dist/js/";

    /**
     * 获取路径
     * @return 去掉 "http:/" 前缀后的路径
     */
    private String getUriPath() {
        // String.replace removes every occurrence of "http:/", e.g. "http:/dist/js/a.js" becomes
        // "dist/js/a.js".
        return uri.toString().replace("http:/", "");
    }

    /**
     * 是否是可定制海报的组件
     * @param componentRef 组件Id
     * @return true为海报的组件
     */
    private boolean isUgcPosterComponent(String componentRef) {
        // A null ref or missing instance yields null, which counts as not a poster component.
        WXBasicComponent basicComponent = getWXComponent2(componentRef);
        return basicComponent != null && "ugcPoster".equals(basicComponent.getComponentType());
    }

    /**
     * 请求悬浮窗权限
     */
    private void requestOverlayPermission () {
        // When the permission is already held, the callback is told true at once; otherwise the
        // settings page for this package opens and the answer arrives in onActivityResult.
        if(!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
        }else{
            Map result = new HashMap();
            result.put("isPermission", true);
            permissionCallback.invoke(result);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The transition override has to follow finish() to apply to this exit.
        if (finishAnimate) {
            overridePendingTransition(R.anim.anim_no, R.anim.activity_close);
        }
    }

    @Override
    public void initData() {
        LogUtils.v("透明Activity");
        Intent intent = getIntent();
        // The data URI selects the page; it is only logged when present.
        uri = intent.getData();
        if(uri != null) {
            LogUtils.v("weex加载页："+uri.toString());
        }
        // The message extra must be a HashMap<String,Object> or absent; it serves both as render
        // params and as the source of isShieldBack.
        messageMap = (HashMap<String,Object>)intent.getSerializableExtra("message");
        // Each option keeps its field default unless its extra is present.
        if (intent.hasExtra("isFull")) {
            isFull = intent.getBooleanExtra("isFull", false);
        }
        if (intent.hasExtra("liveId")) {
            liveId = intent.getStringExtra("liveId");
        }
        if (intent.hasExtra("finishAnimate")) {
            finishAnimate = intent.getBooleanExtra("finishAnimate", false);
        }

        // 可选参数：用于控制，是否屏蔽返回键
        if(messageMap != null && messageMap.containsKey("isShieldBack")) {
            // The isShieldBack entry must hold a Boolean, or the cast throws.
            isShieldBack = (Boolean) messageMap.get("isShieldBack");
        }
    }

    @Override
    public void initView() {
        // The Weex instance has to exist before onActivityCreate and before anything is rendered
        // into the container.
        initWeexInstance();
        weexInstance.onActivityCreate();
        // A translucent pixel format lets the activity underneath show through the page's
        // transparent areas.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContainer((ViewGroup) findViewById(R.id.container));
        // URIs without the prefix render nothing, leaving the container empty.
        if(uri.toString().startsWith(JS_PATH_PREFIX)) {
            pageUrl = uri.toString();
            LogUtils.v(getUriPath() + "," + uri.toString());
            // Renders the asset bundle text with the full URI as the page URL and messageMap as
            // the params.
            renderWithCommonParams(WXFileUtils.loadAsset(getUriPath(), this), uri.toString(), messageMap);
        }
    }

    /**
     * 按组件Id查找当前实例中的组件
     */
    public WXComponent getWXComponent2(String componentRef) {
        if (weexInstance != null && componentRef != null) {
            return WXSDKManager.getInstance().getWXRenderManager()
                    .getWXComponent(weexInstance.getInstanceId(), componentRef);
        }
        return null;
    }

    public void openPage(Context context, String pageName, Map params) {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.v("requestCode:" + requestCode);
        switch (requestCode) {
            case REQUEST_OVERLAY_PERMISSION:
                //悬浮窗权限判断
                if(Settings.canDrawOverlays(this)) {
                    if(permissionCallback != null) {
                        Map result = new HashMap();
                        result.put("isPermission", true);
                        permissionCallback.invoke(result);
                    }
                }else{
                    if(permissionCallback != null) {
                        Map result = new HashMap();
                        result.put("isPermission", false);
                        permissionCallback.invoke(result);
                    }else{
                        LogUtils.v("callback为空");
                    }
                }
                break;
            default:
                break;
        }

        //分享回调
       UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When shielded, back does nothing at all.
        if(isShieldBack){
            // 屏蔽返回键
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers the activity with ActivityStackManager and styles the status bar before the
        // base onCreate runs.
        ActivityStackManager.getInstance().push(this);
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Clears the app-wide flag that marks this overlay as showing.
        mApp.transparentActivityShowing = false;
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(BaseEvent event){
        super.onEventMainThread(event);
        if (event instanceof SimpleCallbackEvent) {
            SimpleCallbackEvent callbackEvent = (SimpleCallbackEvent) event;
            permissionCallback = callbackEvent.callback;
            requestOverlayPermission();
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_transparent;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
    }
}
