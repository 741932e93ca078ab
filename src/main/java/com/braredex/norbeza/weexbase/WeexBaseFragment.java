/*
 * Base fragment that renders a Weex page from a bundled asset and passes the fragment lifecycle on
 * to its WXSDKInstance. onAttach registers with the default EventBus and caches the context,
 * resources and a Gson. onCreateView inflates the subclass layout and starts an asynchronous
 * render of getJsUrl(), and onViewCreated(View) looks up the LinearLayout that receives the
 * rendered root view in the render-listener callback. The start, resume, pause and stop callbacks
 * forward to the instance, onDestroyView releases it, and onDetach unregisters from EventBus.
 * Subclasses supply getLayoutId, getJsUrl and initViews, and the layout needs R.id.foundfragment.
 */
package com.braredex.norbeza.weexbase;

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

import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;

import java.util.HashMap;

import de.greenrobot.event.EventBus;
import app.event.BaseEvent;
import app.event.EventSubscriber;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.utils.WXFileUtils;

public abstract class WeexBaseFragment extends RxFragment implements EventSubscriber, IWXRenderListener {

    /**
     * onAttach fills most of these fields; host and weexInstance are set in onCreateView, and
     * container in onViewCreated.
     */
    public EventBus eventBus;
    public ZZApplication application;
    public Context context;
    public Activity activity;
    public Resources resources;
    public WXSDKInstance weexInstance;
    public LayoutInflater inflater;
    public WeexBaseFragment host;
    public Gson gson;
    public TextView titleView;

    public abstract void initViews(View v);

    public abstract String getJsUrl();

    public String pageName;
    public LinearLayout container;

    public WeexBaseFragment() {

    }
    @Override
    public void onAttach(Context context) {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        activity = getActivity();
        this.context = context;
        application = ZZApplication.instance;
        // Bound to the application context, and kept apart from the inflater that onCreateView
        // receives.
        inflater = LayoutInflater.from(getActivity().getApplicationContext());
        resources = this.getResources();
        gson = new Gson();
        // The class name also serves as the Weex page name passed to render.
        pageName = getClass().getName();
        super.onAttach(context);
    }

    public abstract int getLayoutId();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        host = this;
        // Inflated without a parent, so the root tag's layout params are not applied here.
        View view = inflater.inflate(getLayoutId(), null);
        initViews(view);
        HashMap<String,Object> options = new HashMap<>();
        String jsUrl = this.getJsUrl();
        options.put("bundleUrl",jsUrl);

        // Destroys any instance left from an earlier view before creating a new one.
        destoryWeexInstance();
        weexInstance = new WXSDKInstance(getActivity());
        weexInstance.registerRenderListener(this);
        weexInstance.onActivityCreate();
        // Loads the bundle text from assets, using jsUrl as the asset path, and renders
        // asynchronously; the root view arrives through onViewCreated(WXSDKInstance, View).
        weexInstance.render(pageName, WXFileUtils.loadAsset(jsUrl, getActivity()), options, null, WXRenderStrategy.APPEND_ASYNC);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The render callback writes into container, so this lookup has to happen before that
        // callback runs.
        this.container = (LinearLayout)view.findViewById(R.id.foundfragment);
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener first, so later render callbacks no longer reach this fragment.
        if (weexInstance != null) {
            weexInstance.registerRenderListener(null);
            weexInstance.onActivityDestroy();
            weexInstance = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register call in onAttach.
        eventBus.unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Searches the host activity's whole view tree, not only this fragment's view.
     */
    public View findViewById(int child){
        return this.activity.findViewById(child);
    }

    /**
     * A null array, an empty array and null entries are all skipped, and gone below does the same.
     */
    public void visible(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void gone(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // These lifecycle forwards need weexInstance to be non-null, meaning onCreateView has run
        // and onDestroyView has not yet run.
        weexInstance.onActivityStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        weexInstance.onActivityPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        weexInstance.onActivityStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        weexInstance.onActivityResume();
    }

    /**
     * Same setup as in onCreateView, but it can be called after the view exists to build a fresh
     * instance.
     */
    protected void createWeexInstance() {
        destoryWeexInstance();
        weexInstance = new WXSDKInstance(getActivity());
        weexInstance.registerRenderListener(this);
        String url = this.getJsUrl();
        HashMap<String,Object> options = new HashMap<>();
        options.put("bundleUrl",url);
        weexInstance.onActivityCreate();
        weexInstance.render(pageName, WXFileUtils.loadAsset(url, getActivity()), options, null, WXRenderStrategy.APPEND_ASYNC);
    }

    /**
     * Unlike onDestroyView, this calls destroy() instead of onActivityDestroy().
     */
    protected void destoryWeexInstance(){
        if (weexInstance!= null) {
            weexInstance.registerRenderListener(null);
            weexInstance.destroy();
            weexInstance= null;
        }
    }

    /**
     * createWeexInstance destroys the old instance as well, so the first call here leaves it
     * nothing to destroy; the old rendered views are then removed from container.
     */
    public void reFreshPage(){
        destoryWeexInstance();
        createWeexInstance();
        container.removeAllViews();
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // Each rendered root view is appended, so container keeps earlier views until reFreshPage
        // clears them.
        this.container.addView(view);
    }

    /**
     * The remaining render and EventBus callbacks do nothing here; subclasses override the ones
     * they need.
     */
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
    public void onEventBackgroundThread(BaseEvent event) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {

    }

    @Override
    public void onEventAsync(BaseEvent event) {

    }

    @Override
    public void onEvent(BaseEvent event) {

    }
}
