/*
 * Hosts a media capture screen that offers an optional live page, a photo album and a shared
 * video/camera recorder in a ViewPager with paging turned off, so only the tab row switches pages.
 * Launch extras are copied into fields and, when a from type is set, into the global recording
 * limits in Constants. Those values are then handed to the album and recorder fragments. Two
 * background requests feed static state: one sets the publish screen's text limits, the other
 * derives userState and may swap the live page after the pager is built. Tab clicks keep the pager
 * item, the bold label and the sliding indicator in step through switchTabChoosed and
 * indicationAnimation, and currentPositon holds the indicator's last target.
 */
package com.evnora.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evnora.data.GetContentLengthBean;
import com.evnora.data.MediaItem;
import com.evnora.event.ShowHideTabLayoutEvent;
import com.evnora.fragment.PhotoAlbumFragment;
import com.evnora.fragment.PublishLiveApplyFragment;
import com.evnora.fragment.PublishLiveApplyPassFragment;
import com.evnora.fragment.VideoCameraFragment;
import com.evnora.utils.Constants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SingleActivity;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.UserBaseInfor;
import com.braredex.norbeza.retrofit.DefaultResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.DisplayUtils;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.views.MyViewPager;
import com.braredex.norbeza.views.VersionedFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.BaseEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ShortVideoMain2Activity extends SingleActivity implements View.OnClickListener {

    /**
     * Static, so it survives across launches of this screen; getLiveExendInfo writes 0, 1, 2 or 3
     * into it and initTabViewPager reads it to choose the live page.
     */
    public static int userState = 0;
    /**
     * Static and read once per launch by initTabViewPager; nothing in this class writes it.
     */
    public static boolean isShowTab0 = true;//是否展示地下直播按钮

    /**
     * These three static strings are overwritten by initData only when the matching extra is
     * present, so a launch without them keeps the value from an earlier launch.
     */
    public static String pageName = "";
    public static String topicTitle = "";
    public static String topicId = "";
    /**
     * Per-launch result of isShowTab0 combined with fromType; it decides the page order, so every
     * index used in onClick and switchTabChoosed depends on it.
     */
    private boolean showTab0;
    /**
     * 0 unless the from_type extra is given; any other value makes initData overwrite the
     * recording limits in Constants, and 1 or 2 hides the live tab.
     */
    public int fromType;
    public int fromIndex;
    /**
     * Passed to the album fragment; stays 0 when from_evaluate_max_num is absent, because initData
     * reads it only after hasExtra succeeds.
     */
    public int evaluateMax;
    /**
     * In seconds: initData multiplies these by 1000 for the millisecond constants, so 15 becomes
     * 15000.
     */
    public long maxDuration;//最大录制时间
    public long minDuration;//最小录制时间
    /**
     * Set on the first visit to the video or camera tab; before that the recorder gets initView,
     * after it refreshType plus startPreview.
     */
    public boolean isShowVideo = false;
    /**
     * Passed to PhotoAlbumFragment.newInstance; stays true unless the is_contain_video extra says
     * otherwise.
     */
    public boolean isContainVideo = true;
    public boolean topicUpload = false;
    @BindView(R.id.rl_live)
    RelativeLayout rlLive;
    @BindView(R.id.rl_album)
    RelativeLayout rlAlbum;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_album)
    TextView tvAlbum;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.fr_tab)
    FrameLayout frTab;

    private PublishLiveApplyFragment publishLiveApplyFragment;
    private PublishLiveApplyPassFragment publishLiveApplyPassFragment;
    private PhotoAlbumFragment photoAlbumFragment;
    private VideoCameraFragment videoRecordFragment;
    private VersionedFragmentPagerAdapter fragmentAdapter;
    /**
     * Page order of the pager: the live page first when showTab0 holds, then album, then recorder;
     * getLiveExendInfo may replace entry 0.
     */
    private List<Fragment> list = new ArrayList<>();
    private int tagIndex;
    /**
     * From the only_photo extra; when true and the live tab is off, the video tab is hidden and
     * only album and camera remain.
     */
    private boolean onlyphoto = false;
    /**
     * Starts empty and is handed to the album fragment as its initial selection.
     */
    private List<MediaItem> selectList = new ArrayList<>();

    /**
     * Left margin in pixels where the indicator was last sent; indicationAnimation sets it to each
     * end value so the next move starts there.
     */
    public int currentPositon;
    /**
     * Left margins in pixels for each visible tab, computed in initTabViewPager; slots with no tab
     * in the current layout are set to 0.
     */
    public int position1;
    public int position2;
    public int position3;
    public int position4;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_short_video_main2;
    }

    @Override
    public void initView() {
        // Records an analytics event on opening; finish records another one when the screen
        // closes.
        AnalyticsUtils.onEvent(this, "UH_00690");

        // The request is asynchronous, so initTabViewPager below runs with the userState held at
        // this moment and the reply adjusts the live page later.
        getLiveExendInfo();//获取是否开通地下直播
        initTabViewPager();
    }


    /**
     * 获取发布内容和标题的最大长度
     *
     */
    private void getContentLength() {

        // Errors from the request are routed through this handler; the overriding listener only
        // defers to the default one.
        RxErrorHandler mRxErrorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance())
                .responseErrorListener(new DefaultResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }
                })
                .build();
        // Sent empty: the request carries no parameters.
        Map<String, Object> map = new HashMap<>();

        ServiceRegistry serviceRegistry = new ServiceRegistry();
        // The call runs on the IO scheduler and its result is delivered on the main thread, so the
        // static limits are written there.
        serviceRegistry.redApi.getContentLength(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<GetContentLengthBean>(mRxErrorHandler) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed request only logs after the handler runs; the publish screen keeps
                // whatever limits it already had.
                LogUtils.v(t.toString());
            }

            @Override
            public void onNext(GetContentLengthBean getContentLengthBean) {
                LogUtils.v("GetContentLengthBean "+"获取的数据时   " + getContentLengthBean);
                // Content size is taken as is, even 0, while the title size below is only taken
                // when positive, so a title of 0 keeps the earlier maxTitleSize.
                ShortVideoPublishActivity.maxContentSize = getContentLengthBean.data.content;
                int title = getContentLengthBean.data.title;
                if (title > 0) {
                    ShortVideoPublishActivity.maxTitleSize = title;
                }
            }
        });

    }

    @Override
    public void initData() {
        // Each extra is read only when present, so absent ones keep the field defaults: fromType
        // 0, isContainVideo true, onlyphoto false, tagIndex 0.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("topic_title")) {
                topicTitle = intent.getStringExtra("topic_title");
            }
            if (intent.hasExtra("topic_id")) {
                topicId = intent.getStringExtra("topic_id");
            }
            if (intent.hasExtra("page_name")) {
                pageName = intent.getStringExtra("page_name");
            }
            if (intent.hasExtra("from_type")) {
                fromType = intent.getIntExtra("from_type", 0);
            }
            if (intent.hasExtra("from_index")) {
                fromIndex = intent.getIntExtra("from_index", 0);
            }
            if (intent.hasExtra("from_evaluate_max_num")) {
                evaluateMax = intent.getIntExtra("from_evaluate_max_num", 9);
            }
            if (intent.hasExtra("max_duration")) {
                // Read as an int and widened into the long field.
                maxDuration = intent.getIntExtra("max_duration", 0);
                LogUtils.v("录制时长最大：" + maxDuration);
            }
            if (intent.hasExtra("min_duration")) {
                minDuration = intent.getIntExtra("min_duration", 0);
                LogUtils.v("录制时长最短：" + minDuration);
            }
            if (intent.hasExtra("is_contain_video")) {
                isContainVideo = intent.getBooleanExtra("is_contain_video", true);
            }
            if (intent.hasExtra("only_photo")) {
                onlyphoto = intent.getBooleanExtra("only_photo", false);
            }
            if (intent.hasExtra("tagIndex")) {
                tagIndex = intent.getIntExtra("tagIndex", 0);
            }
            // With fromType 0 the global limits in Constants are left as they were; otherwise
            // seconds and milliseconds are both replaced, e.g. maxDuration 60 gives
            // RECORD_MAX_TIME 60 and RECORD_MAX_TIME_MILI 60000.
            if (fromType != 0) {
                Constants.RECORD_MAX_TIME_MILI = (int) (maxDuration * 1000);
                Constants.RECORD_MAX_TIME = maxDuration;
                Constants.RECORD_MIN_TIME = minDuration;
                Constants.RECORD_MIN_TIME_MILI = (int) (minDuration * 1000);
            }
        }

    }

    /**
     * Empty: this screen does nothing with the first-request hook.
     */
    @Override
    public void firstRequest(int code) {

    }



    /**
     * Picks one of three tab shapes (four tabs with live, two with photo only, three otherwise),
     * places the indicator and computes every tab position, then builds the fragments and the
     * pager from the fields initData fills.
     */
    private void initTabViewPager() {

        // Coming from type 1 or 2 hides the live tab on this screen only; the static flag keeps
        // the server's switch for later launches.
        showTab0 = isShowTab0 && fromType != 1 && fromType != 2;

        if (showTab0) {//显示地下直播间tab
            LogUtils.v("展示 地下直播按钮");
            rlLive.setVisibility(View.VISIBLE);
            // Four tabs split the width into eighths: position1 to position4 sit at 1/8, 3/8, 5/8
            // and 7/8 of it less 10dp. With a 1080px screen and 10dp as 30px they are 105, 375,
            // 645 and 1080-105-60=915; width/8 is integer division, so 1081 also gives 135.
            int left = ScreenUtils.getAppScreenWidth() / 8 - DisplayUtils.dp2px(this, 10);
            int top = DisplayUtils.dp2px(this, 50);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvIndicator.getLayoutParams();
            layoutParams.setMargins(left, top, 0, 0);
            tvIndicator.setLayoutParams(layoutParams);

            // The indicator starts at the live tab here, and the opening code below then slides it
            // to the album tab at position2.
            currentPositon = left;
            position1 = left;
            position2 = ScreenUtils.getAppScreenWidth() / 8 * 3 - DisplayUtils.dp2px(this, 10);
            position3 = ScreenUtils.getAppScreenWidth() / 8 * 5 - DisplayUtils.dp2px(this, 10);
            position4 = ScreenUtils.getAppScreenWidth() - left - DisplayUtils.dp2px(this, 20);

        } else {
            if (onlyphoto) {//只需要照片
                rlLive.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);

                // Two tabs, album and camera, at a quarter and three quarters of the width: with
                // 1080px and 30px for 10dp, left is 240 and position2 is 1080-240-60=780.
                int left = ScreenUtils.getAppScreenWidth() / 4 - DisplayUtils.dp2px(this, 10);
                int top = DisplayUtils.dp2px(this, 50);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvIndicator.getLayoutParams();
                layoutParams.setMargins(left, top, 0, 0);
                tvIndicator.setLayoutParams(layoutParams);

                // position3 and position4 are 0 because this shape has no third or fourth tab.
                currentPositon = left;
                position1 = left;
                position2 = ScreenUtils.getAppScreenWidth() - left - DisplayUtils.dp2px(this, 20);
                position3 = 0;
                position4 = 0;
            } else {//普通视图
                rlLive.setVisibility(View.GONE);

                // Three tabs at 1/6, 1/2 and 5/6 of the width: with 1080px and 30px for 10dp these
                // give 150, 510 and 870.
                int left = ScreenUtils.getAppScreenWidth() / 6 - DisplayUtils.dp2px(this, 10);
                int top = DisplayUtils.dp2px(this, 50);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvIndicator.getLayoutParams();
                layoutParams.setMargins(left, top, 0, 0);
                tvIndicator.setLayoutParams(layoutParams);

                currentPositon = left;
                position1 = left;
                position2 = ScreenUtils.getAppScreenWidth() / 2 - DisplayUtils.dp2px(this, 10);
                position3 = ScreenUtils.getAppScreenWidth() - left - DisplayUtils.dp2px(this, 20);
                position4 = 0;
            }
        }

        // Both fragments receive the same from type, durations and tag index that initData read
        // from the intent.
        photoAlbumFragment = PhotoAlbumFragment.newInstance(false, selectList, isContainVideo);
        photoAlbumFragment.setFromType(fromType);
        photoAlbumFragment.setEvaluateMax(evaluateMax);
        photoAlbumFragment.setMaxDuration(maxDuration);
        photoAlbumFragment.setMinDuration(minDuration);
        photoAlbumFragment.setTagIndex(tagIndex);
        videoRecordFragment = new VideoCameraFragment();
        videoRecordFragment.setFromType(fromType);
        videoRecordFragment.setMaxDuration(maxDuration);
        videoRecordFragment.setMinDuration(minDuration);
        videoRecordFragment.setTagIndex(tagIndex);

        // The live page, when present, is added first so it sits at pager index 0 and album and
        // recorder move up by one.
        if (showTab0) {//展示地下直播界面
            // States 0, 1, 3 and 4 get the apply page. Any other value, such as 2 for an anchor,
            // gets the pass page. userState is filled asynchronously by getLiveExendInfo, so this
            // reads whatever value it holds right now, and getLiveExendInfo mends the page when
            // its answer comes.
            if (getsApplyPage(userState)) {
                publishLiveApplyFragment = new PublishLiveApplyFragment(userState);
                list.add(publishLiveApplyFragment);
            } else {
                publishLiveApplyPassFragment = new PublishLiveApplyPassFragment();
                list.add(publishLiveApplyPassFragment);
            }
        }

        list.add(photoAlbumFragment);
        list.add(videoRecordFragment);
        // Paging is turned off, so pages change only through the tab clicks handled in onClick.
        viewPager.setPagingEnabled(false);
        fragmentAdapter = new VersionedFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so no page is destroyed when switching tabs
        // and each fragment keeps its state.
        viewPager.setOffscreenPageLimit(list.size());


        if (showTab0) {//展示地下直播间tab
            // With the live tab shown the screen opens on the album at page 1 rather than the live
            // page, and the indicator slides there from position1.
            switchTabChoosed(1);
            viewPager.setCurrentItem(1, false);
            indicationAnimation(position1, position2);
        } else {
            switchTabChoosed(0);
            viewPager.setCurrentItem(0, false);
        }

        rlLive.setOnClickListener(this);
        rlAlbum.setOnClickListener(this);
        rlCamera.setOnClickListener(this);
        rlVideo.setOnClickListener(this);


        // fromType 1 always hides the live tab, so this click lands in the non-live video branch
        // of onClick: label 1, page 1, indicator at position2. It is posted 500ms later instead of
        // made at once.
        if(fromType == 1 && fromIndex == 1){//延迟切换到视频录制tab
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rlVideo.performClick();
                }
            }, 500);
        }

    }

    @Override
    public void onDestroy() {
        // Stops the recorder's preview before the activity is torn down.
        videoRecordFragment.stopPreview();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate; getContentLength starts only after it, once per creation.
        StatusBarUtils.applyStatusBar(this);
        super.onCreate(savedInstanceState);
        getContentLength();
    }

    @Override
    public void onClick(View v) {
        // The recorder preview is stopped before the live page runs initRecord, then the pager
        // moves to index 0.
        if (v == rlLive) {
            if (videoRecordFragment != null) {
                videoRecordFragment.stopPreview();
            }
            if (publishLiveApplyFragment != null) {
                publishLiveApplyFragment.initRecord();
            }
            viewPager.setCurrentItem(0, false);
            switchTabChoosed(0);
            indicationAnimation(currentPositon, position1);

        } else if (v == rlAlbum) {
            // Album is page 1 when the live page occupies index 0, otherwise page 0; the label
            // index follows the same shift.
            if (showTab0) {
                viewPager.setCurrentItem(1, false);
                switchTabChoosed(1);
                indicationAnimation(currentPositon, position2);
            } else {
                viewPager.setCurrentItem(0, false);
                switchTabChoosed(0);
                indicationAnimation(currentPositon, position1);
            }

        } else if (v == rlCamera) {
            // Camera and video share one recorder fragment on the last page; type 2 selects the
            // camera mode here and type 1 in the video branch. The live page's preview is stopped
            // before the recorder's starts.
            if (showTab0) {
                if (publishLiveApplyFragment != null) {
                    publishLiveApplyFragment.stopPreview();
                }
                switchTabChoosed(3);

                // The first visit initialises the recorder; later visits only change its type and
                // restart the preview.
                if (!isShowVideo) {
                    isShowVideo = true;
                    videoRecordFragment.setType(2);
                    videoRecordFragment.initView();
                } else {
                    videoRecordFragment.refreshType(2);
                    videoRecordFragment.startPreview();
                }
                viewPager.setCurrentItem(2, false);
                indicationAnimation(currentPositon, position4);
            } else {
                switchTabChoosed(2);

                if (!isShowVideo) {
                    isShowVideo = true;
                    videoRecordFragment.setType(2);
                    videoRecordFragment.initView();
                } else {
                    videoRecordFragment.refreshType(2);
                    videoRecordFragment.startPreview();
                }
                viewPager.setCurrentItem(2, false);
                // In the photo-only layout camera is the second tab, so the indicator goes to
                // position2; otherwise camera is third, at position3.
                if (onlyphoto) {
                    indicationAnimation(currentPositon, position2);
                } else {
                    indicationAnimation(currentPositon, position3);
                }
            }

        } else if (v == rlVideo) {
            // Video tab, hidden in the photo-only layout: label 2 and indicator position3 with the
            // live tab, label 1 and position2 without it.
            if (showTab0) {

                if (publishLiveApplyFragment != null) {
                    publishLiveApplyFragment.stopPreview();
                }
                switchTabChoosed(2);

                if (!isShowVideo) {
                    isShowVideo = true;
                    videoRecordFragment.setType(1);
                    videoRecordFragment.initView();
                } else {
                    videoRecordFragment.refreshType(1);
                    videoRecordFragment.startPreview();
                }
                viewPager.setCurrentItem(2, false);
                indicationAnimation(currentPositon, position3);
            } else {
                switchTabChoosed(1);

                if (!isShowVideo) {
                    isShowVideo = true;
                    videoRecordFragment.setType(1);
                    videoRecordFragment.initView();
                } else {
                    videoRecordFragment.refreshType(1);
                    videoRecordFragment.startPreview();
                }
                viewPager.setCurrentItem(1, false);
                indicationAnimation(currentPositon, position2);
            }

        }
    }

    /**
     * Index meaning depends on showTab0. With it: 0 live, 1 album, 2 video, 3 camera. Without
     * it: 0 album, 1 video, 2 camera. The selected label is 18sp bold and the rest are 16sp
     * normal.
     */
    public void switchTabChoosed(int currentIndex) {
        // An index outside the range for the current shape matches no branch and leaves all labels
        // as they were.
        if (showTab0) {
            if (currentIndex == 0) {
                tvLive.setTextSize(18);
                tvLive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAlbum.setTextSize(16);
                tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvVideo.setTextSize(16);
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCamera.setTextSize(16);
                tvCamera.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (currentIndex == 1) {
                tvLive.setTextSize(16);
                tvLive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAlbum.setTextSize(18);
                tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvVideo.setTextSize(16);
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCamera.setTextSize(16);
                tvCamera.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (currentIndex == 2) {
                tvLive.setTextSize(16);
                tvLive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAlbum.setTextSize(16);
                tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvVideo.setTextSize(18);
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCamera.setTextSize(16);
                tvCamera.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (currentIndex == 3) {
                tvLive.setTextSize(16);
                tvLive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAlbum.setTextSize(16);
                tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvVideo.setTextSize(16);
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCamera.setTextSize(18);
                tvCamera.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else {
            // tvLive is left alone in this shape because its row is hidden.
            if (currentIndex == 0) {
                tvAlbum.setTextSize(18);
                tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvVideo.setTextSize(16);
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCamera.setTextSize(16);
                tvCamera.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (currentIndex == 1) {
                tvAlbum.setTextSize(16);
                tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvVideo.setTextSize(18);
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCamera.setTextSize(16);
                tvCamera.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (currentIndex == 2) {
                tvAlbum.setTextSize(16);
                tvAlbum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvVideo.setTextSize(16);
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCamera.setTextSize(18);
                tvCamera.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }

    }

    @Override
    public String getTitleString() {
        // Returns null: this screen supplies no title string.
        return null;
    }

    /***
     * 指示器从 start 移动到 end 的动画
     *
     * @param start 起始位置
     * @param end 结束位置
     */
    public void indicationAnimation(int start, int end) {
        LogUtils.v("start:" + start + " ,end:" + end);
        // Animates the indicator's left margin from start to end over 200ms while the top stays at
        // 50dp. Example: in the normal layout with the sample 1080px figures, moving from album to
        // video runs ofInt(150, 510).
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates keep arriving for 200ms after the call, so the bound view is checked on
                // each frame.
                if (tvIndicator != null) {
                    int value = (int) animation.getAnimatedValue();
                    int top = DisplayUtils.dp2px(mActivity, 50);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvIndicator.getLayoutParams();
                    layoutParams.setMargins(value, top, 0, 0);
                    tvIndicator.setLayoutParams(layoutParams);
                }
            }
        });
        valueAnimator.setDuration(200).start();
        // currentPositon moves to end at once, not when the animation finishes, so a second click
        // within 200ms starts its slide from this target while the first slide still runs.
        currentPositon = end;
    }

    @Override
    public void finish() {
        // Logs the close event first; the custom exit transition is applied right after
        // super.finish.
        AnalyticsUtils.onEvent(this, "UH_00691");
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.activity_close);
    }

    /** States 0, 1, 3 and 4 get the live apply page; any other, such as 2 for an anchor, the pass page. */
    private static boolean getsApplyPage(int state) {
        return state == 0 || state == 1 || state == 4 || state == 3;
    }

    /**
     * Fetches the user's live info, maps it to userState, and when the live tab is shown swaps or
     * refreshes the live page to match.
     */
    private void getLiveExendInfo() {
        try {
            // Asks only for the live section of the customer info.
            Map<String, Object> map = new HashMap<>(10);
            map.put("data_type", "live");
            RxErrorHandler mRxErrorHandler = RxErrorHandler.builder().with(ZZApplication.getInstance().getApplicationContext())
                    .responseErrorListener(new DefaultResponseErrorListener()).build();
            ServiceRegistry serviceRegistry = new ServiceRegistry();
            serviceRegistry.buserApi.getCustomerInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<UserBaseInfor>(mRxErrorHandler) {
                @Override
                public void onNext(UserBaseInfor userBaseInfor) {
                    // A nonzero error_code is dropped silently; only a null data block with
                    // error_code 0 shows the server message as a toast.
                    if (userBaseInfor.error_code == 0) {
                        if (userBaseInfor.data != null) {
                            if (userBaseInfor.data.live != null) {
                                // Anchors get state 2, which selects the pass page; otherwise
                                // partner_status -1 maps to 0, 0 to 1, and 1 to 3 map to 3. Any
                                // other status leaves userState at its earlier value, which may
                                // come from an earlier launch since the field is static.
                                if (userBaseInfor.data.live.is_live_anchor == 1) {
                                    userState = 2;
                                } else {
                                    int status = userBaseInfor.data.live.partner_status;
                                    if (status == 0) {
                                        userState = 1;
                                    }
                                    if (status == 1 || status == 2 || status == 3) {
                                        userState = 3;
                                    }
                                    if (status == -1) {
                                        userState = 0;
                                    }
                                }
                                // The live page was built from the state held at launch: swap in
                                // the other page if the answer calls for it, or update the apply page.
                                if (showTab0 && !isDestroyed()) {
                                    boolean apply = getsApplyPage(userState);
                                    // Slot 0 holds an apply page exactly when
                                    // publishLiveApplyFragment is non-null, so the comparison
                                    // tells whether the wrong kind is showing. Example: launching
                                    // with userState 0 builds the apply page; a reply with
                                    // is_live_anchor 1 sets 2, apply turns false, and slot 0
                                    // becomes a pass page.
                                    if (apply != (publishLiveApplyFragment != null)) {
                                        publishLiveApplyFragment = apply ? new PublishLiveApplyFragment(userState) : null;
                                        publishLiveApplyPassFragment = apply ? null : new PublishLiveApplyPassFragment();
                                        list.set(0, apply ? publishLiveApplyFragment : publishLiveApplyPassFragment);
                                        // The new fragment has already replaced the old one in
                                        // list slot 0; shiftItemIds(0) is called on the adapter
                                        // before notifyDataSetChanged.
                                        fragmentAdapter.shiftItemIds(0);
                                        fragmentAdapter.notifyDataSetChanged();
                                    } else if (apply && publishLiveApplyFragment.getView() != null) {
                                        publishLiveApplyFragment.updateUserState(userState);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showShort(userBaseInfor.message);
                        }
                    }
                }

            });
        } catch (Exception e) {
            // Only exceptions thrown while building and subscribing land here; errors from the
            // request itself go to the ErrorHandleSubscriber.
            e.printStackTrace();
        }

    }

    @Override
    public void onEventMainThread(BaseEvent baseEvent) {
        // Base handling runs first; then a ShowHideTabLayoutEvent shows the tab row or makes it
        // INVISIBLE, which keeps its space in the layout.
        super.onEventMainThread(baseEvent);
        if (baseEvent instanceof ShowHideTabLayoutEvent) {
            if (((ShowHideTabLayoutEvent) baseEvent).isShow) {
                frTab.setVisibility(View.VISIBLE);
            } else {
                frTab.setVisibility(View.INVISIBLE);
            }
        }
    }
}
