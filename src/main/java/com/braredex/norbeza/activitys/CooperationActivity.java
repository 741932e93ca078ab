/*
 * Main screen with three tabs (live home, shop and me), held in a ViewPager with swiping turned
 * off, so pages change only through the tab layouts or setCurrentItem. initData picks the starting
 * tab from the "postion" extra and starts log upload. initView wires the tab clicks and builds the
 * pager, and it also fires a request that maps the user's anchor and partner status into
 * ShortVideoMain2Activity.userState. onCreate registers with FlutterBridge. Events can finish the
 * screen, refresh message badges or upload tracking parameters, and two back presses within two
 * seconds close the activity stack.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evnora.activity.ShortVideoMain2Activity;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.flutter.FlutterBridge;
import com.braredex.norbeza.flutter.NativeNavigator;
import com.braredex.norbeza.fragments.MainPageLiveFragment;
import com.braredex.norbeza.fragments.RefreshWeexFragment;
import com.braredex.norbeza.fragments.ShopDetailWeexFragment;
import com.braredex.norbeza.model.UserBaseInfor;
import com.braredex.norbeza.model.bean.UserBaseInforBean;
import com.braredex.norbeza.retrofit.AppResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.ThirdPartySdkManager;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.UploadLogUtils;
import com.braredex.norbeza.utils.UtmUtils;
import com.braredex.norbeza.views.MyViewPager;
import com.braredex.norbeza.views.SimpleFragmentPagerAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.event.BaseEvent;
import app.event.DefaultFlagsEvent;
import com.braredex.norbeza.events.FinishEvent;
import event.MessageCountEvent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CooperationActivity extends BaseActivity implements View.OnClickListener, NativeNavigator {

    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.tab1MainPageLayout)
    RelativeLayout tab1MainPageLayout;
    @BindView(R.id.tab2ShopDetailLayout)
    RelativeLayout tab2ShopDetailLayout;
    @BindView(R.id.tab4MeLayout)
    RelativeLayout tab4MeLayout;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index into fragments: 0 is home, 1 is shop, 2 is me; the same numbers drive switchTabChoosed
     * and the pager.
     */
    private int currentTab = 0;  // 当前 是那个页卡

    private ShopDetailWeexFragment shopDetailFragment;
    private MainPageLiveFragment mainPageFragment;
    private RefreshWeexFragment meFragment;

    //点击退出键提示
    private static java.lang.Boolean exitPressed = false;
    /**
     * Each first back press schedules a task on this timer that clears exitPressed 2000 ms later;
     * the flag is static, so every instance shares it.
     */
    private Timer exitTimer = new Timer();


    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key is read under this spelling; a missing extra gives tab 0, and a null intent
            // keeps the field's default of 0.
            if (intent.hasExtra("postion")) {
                currentTab = intent.getIntExtra("postion", 0);
            } else {
                currentTab = 0;
            }
        }

        // Log upload starts here and is started again 5 s after each onFinish.
        UploadLogUtils.startUploadLogs();
    }

    @Override
    public void initView() {
        tab1MainPageLayout.setOnClickListener(this);
        tab2ShopDetailLayout.setOnClickListener(this);
        tab4MeLayout.setOnClickListener(this);

        setupViewPager();
    }

    private void setupViewPager() {
        shopDetailFragment = new ShopDetailWeexFragment();
        mainPageFragment = new MainPageLiveFragment();
        meFragment = new RefreshWeexFragment();

        fragments.add(mainPageFragment);
        fragments.add(shopDetailFragment);
        fragments.add(meFragment);

        // With paging off, a swipe never changes tabs; only onClick or setCurrentItem do.
        viewPager.setPagingEnabled(false);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments created, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The page listener is added after setCurrentItem, so this direct call is what marks the
        // starting tab and refreshes its fragment.
        this.switchTabChoosed(currentTab);
        viewPager.setCurrentItem(currentTab);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int p) {
                // onClick's setCurrentItem also lands here when the page actually changes, so
                // switchTabChoosed then runs a second time for that click.
                switchTabChoosed(p);
            }
        });

        // 根据直播信息更新 ShortVideoMain2Activity.userState
        getLiveExendInfo();
    }

    /**
     * Requests extended customer data with data_type "live" on the io scheduler and handles the
     * reply on the main thread; stream errors go to RxErrorHandler, and exceptions thrown while
     * building the call are only printed.
     */
    private void getLiveExendInfo() {
        try {
            Map<String, Object> postParams = new HashMap<>(10);
            postParams.put("data_type", "live");
            final RxErrorHandler mErrorHandler = RxErrorHandler.builder()
                    .with(ZZApplication.getInstance().getApplicationContext()).responseErrorListener(new AppResponseErrorListener()).build();
            new ServiceRegistry();
            ServiceRegistry.buserApi.extendCustomer(postParams).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<UserBaseInfor>(mErrorHandler) {
                        @Override
                        public void onNext(UserBaseInfor userBaseInfor) {
                            if (userBaseInfor.error_code == 0) {
                                UserBaseInforBean userBaseInforBean = userBaseInfor.data;
                                if (userBaseInforBean != null) {
                                    UserBaseInforBean.LiveInfor liveInfor = userBaseInforBean.live;
                                    if (liveInfor != null) {
                                        // An anchor always gets 2. Otherwise partner_status 0
                                        // gives 1, 1, 2 or 3 give 3, and -1 gives 0, so a status
                                        // of 2 yields 3; any other status leaves userState
                                        // unchanged.
                                        if (liveInfor.is_live_anchor == 1) {
                                            ShortVideoMain2Activity.userState = 2;
                                        } else {
                                            if (liveInfor.partner_status == 0) {
                                                ShortVideoMain2Activity.userState = 1;
                                            }
                                            if (liveInfor.partner_status == 1) {
                                                ShortVideoMain2Activity.userState = 3;
                                            }
                                            if (liveInfor.partner_status == 2) {
                                                ShortVideoMain2Activity.userState = 3;
                                            }
                                            if (liveInfor.partner_status == 3) {
                                                ShortVideoMain2Activity.userState = 3;
                                            }
                                            if (liveInfor.partner_status == -1) {
                                                ShortVideoMain2Activity.userState = 0;
                                            }
                                        }
                                    }
                                } else {
                                    // The message is toasted only when error_code is 0 but data is
                                    // null; a nonzero error_code shows nothing here.
                                    ToastUtils.showShort(userBaseInfor.message);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        // Restarts log upload 5 s later through a Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UploadLogUtils.startUploadLogs();
            }
        }, 5 * 1000);

    }

    @Override
    public void onCountChanged(int count) {
    }

    /**
     * Sends the tracking parameters from UtmUtils to recordDevice and logs the reply as JSON; a
     * DefaultFlagsEvent is what triggers it in this class.
     */
    public void uploadChannel() {
        Map<String, String> params = UtmUtils.buildTrackingParams();
        final RxErrorHandler mErrorHandler = RxErrorHandler.builder()
                .with(CooperationActivity.this)
                .responseErrorListener(new AppResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                })
                .build();
        new ServiceRegistry();
        ServiceRegistry.buserApi.recordDevice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object userBaseInfor) {
                        com.blankj.utilcode.util.LogUtils.v("上传渠道：" + new Gson().toJson(userBaseInfor));
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        super.onCreate(savedInstanceState);
        // The count listener is registered only when every SDK agreement is accepted and a user is
        // logged in; bindActivity runs in all cases.
        if (ThirdPartySdkManager.isAllAgreed() && ZZApplication.getInstance().isLoggedIn()) {
            FlutterBridge.getInstance().setCountListener(this);
        }
        FlutterBridge.getInstance().bindActivity(this);
    }

    @Override
    public void onClick(final View v) {
        // A click marks the tab and jumps to its page without animation; the order of the two
        // calls does not matter, since they act independently.
        if (v == tab1MainPageLayout) {// 点击首页
            switchTabChoosed(0);
            viewPager.setCurrentItem(0, false);
        } else if (v == tab2ShopDetailLayout) {// 点击店铺
            switchTabChoosed(1);
            viewPager.setCurrentItem(1, false);
        } else if (v == tab4MeLayout) {// 点击我的
            switchTabChoosed(2);
            viewPager.setCurrentItem(2, false);
        }

    }


    @Override
    public void firstRequest(int requestCode) {
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_cooperation_v2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof FinishEvent) {
            this.finish();
        } else if (event instanceof MessageCountEvent) {
            refreshAllViews();// 刷新界面
        }else if(event instanceof DefaultFlagsEvent){
            // A non-empty wakeup_app_login value is cleared before the channel upload.
            if (!CommonUtils.isNullOrEmpty(SPUtils.getInstance().getString("wakeup_app_login"))) {
                SPUtils.getInstance().put("wakeup_app_login", "");
            }
            uploadChannel();
        }
    }

    private void refreshAllViews() {
        // Each registered message view recomputes its number and is invalidated so it redraws.
        if (mApp.msgViews.size() > 0) {
            for (int i = 0; i < mApp.msgViews.size(); i++) {
                mApp.msgViews.get(i).setNum();
                mApp.msgViews.get(i).invalidate();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press sets the flag, shows a toast and starts a 2000 ms reset; a second
        // press inside that window finishes the activities below the top and then this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exitPressed) {
                exitPressed = true;
                android.widget.Toast.makeText(getBaseContext(), getString(R.string.press_another_exit), android.widget.Toast.LENGTH_LONG).show();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        exitPressed = false;
                    }
                };
                exitTimer.schedule(timerTask, 2000);
            } else {
                ActivityStack.getInstance().finishAllBelowTop();
                this.finish();
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 跳转tab
     */
    public void switchTabChoosed(int tabIndex) {
        // Only tabs 0 and 1 get a refresh notice; tab 2 only changes selection.
        if (tabIndex == 0) {
            mainPageFragment.notifyRefreshUI();
        }
        if (tabIndex == 1) {
            shopDetailFragment.notifyRefreshUi();
        }
        // For indexes 0 to 2 exactly one layout ends up selected; any other index leaves all three
        // unselected.
        tab1MainPageLayout.setSelected(tabIndex == 0 ? true : false);
        tab2ShopDetailLayout.setSelected(tabIndex == 1 ? true : false);
        tab4MeLayout.setSelected(tabIndex == 2 ? true : false);
    }
}
