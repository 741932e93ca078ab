/*
 * Shows the detail screen for one video. It reads hid and videoId from the launching Intent, posts
 * them to the video-detail endpoint, and fills the player, texts, counters and the linked house
 * row from the parsed NorbezaVideoDetailResult. The parsed result is kept in fields (dataBean,
 * commentListBeans), and the click handler reads those fields later to share, open comments, open
 * the house detail or like the video. As a result, the share, comment and house actions do nothing
 * until a successful response has arrived. Liking and sharing each post their own request and, on
 * success, bump the shown counter locally instead of reloading. Event-bus events reload the detail
 * after comments change and record a share once a share target is picked.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.umeng.socialize.media.UMImage;
import com.wx.goodview.GoodView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.RefreshVideoCommentNumEvent;
import com.braredex.norbeza.events.ShareTypeEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.NorbezaVideoDetailResult;
import com.braredex.norbeza.model.VideoCommentResult;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 视频播放详情
 */

public class VideoPlayDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.custom_videoplayer_standard)
    JzvdStd customVideoplayerStandard;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.tv_video_des)
    TextView tvVideoDes;
    @BindView(R.id.ll_share_video)
    LinearLayout llShareVideo;
    @BindView(R.id.ll_comment_video)
    LinearLayout llCommentVideo;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_house_icon)
    ImageView ivHouseIcon;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_pay_date)
    TextView tvPayDate;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like_video)
    LinearLayout llLikeVideo;
    @BindView(R.id.iv_like_video)
    ImageView ivLikeVideo;
    @BindView(R.id.iv_close_video)
    ImageView ivCloseVideo;

    /**
     * Starts as an empty string so the request maps never get a null value when the Intent carries
     * no extra. Kept across onNewIntent unless the new Intent carries its own value.
     */
    private String hid = "";
    private String videoId = "";
    /**
     * Last parsed detail response. The comment action reads its data.comment_num, so it must be
     * set before that click.
     */
    private NorbezaVideoDetailResult norbezaVideoDetailResult;
    /**
     * Set only when a response has code 0. The share, comment and house clicks guard on it being
     * non-null.
     */
    private NorbezaVideoDetailResult.DataBean dataBean;
    /**
     * After a successful response with data, this is never null: it holds the server list or an
     * empty list, so it can always be passed to the comment screen.
     */
    private List<NorbezaVideoDetailResult.DataBean.CommentListBean> commentListBeans;
    private VideoCommentResult videoCommentResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The argument 0 is passed on first load, while the comment-count refresh event passes 1.
        // What the value changes is decided in the base class.
        CheckFirstRequest(0);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData, because initData reads getIntent(). Without it, the
        // old hid and videoId would be requested again.
        setIntent(intent);

        initData();

        initView();

        CheckFirstRequest(0);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // Each extra is read only if present, so a new Intent without one keeps the previous value
        // rather than clearing it.
        if (intent.hasExtra("hid")) {
            hid = intent.getStringExtra("hid");
        }
        if (intent.hasExtra("videoId")) {
            videoId = intent.getStringExtra("videoId");
        }

    }

    @Override
    public void initView() {

        // The like row gets its listener in the response handler, and only when the video is not
        // yet liked, so it is not registered here.
        llCommentVideo.setOnClickListener(this);
        llHouse.setOnClickListener(this);
        llShareVideo.setOnClickListener(this);
        ivCloseVideo.setOnClickListener(this);

        // The house row shows only when hid is non-empty and not "0". For example, hid "0" or ""
        // hides it and hid "15" shows it.
        if (!StringUtils.isKong(hid) && (!TextUtils.equals(hid, "0"))) {
            llHouse.setVisibility(View.VISIBLE);
        } else {
            llHouse.setVisibility(View.GONE);
        }

        // This is a static call, so the setting applies to every JzvdStd player and not just this
        // one.
        JzvdStd.setVideoImageDisplayType(1);

        customVideoplayerStandard.titleTextView.setVisibility(View.GONE);

        customVideoplayerStandard.thumbImageView.setBackgroundResource(R.color.uz_txt_content);
        customVideoplayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        customVideoplayerStandard.mRetryLayout.setVisibility(View.GONE);


    }

    @Override
    public void firstRequest(final int firstRequest) {
        // Both values are sent even when empty. Unlike likeVideo and shareVieo, hid is not left
        // out when blank here.
        Map<String, String> params = new HashMap<>(10);
        params.put("videoId", videoId);
        params.put("hid", hid);

        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(
                "https://api.housing-app.example/app6.5/index.php/wechatapp/video/videoDetail",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());

                        try {
                            Gson gson = new Gson();
                            norbezaVideoDetailResult = gson.fromJson(response.toString(), NorbezaVideoDetailResult.class);

                            // Any non-zero code leaves the screen as it was. Parse errors,
                            // including a null result, fall to the catch below and are only
                            // printed.
                            if (norbezaVideoDetailResult.code == 0) {
                                dataBean = norbezaVideoDetailResult.data;

                                if (dataBean != null) {

                                    //视频播放地址
                                    if (!StringUtils.isKong(dataBean.link_url)) {
                                        Uri uri = Uri.parse(dataBean.link_url);

                                        customVideoplayerStandard.setUp(uri.toString(),
                                                "", 0);
                                    }

                                    //logo
                                    if (!StringUtils.isKong(dataBean.logo)) {
                                        Glide.with(mActivity).load(dataBean.logo).into(customVideoplayerStandard.thumbImageView);
                                    }

                                    //title
                                    if (!StringUtils.isKong(dataBean.title)) {
                                        // Title, description and duration are rendered as HTML, so
                                        // markup from the server shows as styled text rather than
                                        // raw tags.
                                        tvVideoTitle.setText(Html.fromHtml(dataBean.title));
                                    }

                                    //描述
                                    if (!StringUtils.isKong(dataBean.description)) {
                                        tvVideoDes.setText(Html.fromHtml(dataBean.description));
                                    }

                                    if (!StringUtils.isKong(dataBean.duration)) {
                                        tvVideoTime.setText(Html.fromHtml(dataBean.duration));
                                    }

                                    // The counters are shown exactly as the server sends them.
                                    // likeVideo later parses thumbup_num as an integer, and
                                    // shareVieo parses the share counter's text the same way.
                                    if (!StringUtils.isKong(dataBean.thumbup_num)) {
                                        tvLikeNum.setText(dataBean.thumbup_num);
                                    }

                                    if (!StringUtils.isKong(dataBean.share_num)) {
                                        tvShareNum.setText(dataBean.share_num);
                                    }

                                    if (!StringUtils.isKong(dataBean.comment_num)) {
                                        tvCommentNum.setText(dataBean.comment_num);
                                    }

                                    if ((dataBean.comment_list != null) && (dataBean.comment_list.size() != 0)) {
                                        commentListBeans = dataBean.comment_list;
                                    } else {
                                        commentListBeans = new ArrayList<>();
                                    }

                                    if (!StringUtils.isKong(dataBean.thumburl)) {
                                        ImageLoader.getInstance().displayImage(dataBean.thumburl, ivHouseIcon);
                                    }

                                    if (!StringUtils.isKong(dataBean.sign) && !StringUtils.isKong(dataBean.price)) {
                                        // The price is styled only when both sign and price are
                                        // non-empty. The typeid is passed through as the price
                                        // format selector.
                                        setPrice(tvPayDate, dataBean.sign, dataBean.typeid, dataBean.price);
                                    }

                                    // The house row repeats the video title in bold as plain text,
                                    // without HTML rendering, unlike tvVideoTitle.
                                    if (!StringUtils.isKong(dataBean.title)) {
                                        tvHouseType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                        tvHouseType.setText(dataBean.title);
                                    }

                                    // A curr_thumbup of 0 means not yet liked: the row is enabled
                                    // and given this activity as its listener. Any other value
                                    // shows the liked icon and disables the row.
                                    if (dataBean.curr_thumbup == 0) {
                                        ivLikeVideo.setImageResource(R.drawable.icon_zan);
                                        llLikeVideo.setEnabled(true);
                                        llLikeVideo.setOnClickListener(VideoPlayDetailActivity.this);
                                    } else {
                                        ivLikeVideo.setImageResource(R.drawable.icon_zanned);
                                        llLikeVideo.setEnabled(false);
                                    }
                                }

                                // This runs for every code-0 response, even when data is null, and
                                // so does the auto-play check below.
                                showData(1);


                                //判断当前网络类型
                                if (NetworkUtils.isWifi(mActivity.getApplicationContext())) {
                                    //wifi
                                    customVideoplayerStandard.startButton.performClick();

                                    customVideoplayerStandard.startVideo();
                                } else if (NetworkUtils.isConnected(mActivity.getApplicationContext())) {
                                    //移动网络下先询问是否播放
                                    new MaterialDialog.Builder(mActivity)
                                            .content(R.string.is4gNet)
                                            .positiveText(R.string.confirm)
                                            .negativeText(R.string.cancel)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    customVideoplayerStandard.startButton.performClick();

                                                    customVideoplayerStandard.startVideo();
                                                }
                                            })
                                            .show();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                });

        // The request is only queued here. The listeners above run later, on the main thread, when
        // Volley delivers the result.
        mApp.addToRequestQueue(jsonObjectRequest);


    }

    @Override
    protected void onPause() {
        super.onPause();

        // This is a static release, so every Jzvd player is stopped when the screen leaves the
        // foreground. Playback is not resumed on return.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_video_play_detail;
    }

    @Override
    public String getTitleString() {
        // A null title means the base class gets no title text for this screen.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (llShareVideo == v) {
            if (dataBean != null) {
                String shareUrl = "";
                // The share link appends hid only when it is non-empty. For example, videoId "42"
                // and hid "7" give a target ending in videoId=42&hid=7, while an empty hid gives
                // videoId=42. Unlike the house row, a hid of "0" is still appended.
                if (!StringUtils.isKong(hid)) {
                    shareUrl = videoId + "&hid=" + hid;
                } else {
                    shareUrl = videoId;
                }
                shareItem = new ShareItem();
                shareItem.title = dataBean.title;
                shareItem.shareContent = dataBean.share_link_url;
                shareItem.targetUrl = "https://www.housing-app.example/share/video?videoId=" + shareUrl;
                shareItem.umImage = new UMImage(mApp, dataBean.logo);

                // A new ShareManager replaces the field on each click, so only the most recent one
                // receives the lifecycle calls forwarded below.
                shareManager = new ShareManager(mActivity, shareItem, false);
                shareManager.open();
            }

        } else if (llCommentVideo == v) {
            // Commenting requires login. Logged-out users are sent to the login view instead.
            if (mApp.isLogin()) {
                if (dataBean != null) {
                    Intent intent = new Intent(this, VideoCommentActivity.class);

                    // The list is cast to a raw ArrayList for the Parcelable extra, so its
                    // elements must be Parcelable when the Intent is written.
                    intent.putParcelableArrayListExtra("commentList", (ArrayList) commentListBeans);

                    intent.putExtra("hid", dataBean.hid);
                    intent.putExtra("videoId", dataBean.videoid);
                    // norbezaVideoDetailResult.data is the same object as dataBean here, since
                    // both come from one response.
                    intent.putExtra("commentNum", norbezaVideoDetailResult.data.comment_num);
                    intent.putExtra("videoThumbUrl", dataBean.logo);
                    intent.putExtra("videoTitel", dataBean.title);

                    startActivity(intent);
                    mActivity.overridePendingTransition(R.anim.activity_open, 0);
                }
            } else {
                mApp.toLoginView(this);
            }

        } else if (llHouse == v) {
            if (dataBean != null) {
                // The last argument is always an empty string for this call.
                JumpDetatilUtil.toHouseDetail(this, dataBean.typeid, dataBean.hid, "");
            }
        } else if (llLikeVideo == v) {
            if (mApp.isLogin()) {
                // This reads dataBean without a null check. It relies on the listener being set
                // only by the response handler, after dataBean is assigned.
                if (dataBean.curr_thumbup == 0) {
                    // Liking calls likeVideo with no content and no comment id. commentType "1" is
                    // the only value sent from this screen.
                    likeVideo("", "", "1");
                } else if (1 == dataBean.curr_thumbup) {
                    ToastUtils.showShort(mResources.getString(R.string.point_liked));
                }
            } else {
                mApp.toLoginView(mActivity);
            }

        } else if (ivCloseVideo == v) {
            finish();
        }
    }

    public ShareManager shareManager;

    @Override
    public void onDestroy() {
        // The current ShareManager is released before the base class tears down the activity.
        if (shareManager != null)
            shareManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share targets are forwarded only when a share has been opened on this
        // screen.
        if (shareManager != null)
            shareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (shareManager != null)
            shareManager.onConfigurationChanged();
    }

    public ShareItem shareItem;

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        if (event instanceof RefreshVideoCommentNumEvent) {
            // A change in the comment count reloads the whole detail, which refreshes every
            // counter and the comment list.
            CheckFirstRequest(1);
        } else if (event instanceof ShareTypeEvent) {
            // Once a share target is chosen, the share is recorded with that target's device type.
            shareVieo(((ShareTypeEvent) event).shareDeviceType);
        }
    }

    /**
     * 设置文字颜色大小||粗细
     *
     * @param tvPrice
     */
    private void setPrice(TextView tvPrice, String sign, String fromInt, String itemPrice) {
        // The price text comes from PriceUtils. Only the span from its first digit to its last
        // digit is enlarged.
        String mPrice = PriceUtils.getPriceTxt(fromInt, sign, itemPrice, mActivity);
        //设置文字的颜色
        ColorStateList csl2 = getResources().getColorStateList(R.color.uz_txt_red);
        SpannableStringBuilder style = new SpannableStringBuilder(mPrice);//这里使用SpannableStringBuilder

        // start holds the index of the first digit and end the index of the last later digit. For
        // "12.5万", start is 0 and end is 3, so the span covers "12.5", including the dot between
        // the digits.
        int start = -1;
        int end = -1;
        for (int i = 0; i < mPrice.length(); i++) {
            if (Character.isDigit(mPrice.charAt(i))) {
                if (start != -1) {
                    end = i;
                } else {
                    start = i;
                }
            }
        }
        // With no digits, or only one, end stays -1 and the text is set unstyled. For example,
        // "5万" shows plain.
        if (start == -1 || end == -1) {
            tvPrice.setText(mPrice);
        } else {
            // The span is bold, coloured from the color resource, and sized at 1.2 times the
            // current text size, truncated to an int. For example, 30 px becomes 36 px.
            TextAppearanceSpan pricespan = new TextAppearanceSpan(null, Typeface.BOLD, (int) (1.2 * tvPrice.getPaint().getTextSize()), csl2, null);  //设置字体大小是原来的1.2倍
            style.setSpan(pricespan, start, end + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //更改字体大小
            tvPrice.setText(style);
        }
    }

    /**
     * 视频点赞
     */
    private void likeVideo(String content, String commentId, String commentType) {
        Map<String, String> params = new HashMap<>(10);
        // hid, videoId, commentId and content are sent only when non-empty, while commentType is
        // always sent.
        if (!StringUtils.isKong(hid)) {
            params.put("hid", hid);
        }
        if (!StringUtils.isKong(videoId)) {
            params.put("videoId", videoId);
        }
        if (!StringUtils.isKong(commentId)) {
            params.put("commentId", commentId);
        }
        if (!StringUtils.isKong(content)) {
            params.put("content", content);
        }
        params.put("commentType", commentType);


        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(
                "https://api.housing-app.example/app6.5/index.php/wechatapp/video/doSubmit",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());

                        try {
                            Gson gson = new Gson();
                            videoCommentResult = gson.fromJson(response.toString(), VideoCommentResult.class);

                            // On code 0, a floating liked icon animates over the like row, and the
                            // row's own icon switches after 300 ms.
                            if (videoCommentResult.code == 0) {

                                final GoodView goodView = new GoodView(mActivity);
                                Drawable ready_send = mActivity.getResources().getDrawable(R.drawable.icon_zanned);
                                goodView.setImage(ready_send);
                                goodView.show(llLikeVideo);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLikeVideo.setImageResource(R.drawable.icon_zanned);
                                    }
                                }, 300);

                                // The new count is derived from the server's thumbup_num, not from
                                // the current text. For example, "12" shows as 13. A non-numeric
                                // value throws and is caught below, leaving the old text.
                                int num = Integer.parseInt(dataBean.thumbup_num) + 1;
                                tvLikeNum.setText(num + "");


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                });

        mApp.addToRequestQueue(jsonObjectRequest);


    }

    private void shareVieo(String shareType) {
        Map<String, String> params = new HashMap<>(10);

        // hid is left out when empty, but videoId is always sent. shareType is always "1" from
        // this screen.
        if (!StringUtils.isKong(hid)) {
            params.put("hid", hid);
        }

        params.put("videoId", videoId);
        params.put("shareDeviceType", shareType);
        params.put("shareType", "1");

        MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(
                "https://api.housing-app.example/app6.5/index.php/wechatapp/Dynamic/shareRecord",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());

                        try {

                            Gson gson = new Gson();
                            NoDataResult noDataResult = gson.fromJson(response.toString(), NoDataResult.class);

                            if (noDataResult.code == 0) {
                                //分享记录成功

                                if (!StringUtils.isKong(tvShareNum.getText().toString())) {
                                    int num = Integer.parseInt(tvShareNum.getText().toString()) + 1;
                                    tvShareNum.setText(num + "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }

                });

        mApp.addToRequestQueue(jsonObjectRequest);


    }
}
