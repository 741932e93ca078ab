/*
 * Base Fragment that renders a Weex JS bundle into its own layout. Subclasses supply the layout id
 * and bundle URL, and can add render options through getChildHashMap. onAttach registers with
 * EventBus and caches context objects. onCreateView inflates the layout, replaces any Weex
 * instance and either renders at once or waits for the first visible hint. Rendered Weex views
 * arrive through onViewCreated(WXSDKInstance, View) and are appended to root, while lifecycle
 * callbacks are forwarded to mWXSDKInstance, which therefore must exist from onCreateView onward.
 */
package com.braredex.norbeza.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.StringUtils2;

import java.util.HashMap;

import de.greenrobot.event.EventBus;
import app.event.BaseEvent;
import app.event.EventSubscriber;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.utils.WXFileUtils;

public abstract class WeexFragment extends Fragment implements IWXRenderListener, EventSubscriber {
    public    String                            TAG      = "";
    public    Activity                          mActivity;
    public    LayoutInflater                    mInflater;
    public    Resources                         mResources;
    public    Context                           mContext;
    public    ZZApplication                     mApp;
    public    EventBus                          mEventBus;
    public    Gson                              mGson;
    public    String                            tagName;

    //控件
    public    TextView                          title;


    public View rootView;

    public LinearLayout root ;

    public WeexFragment instance;

    public WXSDKInstance mWXSDKInstance;

    /**
     * When true, the default, onCreateView renders immediately. When false, rendering waits for
     * setUserVisibleHint(true), so setAllowPreloading only matters if it is called before
     * onCreateView.
     */
    private boolean isAllowPreloading = true;

    /**
     * Set to true when loadPage or createWeexInstance(url) starts a render and never reset in this
     * class. This keeps the lazy path in setUserVisibleHint from rendering a second time.
     */
    private boolean isLoading = false;

    /**
     * If getJsUrl() is null or empty, nothing is rendered and the instance created in onCreateView
     * stays blank.
     */
    private void loadPage(){

        String jsUrl = getJsUrl();
        if ( !StringUtils2.isNullOrEmpty(jsUrl)){

            if (mWXSDKInstance == null){
                mWXSDKInstance = new WXSDKInstance(getActivity());
            }

            isLoading = true;
            // The options are bundleUrl plus app-wide values. IDENTITY comes from the
            // SharedPreferences key original_identityStr, defaulting to "1", and SHOWAI is turned
            // into a string by concatenation.
            HashMap options = new HashMap<>();
            options.put("bundleUrl",jsUrl);
            String language = AppConfig2.languageTag;
            String original_identification = SPUtils.getInstance().getString("original_identityStr","1");
            options.put("LANGUAGE", language);
            options.put("IDENTITY", original_identification);
            options.put("CURRENTIDENTITY",AppConfig2.identityType);
            options.put("COUNTRYCODE", ZZApplication.getInstance().countryCallingCode);
            options.put("SHOWAI", ZZApplication.getInstance().showAi + "");

            // Child entries are merged last, so a key they share overrides the base value. A
            // subclass returning LANGUAGE would replace AppConfig2.languageTag.
            HashMap hashMap = getChildHashMap();
            if(hashMap != null && hashMap.size() > 0)
            {
                options.putAll(hashMap);
            }

            LogUtils.v("weex页面传参：" + new Gson().toJson(options));

            // The listener is registered before render so that onViewCreated(WXSDKInstance, View)
            // reaches this fragment and the page view is added to root.
            mWXSDKInstance.registerRenderListener(this);
            mWXSDKInstance.onActivityCreate();

            // The bundle is read with loadFileOrAsset and rendered asynchronously in APPEND_ASYNC
            // mode, with tagName (the runtime class name) as the page name.
            mWXSDKInstance.render(tagName, WXFileUtils.loadFileOrAsset(jsUrl,getActivity()), options, null, WXRenderStrategy.APPEND_ASYNC);
        }





    }

    /**
     * Searches the host activity's whole view tree, not rootView, and needs mActivity, which is
     * set in onAttach.
     */
    public View findViewById(int viewId) {
        return mActivity.findViewById(viewId);
    }

    /**
     * 子类扩展用的空方法
     */
    public HashMap getChildHashMap(){
        return null;
    }

    /**
     * A null array and null entries are skipped, so callers can pass views that may be absent.
     */
    public void gone(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void visible(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public abstract int getLayoutId();

    public abstract String getJsUrl();

    @Override
    public void onEventAsync(BaseEvent e) {

    }

    @Override
    public void onEventBackgroundThread(BaseEvent e) {

    }

    @Override
    public void onEventMainThread(BaseEvent e) {

    }

    @Override
    public void onEvent(BaseEvent e) {

    }

    @Override
    public void onAttach(Context context) {
        // Registering here and unregistering in onDetach limits event delivery to the attached
        // period. The four handlers above are empty, so only a subclass override does anything.
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        mActivity = getActivity();
        mContext = context;
        TAG = getClass().getSimpleName();
        // The cast requires the application class to be ZZApplication and otherwise throws
        // ClassCastException.
        mApp = (ZZApplication) getActivity().getApplication();
        mInflater = LayoutInflater.from(getActivity().getApplicationContext());
        mResources = getResources();
        mGson = new Gson();
        // getClass() is final, so super.getClass() still yields the runtime subclass, e.g.
        // com.braredex.norbeza.fragments.MapHouseFragment.
        tagName = super.getClass().getName();
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.v("setAllowPreloading  读取-----");
        instance = this;
        rootView = inflater.inflate(getLayoutId(),null);
        // onCreateView can run again for the same fragment object, so any earlier instance is
        // released before a fresh one is made. That fresh instance is never null for the lifecycle
        // forwards below.
        destoryWeexInstance();
        mWXSDKInstance = new WXSDKInstance(getActivity());

        // A fragment already marked visible still loads here even when preloading is off.
        if (isAllowPreloading || getUserVisibleHint()){
            loadPage();
        }else {
            LogUtils.v("不允许预加载-----");
        }



        return rootView;
    }

    public void setAllowPreloading(boolean allowPreloading) {
        LogUtils.v("setAllowPreloading  设置-----");
        isAllowPreloading = allowPreloading;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout from getLayoutId() must contain a LinearLayout with id foundfragment, because
        // reFreshPage and onViewCreated(WXSDKInstance, View) use root.
        root = (LinearLayout) view.findViewById(R.id.foundfragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This forward and the pause, resume, start and stop forwards call mWXSDKInstance without
        // a null check, relying on the instance created in onCreateView.
        mWXSDKInstance.onActivityDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mEventBus.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mWXSDKInstance.onActivityPause();
        // Page timing for analytics is paired here and in onResume, using TAG, the simple class
        // name set in onAttach.
        MobclickAgent.onPageEnd(TAG);//友盟统计页面结束
    }

    @Override
    public void onResume() {
        super.onResume();
        mWXSDKInstance.onActivityResume();
        MobclickAgent.onPageStart(TAG);//友盟统计页面开始
    }

    @Override
    public void onStart() {
        super.onStart();
        mWXSDKInstance.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mWXSDKInstance.onActivityStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogUtils.e("WeexFragment setUserVisibleHint 展示了 ");
            // Lazy load on first display when preloading is disabled
            if (!isAllowPreloading && !isLoading && rootView != null){
                LogUtils.e("WeexFragment setUserVisibleHint 展示了1111111 ");
                loadPage();
            }
        } else {
            LogUtils.e("WeexFragment setUserVisibleHint 隐藏了 ");

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only logs; show and hide transactions do not start or stop rendering.
        if (hidden == false) {
            LogUtils.e("WeexFragment onHiddenChanged 展示了 ");
        } else {
            LogUtils.e("WeexFragment onHiddenChanged 隐藏了 ");
        }
    }

    /**
     * Rebuilds the page from getJsUrl(). The old views are cleared after the new render starts,
     * and the new view is then added through onViewCreated(WXSDKInstance, View).
     */
    public void reFreshPage() {
        destoryWeexInstance();
        createWeexInstance();
        root.removeAllViews();
    }

    public void reFreshPage(String url ) {
        destoryWeexInstance();
        createWeexInstance(url);
        root.removeAllViews();
        LogUtils.v("reFreshPage-----");
    }

    /**
     * Unlike loadPage, this always makes a new instance, reads the bundle only as an asset, skips
     * getChildHashMap and leaves isLoading untouched.
     */
    protected void createWeexInstance() {
        mWXSDKInstance = new WXSDKInstance(getActivity());
        mWXSDKInstance.registerRenderListener(this);

        String jsUrl = getJsUrl();
        HashMap options = new HashMap<>();
        options.put("bundleUrl",jsUrl);

        String language = AppConfig2.languageTag;
        String original_identification = SPUtils.getInstance().getString("original_identityStr","1");
        options.put("LANGUAGE", language);
        options.put("IDENTITY", original_identification);
        options.put("CURRENTIDENTITY",AppConfig2.identityType);
        options.put("COUNTRYCODE", ZZApplication.getInstance().countryCallingCode);
        options.put("SHOWAI", ZZApplication.getInstance().showAi + "");

        LogUtils.v("weex页面传参：" + new Gson().toJson(options));

        mWXSDKInstance.onActivityCreate();

        mWXSDKInstance.render(tagName, WXFileUtils.loadAsset(jsUrl,getActivity()), options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * Renders an explicit URL with the same options and child merge as loadPage. After
     * destoryWeexInstance the field is null, so reFreshPage(url) always gets a new instance here.
     */
    protected void createWeexInstance(String url) {

        if (mWXSDKInstance == null){
            mWXSDKInstance = new WXSDKInstance(getActivity());
        }

        isLoading = true;
        HashMap options = new HashMap<>();
        options.put("bundleUrl",url);
        String language = AppConfig2.languageTag;
        String original_identification = SPUtils.getInstance().getString("original_identityStr","1");
        options.put("LANGUAGE", language);
        options.put("IDENTITY", original_identification);
        options.put("CURRENTIDENTITY",AppConfig2.identityType);
        options.put("COUNTRYCODE", ZZApplication.getInstance().countryCallingCode);
        options.put("SHOWAI", ZZApplication.getInstance().showAi + "");

        HashMap hashMap = getChildHashMap();
        if(hashMap != null && hashMap.size() > 0)
        {
            options.putAll(hashMap);
        }

        LogUtils.v("weex页面传参：" + new Gson().toJson(options));

        mWXSDKInstance.registerRenderListener(this);
        mWXSDKInstance.onActivityCreate();

        mWXSDKInstance.render(tagName, WXFileUtils.loadFileOrAsset(url,getActivity()), options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * The listener is detached first so that the discarded instance no longer reports to this
     * fragment. Nulling the field lets the null checks elsewhere create a new instance.
     */
    protected void destoryWeexInstance() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.registerRenderListener(null);
            mWXSDKInstance.destroy();
            mWXSDKInstance = null;
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {

    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Each rendered view is appended, so root keeps the views of earlier renders until
        // reFreshPage clears it.
        root.addView(view);
    }
}
