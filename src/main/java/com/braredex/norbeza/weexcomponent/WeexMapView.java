/*
 * Embeds a Flutter map screen inside a Weex page. Creating the host view builds a Flutter engine
 * through FlutterEngineFactory with an initial URL carrying locale, region, page name and map
 * type. It then opens a per-engine MethodChannel and shows the cached engine in a FlutterFragment
 * placed in a new FrameLayout. Attribute setters and JS methods send commands through
 * invokeMethod, which queues them in pendingCalls until Dart calls onStart; that call sets
 * isFlutterReady and replays the queue in order. Calls from Dart named emit either fire Weex
 * events or go to FlutterBridge. On activity destroy Dart is told to destroy, then the queue is
 * cleared and the engine is destroyed and evicted from FlutterEngineCache.
 */
package com.braredex.norbeza.weexcomponent;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.flutter.ChannelDelegate;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.flutter.FlutterEngineFactory;
import com.braredex.norbeza.map.bean.MapTypeBean;
import com.braredex.norbeza.utils.StringUtils2;
import com.braredex.norbeza.weexbase.WXPageActivity;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;

import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

public class WeexMapView extends WXComponent<FrameLayout> {
    private static final String TAG = "WeexMapView";
    private static final String FLUTTER_ENGINE_ID = "my_flutter_engine";
    private static final String CHANNEL = "velnenia_map";
    private static final String FLUTTER_ROUTE = "/map_draw";
    private FrameLayout flutterContainer;
    String FLITTER_BRIDGE_ID = "com.velnenia/bridge" ;

    ChannelDelegate channelDelegate ;
    /**
     * Assigned in initEngine. invokeMethod treats null as no engine and drops the call with a log
     * instead of queueing it.
     */
    FlutterEngine engine ;

    MethodChannel channel ;
    /**
     * Id returned by FlutterEngineFactory along with the engine. FlutterFragment.withCachedEngine
     * and the destroy cleanup both look the engine up in FlutterEngineCache under this id.
     */
    String uuid ;

    // 状态跟踪变量
    private boolean isFlutterReady = false;
    /**
     * Set to true in onActivityDestroy. From then on invokeMethod queues every call instead of
     * sending it.
     */
    private boolean isPageFinished = false;

    // 缓存未执行的调用
    private List<PendingCall> pendingCalls = new ArrayList<>();


    /**
     * 执行缓存的调用
     */
    private void executePendingCalls() {
        Log.e("FlutterChannel", "executePendingCalls" + "  " + "pendingCallsSize" + pendingCalls.size());

        if (pendingCalls.isEmpty()) return;

        LogUtils.v("Executing " + pendingCalls.size() + " pending calls");
        // Replays in the order the calls were queued, then clears the list, so each queued call is
        // sent from here at most once.
        for (PendingCall call : pendingCalls) {
            channel.invokeMethod(call.method, call.arguments);
        }
        pendingCalls.clear();
    }

    public WeexMapView(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected FrameLayout initComponentHostView(@NonNull Context context) {
        // The page name comes from the application's current activity, not from this component's
        // context. When that activity is not a WXPageActivity, the empty default goes into the URL
        // as "page=".
        Activity currentActivity = ZZApplication.getInstance().getCurrentActivity();
        String pageName = ""; // 默认值
        if (currentActivity instanceof WXPageActivity) {
            pageName = ((WXPageActivity) currentActivity).getCurrentPageName();
        }
        // The map type is BOX when the application is marked overseas, otherwise BAIDU.
        initEngine(context, pageName, ZZApplication.getInstance().isOverseas ? ShareChannel.BOX : ShareChannel.BAIDU);

        LogUtils.v("初始化地图:");
        flutterContainer = new FrameLayout(context);
        // A generated id lets the fragment transaction find this particular container, so two map
        // components on one page get separate ids.
        int containerId = generateViewId();
        flutterContainer.setId(containerId);
        final int containerIdForFlutter = containerId;
        // Needs uuid from initEngine above. commit only schedules the replace, so the fragment
        // attaches later, when the activity's fragment manager runs the transaction.
        loadFlutterFragment(containerIdForFlutter);

        return flutterContainer;
    }

    private int generateViewId() {
        return View.generateViewId();
    }

    /**
     * Casts the component's context to FragmentActivity, so the component only works inside one.
     * Texture render mode draws Flutter through a TextureView inside the container.
     */
    private void loadFlutterFragment(int containerId) {
        // 创建FlutterFragment
        FlutterFragment flutterFragment = FlutterFragment.withCachedEngine(uuid)
                .renderMode(RenderMode.texture)
                .build();

        // 添加Fragment到容器
        ((FragmentActivity) getContext()).getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, flutterFragment)
                .commit();
    }

    void initEngine(Context context, String pageName, ShareChannel mapType) {

        String lang = AppConfig2.locale;
        String flagREGION = ZZApplication.getInstance().mapRegion;
        String initialUrl = "flutter://velnenia.app/map?locale=" + lang + "&region=" + flagREGION + "&page="+pageName + "&mapType=" + mapType.getValue();
        Pair<FlutterEngine, String> flutterEngine = FlutterEngineFactory.INSTANCE.createEngine(context, initialUrl, "velneniaApp", true);
        engine = flutterEngine.component1();
        uuid = flutterEngine.component2();

        // Each engine gets its own channel, "com.velnenia/bridge/" + uuid. The Dart side must use
        // the same name.
        String key = FLITTER_BRIDGE_ID + "/" + uuid;
        channel = new MethodChannel(engine.getDartExecutor().getBinaryMessenger(), key);
        LogUtils.v("initChannel："+key);

        // Handles calls coming from Dart. onStart replies with the user's avatar first, then marks
        // Flutter ready and flushes the queue, so commands issued before the map loaded reach Dart
        // only after that reply.
        channel.setMethodCallHandler((call, result) -> {
            String method = call.method;

            Log.e(TAG, "onEvent: " + method + "," + call.arguments);
            switch (method) {
                case "onStart":
                    Map map = new HashMap();
                    map.put("avatar", ZZApplication.getInstance().getUserInfo().picture);
                    result.success(map);
                    // 标记 Flutter 已就绪
                    isFlutterReady = true;
                    // 执行缓存的调用
                    executePendingCalls();
                    break;
                // Arguments must be a Map holding "type" and "route". A missing type throws
                // NullPointerException from toString, and non-Map arguments still get
                // success(null). The route is parsed as a URI and its path picks the handling.
                case "emit":
                    if (call.arguments instanceof Map) {
                        String type = (((Map) call.arguments).get("type")).toString();
                        String url = (String) ((Map) call.arguments).get("route");
                        try {
                            URI uri = new URI(url);
                            String route = uri.getPath();
                            Map<String, String> params = parseParams(url);
                            if (Objects.equals(route, "/mapEvent")) {
                                JSONObject jsonObject = JSON.parseObject(params.get("json"));
                                fireEvent(jsonObject.getString("name"), jsonObject.getJSONObject("data"));
                                result.success(null);
                                break;
                            }
                        } catch (Exception e) {
                            // A malformed route or json parse failure surfaces as a
                            // RuntimeException thrown out of the handler.
                            throw new RuntimeException(e);
                        }
                        // Any other path, e.g. /detail, passes the type and the full route URL to
                        // FlutterBridge.callNative.
                        FlutterBridge flutterBridge = FlutterBridge.getInstance();
                        flutterBridge.callNative(type, url);
                    }
                    result.success(null);
                    break;
                default:
                    result.notImplemented();
            }
        });
    }

    /**
     * Takes the text between the first and second "?", splits it on "&" and URL-decodes values but
     * not keys. For example, "a/b?json=%7B%7D&x" yields {json={}}, because "x" has no "=" and is
     * skipped. A URL with no "?" or ending in "?" throws ArrayIndexOutOfBoundsException inside,
     * which is caught and turned into an empty map.
     */
    public static Map<String, String> parseParams(String urlString) {
        try {
            // 提取URL的查询参数部分
            String queryString = urlString.split("\\?")[1];

            // 按 "&" 分割参数
            String[] pairs = queryString.split("&");

            // 创建Map来存储键值对
            Map<String, String> params = new HashMap<>();

            for (String pair : pairs) {
                // 每个参数由 "=" 分隔，键和值分别存储在Map中
                String[] keyValue = pair.split("=", 2);  // 限制为2部分，避免value中也包含"="的情况
                // A pair like "k=" still has two parts and stores an empty value. A repeated key
                // keeps its last value.
                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    String value = URLDecoder.decode(keyValue[1], "UTF-8");  // 解码URL
                    params.put(key, value);
                }
            }
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }


    @JSMethod
    public void changeMapType(String mapTypeStr) {
        LogUtils.v("changeMapType:" + mapTypeStr);
        if (!StringUtils2.isNullOrEmpty(mapTypeStr)) {
            MapTypeBean mapTypeBean = new Gson().fromJson(mapTypeStr, MapTypeBean.class);
        }
    }

    @WXComponentProp(name = "mapType")
    public void setMapType(String mapType) {
        LogUtils.v("setMapType：" + mapType);
        // Passes the attribute string unchanged; before onStart it is queued like every other
        // command.
        invokeMethod("setMapType", mapType);
    }

    @JSMethod
    public void moveToCenter(Map<String, Object> map) {
        // Writes the avatar into the caller's map, replacing any "avatar" key already there, so
        // the map must be non-null and mutable.
        map.put("avatar", ZZApplication.getInstance().getUserInfo().picture);
        invokeMethod("moveToCenter", map);
        LogUtils.v("moveToCenter：" + new Gson().toJson(map));
    }

    @WXComponentProp(name = "mapStyle")
    public void setMapStyle(String mapStyle) {
        invokeMethod("setMapStyle", mapStyle);
    }

    @JSMethod
    public void showMarks(String markData) {
        LogUtils.v("showMarks:" + markData);
        // Null or empty data is dropped rather than queued, as in setPolyline and
        // showNeighborhood.
        if (!StringUtils2.isNullOrEmpty(markData)) {
            invokeMethod("showMarks", markData);
        }
    }

    @WXComponentProp(name = "polyline")
    public void setPolyline(String polyline) {
        LogUtils.v("setPolyline 接口路线数据：" + polyline);
        if (!StringUtils2.isNullOrEmpty(polyline)) {
            invokeMethod("setPolyline", polyline);
        }
    }

    /**
     * 统一调用方法
     */
    public void invokeMethod(String method, Object arguments) {
        // Sends directly only when the engine exists, Dart has called onStart and the page has not
        // finished. With an engine but not ready, the call is queued; without an engine, it is
        // only logged. After onActivityDestroy calls are queued, and only a later onStart would
        // flush them.
        if (engine != null && isFlutterReady && !isPageFinished) {
            // Flutter 已就绪，直接执行
            channel.invokeMethod(method, arguments);
        } else {
            if (this.engine != null) {
                // Flutter 未就绪，缓存调用
                pendingCalls.add(new PendingCall(method, arguments));
                LogUtils.v("Flutter not ready, caching method: " + method);
            } else {
                Log.e("MapComponent", "FlutterEngine not found");
            }
        }
    }

    @WXComponentProp(name = "traffic")
    public void setTraffic(String trafficStr) {
        LogUtils.v("交通数据：" + trafficStr);
    }

    @WXComponentProp(name = "myLatLng")
    public void setMyLatlng(String latLngStr) {
        LogUtils.v("mylatlng=" + latLngStr);
        if (!StringUtils2.isNullOrEmpty(latLngStr)) {
            // myLatLng and toLatLng share the Dart method setLatLng and are told apart by type: 0
            // here, 1 for toLatLng.
            Map map = new HashMap();
            map.put("type", 0);
            map.put("data", latLngStr);
            invokeMethod("setLatLng", map);
        }
    }

    @WXComponentProp(name = "toLatLng")
    public void setToLatlng(String toLatLng) {
        LogUtils.v("toLatLng=" + toLatLng);
        if (!StringUtils2.isNullOrEmpty(toLatLng)) {
            Map map = new HashMap();
            map.put("type", 1);
            map.put("data", toLatLng);
            invokeMethod("setLatLng", map);
        }
    }

    @WXComponentProp(name = "pageName")
    public void setPageName(String pageName) {
        LogUtils.v("setPageName 地图页面：" + pageName);
    }

    /**
     * @property {string} isHouseDetail 是否为房源详情页
     */
    @WXComponentProp(name = "isHouseDetail")
    public void isHouseDetail(boolean isHouseDetail) {
        LogUtils.v("isHouseDetail: 是否为房源详情页：" + isHouseDetail);
    }

    @JSMethod
    public void showStreetView(String pageName) {
        LogUtils.v("showStreetView 地图页面：" + pageName);
        // Forwards its argument as the map type, so it reaches Dart as a setMapType call.
        setMapType(pageName);
    }

    @JSMethod
    public void showNeighborhood(String data) {
        if (!StringUtils2.isNullOrEmpty(data)) {
            invokeMethod("showNeighborhood", data);
        }
    }

    /**
     * 缓存调用的简单数据类
     */
    private static class PendingCall {
        String method;
        Object arguments;

        PendingCall(String method, Object arguments) {
            this.method = method;
            this.arguments = arguments;
        }
    }

    @Override
    public void onActivityCreate() {
        LogUtils.v("WeexMapView onActivityCreate");
        super.onActivityCreate();
    }

    @Override
    public void onActivityResume() {
        LogUtils.v("onActivityResume");
        super.onActivityResume();
    }
    @Override
    public void onActivityPause() {
        LogUtils.v("onActivityPause");

        super.onActivityPause();
    }

    @Override
    public void onActivityDestroy() {
        LogUtils.v("onActivityDestroy");
        // 完全销毁引擎
        isPageFinished = true;
        // isPageFinished is set first so commands issued during teardown are queued, not sent.
        // Every reply kind (success, error or notImplemented) runs the same cleanup, so the engine
        // is destroyed only after Dart answers. Cleanup looks the engine up in FlutterEngineCache
        // by uuid instead of using the field; if it is not cached, nothing is destroyed. This
        // requires channel to have been created by initEngine.
        channel.invokeMethod("destroy", "", new MethodChannel.Result() {
            @Override
            public void success(@Nullable Object o) {
                cleanup();
            }

            @Override
            public void error(@NonNull String s, @Nullable String s1, @Nullable Object o) {
                cleanup();
            }

            @Override
            public void notImplemented() {
                cleanup();
            }

            private void cleanup() {
                // 清理工作
                if (!pendingCalls.isEmpty()) {
                    LogUtils.v("Clearing " + pendingCalls.size() + " pending calls on destroy");
                    pendingCalls.clear();
                }
                FlutterEngine engine = FlutterEngineCache.getInstance().get(uuid);
                if (engine != null) {
                    LogUtils.v("获取并销毁地图引擎");
                    // 释放所有资源
                    engine.destroy();
                    FlutterEngineCache.getInstance().remove(uuid);
                }
            }
        });

        // The superclass runs right away, without waiting for Dart's reply to destroy.
        super.onActivityDestroy();
    }

    @Override
    public void destroy() {
        // 清理资源
        if (!pendingCalls.isEmpty()) {
            LogUtils.v("Clearing " + pendingCalls.size() + " pending calls on destroy");
            pendingCalls.clear();
        }

        // Clears only the queue; engine teardown is left to onActivityDestroy.
        super.destroy();
    }
}
