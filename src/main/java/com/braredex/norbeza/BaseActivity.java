/*
 * Base for the app's screens. onCreate wires shared helpers, registers with the default EventBus,
 * pushes the activity onto ActivityStack and inflates the layout when a subclass returns a layout
 * id. setContentView then binds ButterKnife and runs initData, initBar and initView in that order.
 * First loads go through CheckFirstRequest, which switches a ZZFrameLayout, found by resource
 * name, between loading, no-data and network-error states. Permission requests flow from
 * requestPermission through onRequestPermissionsResult to permissionSuccess or permissionFail,
 * which share the goSettingPermission flag set by verifyPermissions.
 */
package com.braredex.norbeza;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.event.BaseEvent;
import com.braredex.norbeza.events.IEvent;
import app.event.CountFlagEvent;
import app.event.CheckAppVersionEvent;
import app.event.EventSubscriber;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.braredex.norbeza.activitys.TransparentActivity;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.AppUpdateUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.LocaleUtils;
import com.braredex.norbeza.utils.LocationUtils;
import com.braredex.norbeza.utils.NetworkUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.utils.WaterMarkUtil;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity extends RxAppCompatActivity implements EventSubscriber {

    /**
     * Request codes that tie each permission group to its branch in permissionSuccess and
     * permissionFail.
     */
    public static int REQUEST_CODE_CONTACT_PERMISSION = 1;
    public static int REQUEST_CODE_CAMERA_PERMISSION = 2;
    public static int REQUEST_CODE_CALENDAR_PERMISSION = 3;
    /**
     * 视频权限请求码
     **/
    public static int REQUEST_CODE_LIVE_PERMISSION = 4;
    /**
     * 视频悬浮窗权限请求码
     */
    public static int REQUEST_CODE_LIVE_FLOAT_PERMISSION = 5;
    /**
     * 位置权限请求码
     */
    public static int REQUEST_CODE_LOCATION_PERMISSION = 6;
    /**
     * 访问外部存储卡权限
     */
    public static int REQUEST_CODE_EXTERNAL_STORAGE = 7;
    public static int REQUEST_CODE_MEDIA_IMAGE = 8;
    public static int REQUEST_CODE_PERMISSION = 0;//默认获取电话存储权限
    /**
     * Request code passed to startActivityForResult when permissionFail opens the app's system
     * settings page.
     */
    public static int REQUEST_PERMISSION_SETTING = 101;
    /**
     * Fallback group that permissionFail asks for again when the request code matches no other
     * group, for example code 0 or the live float code.
     */
    public static String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * onCreate replaces this static array with the media image and video permissions on API 33 and
     * above, and the new value stays for the rest of the process.
     */
    public static String[] EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String[] READ_MEDIA_IMAGE_PERMISSION = {Manifest.permission.READ_MEDIA_IMAGES};
    public static String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static String[] CALENDAR_PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    public static String[] LIVE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static String[] LIVE_FLOAT_PERMISSIONS = {Manifest.permission.SYSTEM_ALERT_WINDOW};
    public static String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Load types passed to CheckFirstRequest and the show* methods; only FIRST drives the
     * full-screen loading, no-data and error states.
     */
    public static final int FIRST = 0;
    public static final int REFRESH = 1;
    public static final int MORE = 2;
    /**
     * Set to this in onCreate, so it is null before super.onCreate returns.
     */
    public BaseActivity mActivity;
    public Context mContext;
    public ZZApplication mApp, mApplication;
    public LayoutInflater mInflater;
    public Resources mResources;
    public String TAG = "";
    public LoadingDialog progressDialog;
    /**
     * Created with the activity; onDestroy removes all of its pending callbacks, including the
     * delayed network-error display.
     */
    public Handler handler = new Handler();
    /**
     * Non-null only when the activity is being recreated from saved state, which makes onCreate
     * restart the splash screen.
     */
    public Bundle savedInstanceState;
    private long startTime;
    public Gson mGson;
    public EventBus mEventBus;
    public ImageButton backBtn;
    public TextView title;
    /** The same title view, under the name older screens use. */
    public TextView mMiddleView;
    /** The title bar's right button (id rightBtn), when the layout has one. */
    public View mRightView;
    /**
     * Looked up lazily by the resource name zzFrameLayout; if the layout has no such id it stays
     * null and the state methods do nothing.
     */
    public ZZFrameLayout mZZFrameLayout;
    /**
     * Set by setContentView(int) from ButterKnife.bind and released in onDestroy.
     */
    public Unbinder unbinder;
    public String tagName;
    /**
     * Set by verifyPermissions: true when a denied permission no longer shows a rationale.
     * permissionFail then shows settings text and sends the positive button to the app's settings
     * page.
     */
    public boolean goSettingPermission = false;

    /** 0 for screens that call setContentView themselves in onCreate. */
    protected int getLayoudId() {
        return 0;
    }

    /***数据初始化***/
    public abstract void initData();

    /***view创建***/
    public abstract void initView();

    /***数据加载***/
    public abstract void firstRequest(int type);

    /** null keeps the title of the layout. */
    public String getTitleString() {
        return null;
    }

    /***RxLifecycle管理***/
    public <T> ObservableTransformer<T, T> compose(final LifecycleTransformer<T> lifecycle) {
        // Used as observable.compose(compose(bindToLifecycle())). Upstream work runs on the io
        // scheduler and results arrive on the main thread, and the stream ends as the given
        // lifecycle transformer decides.
        return upstream -> bindLifecycle(lifecycle, upstream);
    }


    private static <T> ObservableSource<T> bindLifecycle(final LifecycleTransformer<T> lifecycle, Observable<T> upstream) {
        // observeOn comes before compose(lifecycle), so the lifecycle cut-off applies to
        // main-thread delivery.
        return upstream
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeConsumer(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle);
    }

    private static void onSubscribeConsumer(Disposable disposable) throws Exception {

    }

    /**
     * For FIRST this shows the loading state, then calls firstRequest only when NetworkUtils
     * reports a network. Otherwise the error panel appears after 200 ms, and its default reload
     * button calls this method again with FIRST.
     */
    public void CheckFirstRequest(int type) {
        showLoading(type);
        if (NetworkUtils.isNetworkAvailable(this)) {
            firstRequest(type);
        } else {
            showNetError(type);
        }
    }

    public void cancelDialog() {
        // Skips the dialog when it is null, not showing or the activity is finishing; any
        // exception from dismiss is caught and printed.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null arrays and null entries are skipped, so callers may pass views that a layout lacks.
     */
    public void visible(View... views) {
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null != view) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void gone(View... views) {
        if (null != views && views.length > 0) {
            for (View view : views) {
                if (null != view) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Title-bar views are found by resource name, not R.id, so layouts without backBtn, title or
     * rightBtn leave those fields null. The back button finishes the activity, and the layout's
     * title text is replaced only when getTitleString is non-empty.
     */
    public void initBar() {
        backBtn = findViewById(mActivity.getResources().getIdentifier("backBtn", "id", mActivity.getPackageName()));
        title = findViewById(mActivity.getResources().getIdentifier("title", "id", mActivity.getPackageName()));
        mMiddleView = title;
        mRightView = findViewById(mActivity.getResources().getIdentifier("rightBtn", "id", mActivity.getPackageName()));
        if (null != backBtn) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (null != title && !CommonUtils.isNullOrEmpty((getTitleString()))) {
            title.setText(getTitleString());
        }
    }

    /**
     * 设置本地化
     */
    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context before any resources load, so strings and layouts resolve in
        // AppConfig2.appLocale instead of the system locale.
        super.attachBaseContext(LocaleUtils.wrapBaseContext(context, AppConfig2.appLocale));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.v("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A restored state starts SplashActivity with NEW_TASK and CLEAR_TASK, which clears the
        // task, this activity included. The rest of onCreate still runs.
        this.savedInstanceState = savedInstanceState;
        if (null != savedInstanceState) {
            Log.v("norbeza", "需要重新打开");
            Intent intent = new Intent(this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        mActivity = this;
        mContext = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Applies from API 33 (TIRAMISU) on. Because the field is static,
            // requestExternalStorage uses the media permissions in every later screen as well.
            EXTERNAL_STORAGE = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO};
        }
        mApplication = mApp = (ZZApplication) getApplication();
        mInflater = LayoutInflater.from(mActivity);
        mResources = getResources();
        mGson = new Gson();
        mEventBus = EventBus.getDefault();
        // Registers every screen for EventBus delivery; onDestroy unregisters it as its first
        // step.
        mEventBus.register(this);
        TAG = getClass().getSimpleName();
        tagName = getClass().getName();
        // The loading dialog can be closed with back but not by touching outside it.
        progressDialog = new LoadingDialog(mActivity);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // Screens that return 0 call setContentView themselves, and the initData, initBar and
        // initView chain runs at that point.
        if (getLayoudId() != 0) {
            setContentView(getLayoudId());
        }
        // Pairs with finishActivity in onDestroy.
        ActivityStack.getInstance().push(this);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so the annotated views exist; calling
        // setContentView again rebinds and reruns every init hook.
        unbinder = ButterKnife.bind(this);
        // Older screens set their title through mMiddleView in initData, before initBar runs.
        mMiddleView = findViewById(getResources().getIdentifier("title", "id", getPackageName()));
        // Without a network this only shows a toast; initialization goes on either way.
        if (!checkNet(this)) {
            ToastUtils.showShort(getString(R.string.net_is_not));
        }
        // initView runs after initBar, so backBtn, title and mRightView are already looked up when
        // a screen builds its views.
        initData();
        initBar();
        initView();
        // The watermark panel appears only in debug mode.
        if (AppConfig2.debugMode) {
            WaterMarkUtil.showWatermarkPanel(this); //调试模式显示
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // super.onResume has already run, so only the analytics below wait until every third-party
        // SDK consent is agreed.
        if (!ThirdPartySdkManager.isAllAgreed()){
            return;
        }
        AnalyticsUtils.onPageStart(this, TAG);
        // Screens whose simple class name is WXPageActivity still record page start but send no
        // UH_00000 event. For a screen class HomeActivity the event map is {path=HomeActivity,
        // event_type=in}.
        if (!"WXPageActivity".equals(getClass().getSimpleName())) {
            Map<String, Object> map = new HashMap<>();
            map.put("path", getClass().getSimpleName());
            map.put("event_type", "in");
            LogUtils.v("数据上报 onResume 两个参数  name UH_00000 map " + map);
            AnalyticsUtils.onEventWithData(mApp, "UH_00000", map);
        }
    }

    /**
     * Sends the page-start and in events again by calling onResume directly, outside the normal
     * lifecycle.
     */
    public void handOnResume() {
        LogUtils.v("手动onResume");
        onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!ThirdPartySdkManager.isAllAgreed()){
            return;
        }
        // Mirrors onResume with the page end and an event_type of out, under the same consent and
        // WXPageActivity checks.
        AnalyticsUtils.onPageEnd(this, TAG);
        if (!"WXPageActivity".equals(getClass().getSimpleName())) {
            Map<String, Object> map = new HashMap<>();
            map.put("path", getClass().getSimpleName());
            map.put("event_type", "out");
            LogUtils.v("数据上报 onPause 两个参数  name UH_00000 map " + map);
            AnalyticsUtils.onEventWithData(mApp, "UH_00000", map);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events arriving during teardown. Clearing the handler stops
        // the 200 ms net-error runnable from touching destroyed views.
        mEventBus.unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        // Bindings are released after super.onDestroy, then the screen is removed from
        // ActivityStack.
        unbinder.unbind();
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * Joins entries as key=value with &, drops the trailing & and prepends ?, so {a=1, b=2} gives
     * ?a=1&b=2 in the map's iteration order. An empty map gives an empty string, and keys and
     * values are appended without URL encoding.
     */
    public String getUrlPath(Map<String, String> maps) {
        Iterator<Map.Entry<String, String>> it = maps.entrySet().iterator();
        StringBuffer sb = new StringBuffer();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            sb.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
            sb.insert(0, "?");
        }
        return sb.toString();
    }

    /**
     * 判断两个字符串内容是否相等
     */
    public boolean isEquals(String str1, String str2) {
        // Any exception thrown by CommonUtils.isEqualNonEmpty is reported as false.
        try {
            return CommonUtils.isEqualNonEmpty(str1, str2);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only when the connectivity service exists, there is an active network, and it is both
     * connected and in the CONNECTED state.
     */
    public boolean checkNet(Context context) {
        boolean netState = false;
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    netState = true;
                }
            }
        }
        return netState;
    }

    public void showData(final int type) {
        showData(type, "");
    }

    /**
     * For FIRST the panel shows the no-data view with the message. REFRESH and MORE instead clear
     * any state view so the loaded content stays visible.
     */
    public void showData(final int type, final String message) {
        if (mZZFrameLayout == null) {
            mZZFrameLayout = findViewById(mActivity.getResources().getIdentifier("zzFrameLayout", "id", mActivity.getPackageName()));
        }
        if (mZZFrameLayout != null) {
            if (type != FIRST) {
                mZZFrameLayout.clearStates();
            } else {
                mZZFrameLayout.showNoData(message);
            }
        }
    }

    public void showNetError(final int type) {
        showNetError(type, null);
    }

    /**
     * Only FIRST shows the error panel, posted 200 ms later on the handler. A given listener
     * replaces the reload button's default action, which is CheckFirstRequest(FIRST).
     */
    public void showNetError(final int type, final View.OnClickListener listener) {
        if (mZZFrameLayout == null) {
            mZZFrameLayout = findViewById(mActivity.getResources().getIdentifier("zzFrameLayout", "id", mActivity.getPackageName()));
        }
        if (mZZFrameLayout != null && type == FIRST) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mZZFrameLayout.showNetError();
                    Button reloadBouttom = mZZFrameLayout.findViewById(R.id.reload_btn);
                    if (null != reloadBouttom) {
                        reloadBouttom.setOnClickListener(listener == null ? new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                CheckFirstRequest(FIRST);
                            }
                        } : listener);
                    }
                }
            }, 200);
        }
    }

    /**
     * Only FIRST shows the full-screen loading state; refresh and paging loads leave the panel
     * alone.
     */
    public void showLoading(final int type) {
        if (mZZFrameLayout == null) {
            mZZFrameLayout = findViewById(mActivity.getResources().getIdentifier("zzFrameLayout", "id", mActivity.getPackageName()));
        }
        if (mZZFrameLayout != null && type == FIRST) {
            mZZFrameLayout.showLoading();
        }
    }

    /** The loading dialog has no text, so the message only names what is being waited for. */
    public void showDialog(String message) {
        showDialog();
    }

    /**
     * A dialog that is already showing is dismissed first. Nothing is shown while the activity is
     * finishing, and exceptions are caught.
     */
    public void showDialog() {
        try {
            if (!isFinishing()) {
                cancelDialog();
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saturation 0 turns the whole window gray and 1 keeps the original colors. The filter is
     * applied by a hardware layer on the decor view, and the int parameter allows only whole
     * values.
     */
    public void setGary(int saturation) {
        Paint mPaint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        mPaint.setColorFilter(new ColorMatrixColorFilter(cm));
        getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, mPaint);
    }

    /**
     * EventBus delivers this on the main thread to every registered BaseActivity, so unless a
     * subclass overrides it, each live screen starts its own version check.
     */
    @Override
    public void onEventMainThread(BaseEvent event) {
        // A CheckAppVersionEvent triggers an app version check.
        if (event instanceof CheckAppVersionEvent) {
            //检查更新
            AppUpdateUtils.checkAppVersion(true, this, null);
        }

    }

    /** Hook for the screens' own IEvent handlers; the base's handling is in the BaseEvent method above. */
    public void onEventMainThread(IEvent event) {

    }

    /**
     * Empty hooks for EventBus's other delivery modes; subclasses override them as needed.
     */
    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    public void onEventBackgroundThread(BaseEvent event) {

    }

    @Override
    public void onEventAsync(BaseEvent event) {

    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    /**
     * When every permission is already granted, permissionSuccess is called at once with no system
     * dialog. Otherwise only the entries from getDeniedPermissions are requested, and the answer
     * arrives in onRequestPermissionsResult.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        if (checkPermissions(permissions)) {
            permissionSuccess(requestCode);
        } else {
            List<String> needPermissions = getDeniedPermissions(permissions);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(new String[needPermissions.size()]), requestCode);
        }
    }

    /**
     * Every entry must be granted; an empty array returns true.
     */
    public boolean checkPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * On API 33 and above this requests the media image and video permissions because of the swap
     * in onCreate.
     */
    public void requestExternalStorage() {
        requestPermission(EXTERNAL_STORAGE, REQUEST_CODE_EXTERNAL_STORAGE);
    }

    public void requestMediaImagePermission() {
        requestPermission(READ_MEDIA_IMAGE_PERMISSION, REQUEST_CODE_MEDIA_IMAGE);
    }

    public void requestCalendarPermission() {
        requestPermission(CALENDAR_PERMISSIONS, REQUEST_CODE_CALENDAR_PERMISSION);
    }

    public void requestLivePermission() {
        requestPermission(LIVE_PERMISSIONS, REQUEST_CODE_LIVE_PERMISSION);
    }

    /**
     * Stops at the first denial and sets goSettingPermission from that permission's rationale
     * state alone. An empty grantResults array yields true.
     */
    public boolean verifyPermissions(int[] grantResults, String[] permissions) {
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permissions[i])) {
                    goSettingPermission = true;
                } else {
                    goSettingPermission = false;
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes each result to permissionSuccess or permissionFail with the same request code, so
        // subclasses can override either to react.
        if (verifyPermissions(grantResults, permissions)) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }

    public void permissionSuccess(int requestCode) {
        LogUtils.e("获取权限成功=" + requestCode);
        // Request code 1001 posts a CountFlagEvent with flag true and count 1001. Code 0 sets
        // mApp.pendingLogin, and the location code starts LocationUtils.requestLocation.
        if (requestCode == 1001) {
            CountFlagEvent event = new CountFlagEvent();
            event.flag = true;
            event.count = requestCode;
            mEventBus.post(event);
        }

        if (requestCode == REQUEST_CODE_PERMISSION) {
            mApp.pendingLogin = true;
        } else if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            LocationUtils.requestLocation(this);
        }
    }

    public void permissionFail(int requestCode) {
        //拒绝了定位权限 要特殊处理
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            // A location denial notifies any pending cityCallback with {cancel=true} and reports
            // UH_01823 with is_authorise 0. It then opens TransparentActivity with the path extra
            // and returns, so no dialog appears.
            Log.v("norbeza", "拒绝了定位权限");
            if (ZZApplication.getInstance().cityCallback != null) {
                Map<String, Object> cancelResp = new HashMap<>();
                cancelResp.put("cancel", true);
                ZZApplication.getInstance().cityCallback.invoke(cancelResp);
            }
            //上报定位
            Map<String, Object> mapLocation = new HashMap<>();
            mapLocation.put("is_authorise", 0);
            mapLocation.put("path", ZZApplication.getInstance().weexLocation!=null?ZZApplication.getInstance().weexLocation.path:"");
            AnalyticsUtils.onEventWithData(this, "UH_01823", mapLocation);

            // Only the first refusal time is kept: it is written when nothing is stored, since the
            // default is 0, and later refusals leave it unchanged.
            if(SPUtils.getInstance().getLong("refuceLocation",0)<=0){
                SPUtils.getInstance().put("refuceLocation",System.currentTimeMillis());
            }
            HashMap<String,Object> map = new HashMap<>();
            map.put("path",ZZApplication.getInstance().weexLocation!=null?ZZApplication.getInstance().weexLocation.path:"");
            Intent intent = new Intent(this, TransparentActivity.class);
            intent.setData(Uri.parse("http:/dist/js/locationSetting.js"));
            intent.putExtra("message",map);
            startActivity(intent);
            return;
        }
        // These defaults apply while the system still offers a rationale; when goSettingPermission
        // is set, the message and button text are replaced.
        String message = getString(R.string.str_permission_all);
        String buttonStr = getString(R.string.str_permission_apply);
        if (goSettingPermission) {
            if (requestCode == REQUEST_CODE_PERMISSION) {
                message = "电话权限、存储权限为必选项，全部开通才可以正常使用APP,请到设置中去开启";
            } else if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
                message = "拍照前需要您授予相机权限，否则拍照功能不可用，请开启权限后再使用\n设置路径：系统设置-->异乡好居-->权限";
            } else if (requestCode == REQUEST_CODE_CALENDAR_PERMISSION) {
                message = "使用日历前需要您授予日历权限，请开启权限后再使用\n设置路径：系统设置-->异乡好居-->权限";
            } else if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
                message = "定位服务尚未开启";
            } else {
                message = "使用的必须权限";
            }
            buttonStr = "去设置";
        }
        // Only these codes show a dialog; external storage, media image and other codes fail
        // silently.
        if (requestCode == REQUEST_CODE_PERMISSION || requestCode == REQUEST_CODE_CAMERA_PERMISSION || requestCode == REQUEST_CODE_CALENDAR_PERMISSION || requestCode == REQUEST_CODE_LIVE_PERMISSION || requestCode == REQUEST_CODE_LIVE_FLOAT_PERMISSION || requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            new MaterialDialog.Builder(mActivity).title(R.string.str_permission_apply_title).content(message).positiveText(buttonStr).negativeText(R.string.cancel).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                }
            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The settings path opens the app details page and finishes this screen.
                    // Otherwise the denied part of the group chosen by request code is asked for
                    // again, with PERMISSIONS for any code not listed.
                    if (goSettingPermission) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        finish();
                    } else {
                        String[] retryPermissions = requestCode == REQUEST_CODE_CAMERA_PERMISSION ? CAMERA_PERMISSIONS
                                : requestCode == REQUEST_CODE_CALENDAR_PERMISSION ? CALENDAR_PERMISSIONS
                                : requestCode == REQUEST_CODE_LIVE_PERMISSION ? LIVE_PERMISSIONS : PERMISSIONS;
                        List<String> needPermissions = getDeniedPermissions(retryPermissions);
                        requestPermission(needPermissions.toArray(new String[needPermissions.size()]), requestCode);
                    }
                }
            }).show();
        }
    }

    /**
     * Keeps the input order and returns an empty list when every permission is granted and none
     * shows a rationale.
     */
    public List<String> getDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                needRequestPermissions.add(permission);
            }
        }
        return needRequestPermissions;
    }

}
