/*
 * Hosts a two-page live screen whose pager holds a WeexLiveFragment at index 0 and a
 * RefreshLiveListFragment at index 1, switched through the two bottom tab layouts. tabPosition,
 * which initData fills from the launching intent, is the page setupViewPager selects first.
 * initView also requests the customer's live info and maps it to
 * ShortVideoMain2Activity.userState. Bus events can close the screen or take over a stored wakeup
 * string and report tracking parameters, and leaving needs two back presses within two seconds.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evnora.activity.ShortVideoMain2Activity;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.flutter.NativeNavigator;
import com.braredex.norbeza.fragments.RefreshLiveListFragment;
import com.braredex.norbeza.fragments.WeexLiveFragment;
import com.braredex.norbeza.model.UserBaseInfor;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.retrofit.AppResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.utils.UploadLogUtils;
import com.braredex.norbeza.utils.UtmUtils;
import com.braredex.norbeza.views.MyViewPager;
import com.braredex.norbeza.views.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.event.BaseEvent;
import app.event.DefaultFlagsEvent;
import com.braredex.norbeza.events.FinishEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class LiveMainActivity extends BaseActivity implements View.OnClickListener, NativeNavigator {

    /**
     * Set by LiveMainActivity_ViewBinding, which throws if any of these ids is missing, and reset
     * to null by its unbind.
     */
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.tabLiveImage)
    ImageView tabLiveImage;
    @BindView(R.id.tabLiveLayout)
    RelativeLayout tabLiveLayout;
    @BindView(R.id.tabMeImage)
    ImageView tabMeImage;
    @BindView(R.id.tabMeLayout)
    RelativeLayout tabMeLayout;

    private RefreshLiveListFragment meFragment;
    private WeexLiveFragment liveFragment;
    /**
     * Pages in pager order: liveFragment at index 0 and meFragment at index 1, the same indices
     * that onClick and switchTabChoosed use for the two tabs.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Page to open first: 0 for the live tab, 1 for the me tab. No range check is made, so another
     * value highlights neither tab in switchTabChoosed.
     */
    private int tabPosition = 0;
    /**
     * Static, so the two-second back-press window is shared across instances of this activity; it
     * is set on the main thread and cleared by a task on exitTimer's thread.
     */
    private static Boolean exitPending = false;
    private Timer exitTimer = new Timer();
    /**
     * Live deep-link string, taken from the "liveWakeup" extra or from the stored
     * "wakeup_app_login" value when that names a live room or reply.
     */
    private String wakeupParam;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_main_live;
    }

    @Override
    public void initData() {
        // A null intent leaves tabPosition at 0 and wakeupParam null; an intent without "postion"
        // also gives 0, while postion 1 opens the me tab.
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("liveWakeup")) {
                wakeupParam = intent.getStringExtra("liveWakeup");
            }

            if (intent.hasExtra("postion")) {
                tabPosition = intent.getIntExtra("postion", 0);
            } else {
                tabPosition = 0;
            }
        }

        // Each initData call starts a log upload; onFinish starts another five seconds after it is
        // called.
        UploadLogUtils.startUploadLogs();
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void onCountChanged(int count) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void permissionSuccess(int requestCode) {

    }

    @Override
    public void initView() {
        tabLiveLayout.setOnClickListener(this);
        tabMeLayout.setOnClickListener(this);

        setupViewPager();

        getLiveExendInfo();
    }

    private void setupViewPager() {
        liveFragment = new WeexLiveFragment();
        meFragment = new RefreshLiveListFragment();
        fragments.add(liveFragment);
        fragments.add(meFragment);
        viewPager.setPagingEnabled(false);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both fragments alive instead of destroying the
        // hidden one.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The page listener is attached only after this first setCurrentItem, so the initial
        // highlight has to be set by hand here.
        switchTabChoosed(tabPosition);
        viewPager.setCurrentItem(tabPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTabChoosed(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取用户的直播扩展信息
     */
    private void getLiveExendInfo() {
        try {
            final Map<String, Object> map = new HashMap<>(10);
            map.put("data_type", "live");
            // Built per call with the application context; request failures go to
            // AppResponseErrorListener through this handler instead of reaching onNext.
            RxErrorHandler errorHandler = RxErrorHandler
                    .builder()
                    .with(ZZApplication.getInstance().getApplicationContext())
                    .responseErrorListener(new AppResponseErrorListener())
                    .build();
            new ServiceRegistry()
                    .buserApi
                    .getCustomerInfo(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<UserBaseInfor>(errorHandler) {
                        @Override
                        public void onNext(UserBaseInfor t) {
                            // A nonzero error_code is dropped without notice; the toast below
                            // appears only when the code is 0 but data is null.
                            if (t.error_code == 0) {

                                UserBaseInforBean data = t.data;

                                if (data != null) {
                                    // Maps the live info to userState: an anchor account gives 2;
                                    // otherwise partner_status 0 gives 1, 1 to 3 give 3, -1 gives
                                    // 0, and any other status or a null live section leaves
                                    // userState unchanged. For example partner_status 2 yields 3.
                                    UserBaseInforBean.LiveInfor live = data.live;
                                    if (live != null) {
                                        if (live.is_live_anchor == 1) {// 直播账号
                                            ShortVideoMain2Activity.userState = 2;
                                        } else {
                                            int partner_status = live.partner_status;
                                            if (partner_status == 0) {
                                                ShortVideoMain2Activity.userState = 1;
                                            }
                                            if (partner_status == 1) {
                                                ShortVideoMain2Activity.userState = 3;
                                            }
                                            if (partner_status == 2) {
                                                ShortVideoMain2Activity.userState = 3;
                                            }
                                            if (partner_status == 3) {
                                                ShortVideoMain2Activity.userState = 3;
                                            }
                                            if (partner_status == -1) {
                                                ShortVideoMain2Activity.userState = 0;
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showShort(t.message);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one; the upload then runs there after 5000 ms.
     */
    @Override
    public void onFinish() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 延迟5秒上传日志
                UploadLogUtils.startUploadLogs();
            }
        }, 5000);
    }

    /**
     * Sends the UtmUtils tracking parameters to recordDevice and logs the JSON of whatever comes
     * back; onEventMainThread calls it on each DefaultFlagsEvent. The overridden listener only
     * delegates to its superclass, so errors are handled as in AppResponseErrorListener.
     */
    public void uploadChannelInfo() {
        Map<String, String> params = UtmUtils.buildTrackingParams();
        RxErrorHandler errorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new AppResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                })
                .build();
        new ServiceRegistry()
                .buserApi
                .recordDevice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object t) {
                        LogUtils.v("上传渠道：" + new Gson().toJson(t));
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Tabs are matched by identity against the bound layouts; false switches pages without
        // scroll animation, and the page listener then sets the same highlight again.
        if (view == tabLiveLayout) {
            switchTabChoosed(0);
            viewPager.setCurrentItem(0, false);
        } else if (view == tabMeLayout) {
            switchTabChoosed(1);
            viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setupStatusBar(this);
        super.onCreate(savedInstanceState);
        // This activity becomes the FlutterBridge count listener only when ThirdPartySdkManager
        // reports all agreements and the user is logged in; bindActivity runs in either case.
        if (ThirdPartySdkManager.isAllAgreed() && ZZApplication.getInstance().isLoggedIn()) {
            FlutterBridge.getInstance().setCountListener(this);
        }
        FlutterBridge.getInstance().bindActivity(this);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof FinishEvent) {
            finish();
        } else if (event instanceof DefaultFlagsEvent) {
            // A stored wakeup string is taken over only if it mentions audienceLiveRoom,
            // anchorLiveRoom or liveReply, yet any non-empty value is then cleared so it is
            // consumed once. Channel info is uploaded on every DefaultFlagsEvent, even when
            // nothing is stored.
            String passWord = SPUtils.getInstance().getString("wakeup_app_login");
            if (!CommonUtils.isNullOrEmpty(passWord)) {
                if (passWord.contains("audienceLiveRoom") || passWord.contains("anchorLiveRoom") ||
                        passWord.contains("liveReply")) {
                    wakeupParam = passWord;
                }
                SPUtils.getInstance().put("wakeup_app_login", "");
            }
            // 上传渠道号
            uploadChannelInfo();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sets exitPending, shows the hint and schedules a reset after 2000
        // ms; a press inside that window calls finishAllBelowTop and finishes this activity.
        // Presses at 0 and 1500 ms exit, presses at 0 and 2500 ms show the hint twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 2秒内再按一次返回键退出
            if (!exitPending) {
                exitPending = true;
                Toast.makeText(getBaseContext(), getString(R.string.press_another_exit),
                        Toast.LENGTH_LONG).show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                };
                exitTimer.schedule(task, 2000);
            } else {
                ActivityStack.peekInstance().finishAllBelowTop();
                mApp.isLoggedIn();
                finish();
            }
        }
        // Every key, back included, is reported as not consumed.
        return false;
    }


    /**
     * Index 0 highlights the live tab and 1 the me tab; any other index deselects both.
     */
    public void switchTabChoosed(int index) {
        tabLiveLayout.setSelected(index == 0);
        tabMeLayout.setSelected(index == 1);
    }
}
