/*
 * Hosts a Weex page for an authorization login that is started by a deep link. initData reads
 * appid and user_package_name from the intent's data URI. initView sets up the Weex instance and
 * either renders the oauthLogin bundle with the app id at once or, when logged out, records where
 * login was requested from and opens it. A DefaultFlagsEvent renders the same bundle later. A
 * global layout listener keeps the Weex instance sized to the visible window.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.weexbase.AbstractWeexActivity;

import java.util.HashMap;
import java.util.Map;

import app.event.BaseEvent;
import app.event.DefaultFlagsEvent;
import app.event.EventSubscriber;

import org.apache.weex.utils.WXFileUtils;

/**
 * 授权登录页面
 */
public class AuthPickupLoginActivity extends AbstractWeexActivity implements EventSubscriber {
    @BindView(R.id.allView)
    FrameLayout allView;

    /**
     * Read from the launch URI's appid parameter and passed to the Weex page as auth_app_id.
     */
    public String appId;// 认证服务的app_id
    public String packageName;// 唤起的应用名

    @Override
    public int getLayoudId() {
        return R.layout.activity_wxpage;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int page) {

    }

    /**
     * 更新Window的Size
     */
    private void updateWindowSize(View rootView) {
        // Measures the visible display frame, which shrinks when the soft keyboard shows. For
        // example, left 0, top 60, right 1080 and bottom 2000 give 1080 by 1940.
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rect.bottom - rect.top;
        int width = rect.right - rect.left;
        weexInstance.setSize(width, height);
    }

    @Override
    public void initData() {
        // 获取路由参数
        Uri uri = getIntent().getData();
        // Needs a launch Intent with a data URI; a missing parameter gives null, and that null
        // reaches the render options.
        appId = uri.getQueryParameter("appid");
        packageName = uri.getQueryParameter("user_package_name");
    }

    @Override
    public void initView() {
        LogUtils.v("获取的appid："+appId);
        LogUtils.v("获取的包名："+packageName);

        initWeexInstance();// 初始化Weex组件
        weexInstance.onActivityCreate();
        // A translucent window format lets content behind this activity show where the Weex page
        // draws nothing.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // 设置容器
        setContainer(allView);
        if(ZZApplication.getInstance().isLoggedIn()){
            // 已登录
            Map<String, Object> options = new HashMap<String, Object>();
            options.put("auth_app_id",appId);
            renderWithCommonParams(WXFileUtils.loadAsset("dist/js/oauthLogin.js", this),"http:/dist/js/oauthLogin.js", options);
        }else{
            // 登录去
            SPUtils.getInstance().put("toLoginType","AuthPickupLoginActivity");
            ZZApplication.getInstance().requestLogin(this);
        }
    }

    public void registerLayoutListener(){
        final View rootView = this.getWindow().getDecorView();

        // Fires on every layout pass, so the Weex size follows keyboard and rotation changes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(()-> updateWindowSize(rootView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 监听布局变化以更新Weex尺寸
        registerLayoutListener();
        LogUtils.v("onCreate");
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // Renders the same bundle with the stored appId once this event arrives after login.
        if (event instanceof DefaultFlagsEvent) {
            // 登录成功
            Map<String, Object> options = new HashMap<String, Object>();
            options.put("auth_app_id",appId);
            renderWithCommonParams(WXFileUtils.loadAsset("dist/js/oauthLogin.js", this),"http:/dist/js/oauthLogin.js", options);
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.v("onNewIntent");
    }
}
