/*
 * Shows the detail screen for one video passed in through the intent extra "object": a player,
 * title, duration and subtitle line, description, location, like and share counts, and a bottom
 * popup of share targets. initData stores the extra in videoBean, and initView reads it to fill
 * every view, build the popup and prepare the web share payload, so the bean must be present
 * before initView runs. Tapping the like icon either opens the login page or flips the like state
 * locally and posts it to the server. Tapping share toggles the popup, whose buttons go through
 * onClick either to a WeChat SDK request built from a downloaded thumbnail or to a UMeng
 * ShareAction carrying web. Pausing the activity releases every player.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.DisPhotoRecycleAdapter;
import com.braredex.norbeza.model.PraiseResult;
import com.braredex.norbeza.model.bean.PicSuffix;
import com.braredex.norbeza.model.bean.VideoItem;
import com.braredex.norbeza.retrofit.ResponseErrorListenerImpl;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.BitmapUtil;
import com.braredex.norbeza.utils.DatesUtil;
import com.braredex.norbeza.utils.DisShares;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.PhotoUtils;
import com.braredex.norbeza.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 视频详情页面
 */
public class DisVideoViewActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Player view; initView configures it and sets its source URL, and onPause releases it through
     * the static Jzvd call.
     */
    @BindView(R.id.mJzvdStd)
    JzvdStd    mJzvdStd;

    @BindView(R.id.title)
    TextView    title;

    @BindView(R.id.time)
    TextView    time;

    @BindView(R.id.description)
    TextView    description;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.location_layout)
    LinearLayout locationLayout;

    /**
     * Bound to praiseVideo; its drawable follows videoBean.is_praise, both at start and after each
     * tap.
     */
    @BindView(R.id.like_img)
    ImageView   likeImg;

    @BindView(R.id.like_number)
    TextView    likeNumber;

    @BindView(R.id.share)
    ImageView   share;

    @BindView(R.id.share_number)
    TextView    shareNumber;//分享量

    @BindView(R.id.photo_title)
    TextView    photoTitle;//图片集显示区域标题

    @BindView(R.id.photo_recycle)
    RecyclerView photoRecycle;//图片集Recycleview

    /**
     * Anchor view used to show the share popup at the bottom of the screen.
     */
    @BindView(R.id.father_layout)
    LinearLayout fatherLayout;//父布局

    @BindView(R.id.iv_back)
    ImageView ivBack;

    //视频的Bean信息----------
    private VideoItem videoBean;

    private DisPhotoRecycleAdapter mPhotoRecycleAdapter;
    /**
     * Share payload (link, title, thumbnail, description) built once in initView and reused by
     * every shareToOther call; it is null until initView has run.
     */
    private UMWeb web;

    /**
     * Holds the inflated share layout; showing it dims the window, and its dismiss listener
     * restores full opacity.
     */
    private PopupWindow popupWindow;//弹窗


    private TextView popTitle;
    private TextView shareToWeixin;
    private TextView shareToFriendsCircle;
    private TextView shareToWeiBo;
    private TextView cancle;
    private TextView shareToqq;
    private TextView shareToqqzone;
    //弹窗样式---------
    private View inflate;



    /**
     * Callback passed to every ShareAction; it logs the platform on a result and the throwable's
     * message on error when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);
            if(platform.toString().equals("WEIXIN") || platform.toString().equals("WEIXIN_CIRCLE")){

            }else if(platform.toString().equals("SINA")){

            }
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initData() {
        // Reads the parcelable VideoItem; if the extra is missing this is null and initView throws
        // on its first videoBean access.
        videoBean = getIntent().getParcelableExtra("object");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the field is replaced; no view is refreshed in this method, so the views keep what
        // initView set.
        videoBean = intent.getParcelableExtra("object");
    }

    @Override
    public int getLayoudId(){
        return R.layout.activity_dis_video_view;
    }
    @Override
    public void initView() {

        //创建并设置Adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // Horizontal strip; nested scrolling is turned off so the list does not take scroll events
        // from its parent.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoRecycle.setLayoutManager(mLayoutManager);

        mPhotoRecycleAdapter = new DisPhotoRecycleAdapter(this);
        photoRecycle.setAdapter(mPhotoRecycleAdapter);
        photoRecycle.setNestedScrollingEnabled(false);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Called on the class, so the fill-parent thumbnail mode applies to every JzvdStd, not
        // only this one.
        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        mJzvdStd.titleTextView.setVisibility(View.GONE);
        mJzvdStd.thumbImageView.setBackgroundResource(R.color.uz_txt_content);
        mJzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The player's own title and retry overlay are hidden; the title is shown in the separate
        // title view instead.
        mJzvdStd.mRetryLayout.setVisibility(View.GONE);

        likeImg.setImageResource(videoBean.is_praise ? R.drawable.like_choose : R.drawable.like);

        // Inflated without a parent, so the popup's width and height set below decide its size.
        inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_apart_detail, null);
        popTitle = (TextView) inflate.findViewById(R.id.pop_title);
        cancle = (TextView) inflate.findViewById(R.id.cancle);
        shareToWeixin = (TextView) inflate.findViewById(R.id.share_to_weixin);
        shareToFriendsCircle = (TextView) inflate.findViewById(R.id.share_to_friends_circle);
        shareToWeiBo = (TextView) inflate.findViewById(R.id.share_to_weibo);
        shareToqq = (TextView) inflate.findViewById(R.id.share_to_qq);
        shareToqqzone = (TextView) inflate.findViewById(R.id.share_to_qqzone);
        //获取px
        int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics());
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.my_popwindow_anim_style);

        //关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the half-opacity dimming applied in shareToOther, however the popup was
                // closed.
                setBackgroundAlpha(1);
            }
        });

        popTitle.setText(videoBean.title_lang);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        });

        // Concatenating with an empty string turns the numbers into text; passing an int straight
        // to setText would be read as a string resource id.
        likeNumber.setText(""+videoBean.praise_num);
        shareNumber.setText(""+videoBean.share_num);
        title.setText(videoBean.title_lang);
        location.setText(videoBean.location);
        // An empty or null location hides the whole location row, not just the text.
        if(TextUtils.isEmpty(videoBean.location)){
            locationLayout.setVisibility(View.GONE);
        }
        String videoTime = DatesUtil.secondChangeToHour(videoBean.duration);
        StringBuilder timeS = new StringBuilder();
        // Only videos get the duration prefix: duration text D and subtitle S give "D/S", while a
        // non-video shows just S.
        if (videoBean.is_video){
            timeS.append(videoTime).append("/");
        }
        timeS.append(videoBean.sub_title_lang);

        time.setText(timeS.toString());
        // Eight leading spaces indent the first line of the description.
        description.setText("        "+ videoBean.content_lang);

        // The UMeng thumbnail uses thumb_url passed through addPicSuffix with the ShareVideo
        // suffix, while the WeChat paths load the plain thumb_url.
        UMImage image = new UMImage(this, PhotoUtils.addPicSuffix(videoBean.thumb_url,PicSuffix.ShareVideo));

        // The link embeds video_id; both WeChat share methods build the same link separately, so
        // all three must change together.
        web = new UMWeb("http://share.video.example/#/webVideo?video_id="+videoBean.video_id );
        web.setTitle(videoBean.title_lang);
        web.setThumb(image);
        web.setDescription(videoBean.content_lang);

        if(ListUtils.isEmpty(videoBean.images)){
            photoTitle.setVisibility(View.GONE);
        }else{
            photoTitle.setVisibility(View.GONE);

            photoRecycle.setVisibility(View.GONE);

        }
        // All popup buttons go to this activity's onClick, which picks the share target by view
        // id.
        shareToWeixin.setOnClickListener(this);
        shareToFriendsCircle.setOnClickListener(this);
        shareToWeiBo.setOnClickListener(this);
        shareToqq.setOnClickListener(this);
        shareToqqzone.setOnClickListener(this);

        // SCREEN_NORMAL sets the player up in its inline mode, not fullscreen.
        mJzvdStd.setUp(videoBean.video_url
                , videoBean.title_lang, JzvdStd.SCREEN_NORMAL);
        Glide.with(this)
                .load(videoBean.thumb_url)
                .into(mJzvdStd.thumbImageView);
    }

    @Override
    public void firstRequest(int pager) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled back itself, such as leaving fullscreen;
        // the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the popup buttons register this listener; any other id falls to default and does
        // nothing.
        switch (v.getId()){
            case R.id.share_to_weixin:
                shareToWeixin();
                break;
            case R.id.share_to_friends_circle:
                shareToWeixinCircle();
                break;
            case R.id.share_to_weibo://分享到微博
                shareToOther(SHARE_MEDIA.SINA);
                break;
            case R.id.share_to_qq:
                shareToOther(SHARE_MEDIA.QQ);
                break;
            case R.id.share_to_qqzone:
                shareToOther(SHARE_MEDIA.QZONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Bound to the share icon; a tap closes an open popup, or opens it at the bottom of
     * fatherLayout and dims the window to half opacity.
     */
    @OnClick(R.id.share)
    public void shareToOther() {
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }else {
            popupWindow.showAtLocation(fatherLayout, Gravity.BOTTOM,0,0);
            //设置半透明
            setBackgroundAlpha(0.5f);
        }
    }

    @OnClick(R.id.like_img)
    public void praiseVideo() {
        // When not logged in, the login page opens as a VIEW intent and this screen closes without
        // changing the like state.
        if (!mApp.isLogin()){
            Uri uri = Uri.parse(MyConstants.REGISTEORLOGIN_JS_URL);
            String scheme = uri.getScheme();
            Uri.Builder builder = uri.buildUpon();
            // A URL constant with no scheme gets "http", so the VIEW intent carries an absolute
            // URI.
            if (TextUtils.isEmpty(scheme)) {
                builder.scheme("http");
            }
            uri = builder.build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The custom category restricts resolution to activities whose intent filters declare
            // it.
            intent.addCategory("com.norbeza.android.intent.category.WEEX");
            startActivity(intent);
            finish();
            return;
        }
        //本地改变数量 开始
        videoBean.is_praise = !videoBean.is_praise;
        if(videoBean.is_praise){
            likeImg.setImageResource(R.drawable.like_choose);
            videoBean.praise_num++;
            likeNumber.setText(""+videoBean.praise_num);
        }else{
            likeImg.setImageResource(R.drawable.like);
            videoBean.praise_num--;
            likeNumber.setText(""+videoBean.praise_num);
        }

        // The same two fields are sent for like and unlike; the body carries no target state.
        Map<String,String> map= new HashMap<>(10);
        map.put("object_type","1");
        map.put("object_id",""+videoBean.video_id);
        // Request failures go to ResponseErrorListenerImpl through this handler, not to the
        // subscriber's onNext.
        RxErrorHandler errorHandler = RxErrorHandler
                .builder() // Builder建造者模式 ,用于获取RxErrorHandler实例
                .with(mApp) // RxErrorHandler要求配置Application Context
                .responseErrorListener(new ResponseErrorListenerImpl()) // 配置回调监听,可以监听并处理一些错误
                .build();

        new RetrofitApi();
        // The call runs on the io scheduler and delivers on the main thread; onNext only logs the
        // result as JSON.
        RetrofitApi.disrentApiService.rqPraise(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<PraiseResult>(errorHandler) {
                    @Override
                    public void onNext(PraiseResult bean) {
                        LogUtils.v("\u70b9\u8d5e\u7ed3\u679c\uff1a"+new Gson().toJson(bean));
                    }
                });
    }

   /**
    * The thumbnail is downloaded as a bitmap first because the WeChat request carries its icon as
    * bytes; everything after runs later in Glide's callback.
    */
   public void shareToWeixin(){
       if (!StringUtils.isKong(videoBean.thumb_url)) {
            Glide.with(mActivity)
                    .asBitmap()
                    .load(videoBean.thumb_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            // Turns the loaded bitmap into the byte array used as the message
                            // thumbnail; its length is logged.
                            byte[] iconByte = BitmapUtil.bmpToByteArray80(resource, false);
                            LogUtils.v("___iconByte-" + iconByte.length);
                            SendMessageToWX.Req req = DisShares.getWXReq("http://share.video.example/#/webVideo?video_id="
                                    + videoBean.video_id, mActivity,
                                    videoBean.title_lang, videoBean.content_lang, false, iconByte);
                            // WXSceneSession sends to a single chat; shareToWeixinCircle differs
                            // only in using the timeline scene.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            // The install check runs only after the image has loaded; if it fails,
                            // a toast is shown and the popup stays open.
                            if (!mApp.wxApi.isWXAppInstalled()) {
                                Toast.makeText(mActivity, R.string.install_wechat, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            mApp.wxApi.sendReq(req);
                            // The popup is closed only once the request has been handed to the
                            // WeChat API.
                            popupWindow.dismiss();
                        }
                    });
        } else {
            // With no thumbnail URL nothing is sent and the popup stays open; only a log line
            // records it.
            LogUtils.v("videoBean.thumb_url\u4e3a\u7a7a");
        }
   }

    /**
     * Same flow as shareToWeixin, differing only in the scene set on the request.
     */
    public void shareToWeixinCircle(){
        if (!StringUtils.isKong(videoBean.thumb_url)) {
            Glide.with(mActivity)
                    .asBitmap()
                    .load(videoBean.thumb_url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            byte[] iconByte = BitmapUtil.bmpToByteArray80(resource, false);
                            SendMessageToWX.Req req = DisShares.getWXReq("http://share.video.example/#/webVideo?video_id="
                                    + videoBean.video_id, mActivity,
                                    videoBean.title_lang, videoBean.content_lang, false, iconByte);
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;

                            if (!mApp.wxApi.isWXAppInstalled()) {
                                Toast.makeText(mActivity, R.string.install_wechat, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            mApp.wxApi.sendReq(req);
                            popupWindow.dismiss();
                        }
                    });
        } else {
            LogUtils.v("videoBean.thumb_url\u4e3a\u7a7a");
        }
    }

    /**
     * Sends the web payload built in initView to the chosen platform, with results reported to
     * umShareListener. The popup is closed at once, before the share outcome is known.
     */
    public void shareToOther(SHARE_MEDIA media){
        new ShareAction(this)
                .setPlatform(media).withMedia(web)
                .setCallback(umShareListener)//回调监听器
                .share();
        popupWindow.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    protected void onPause(){
        super.onPause();
        // The static call releases every Jzvd player whenever this activity pauses, not only
        // mJzvdStd.
        Jzvd.releaseAllVideos();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of this activity's whole window. FLAG_DIM_BEHIND is added for any
        // value other than exactly 1 and cleared at 1, and nothing takes effect until
        // setAttributes writes the params back: 0.5f from shareToOther dims, and 1 from onDismiss
        // restores.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }
}
