/*
 * Shows one house video taken from the launching intent: initData reads the HouseVideo parcel, and
 * initView fills the header, house card and price from it, sets up the JzvdStd player and builds a
 * bottom share popup. initView reads videoBean without a check, so initData must run before it.
 * The popup is shared by shareToOther, the two share handlers and its own cancel button. While it
 * is open, setBackgroundAlpha dims the window, and its dismiss listener undoes that. Playback is
 * released in onPause, back presses go to the player first, and onNewIntent rebuilds the whole
 * screen for the new model.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.HouseVideo;
import com.braredex.norbeza.model.bean.PicSuffix;
import com.braredex.norbeza.utils.DatesUtil;
import com.braredex.norbeza.utils.DisShares;
import com.braredex.norbeza.utils.PhotoUtils;

/**
 * 分享视频
 *
 */
public class DisHouseVideoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.mJzvdStd)
    JzvdStd mJzvdStd;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.share)
    LinearLayout share;
    @BindView(R.id.house_pic)
    ImageView housePic;
    @BindView(R.id.house_title)
    TextView houseTitle;
    @BindView(R.id.house_price)
    TextView housePrice;
    @BindView(R.id.house_view)
    RelativeLayout houseView;
    /**
     * Null until initData or onNewIntent reads the "object" extra; every field initView and the
     * share handlers read comes from here.
     */
    private HouseVideo videoBean;

    /**
     * Built anew on each initView call, including the one from onNewIntent, so the share handlers
     * always dismiss the most recently built popup.
     */
    private PopupWindow popupWindow;
    private View inflate;
    private TextView cancle;
    private TextView shareToWeixin;
    private TextView shareToFriendsCircle;
    @BindView(R.id.father_layout)
    LinearLayout fatherLayout;
    /**
     * Popup height in dp, converted to pixels in initView; at a display density of 2.0 the 200 dp
     * become 400 px.
     */
    private int videoDefaultHeight=200;

    @Override
    public void initData() {
        // If the intent carries no "object" parcelable this is null, and initView then fails with
        // a NullPointerException on its first field access.
        videoBean = getIntent().getParcelableExtra("object");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The model is replaced and initView fills the screen and the player from it again.
        videoBean =intent.getParcelableExtra("object");
        initView();
    }

    @Override
    public void firstRequest(int state) {

    }

    @Override
    public void initView() {
        //初始化popupWindow
        inflate = LayoutInflater.from(this).inflate(R.layout.pop_share_house, null);
        int videoDefaultHeightpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, videoDefaultHeight, getResources().getDisplayMetrics());
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, videoDefaultHeightpx);
        popupWindow.setOutsideTouchable(true);
        // 动画效果
        popupWindow.setAnimationStyle(R.style.my_popwindow_anim_style);
        // Every dismissal passes through here: cancel, either share handler, a touch outside, or a
        // second tap on share. That restores the full alpha set at 185.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // popupWindow隐藏时恢复屏幕正常透明度
                setBackgroundAlpha(1.0f);
            }
        });
        cancle = (TextView) inflate.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        shareToWeixin =(TextView) inflate.findViewById(R.id.share_to_weixin);
        shareToFriendsCircle =(TextView) inflate.findViewById(R.id.share_to_friends_circle);
        title.setText(videoBean.title);
        houseTitle.setText(videoBean.title);
        // The duration is given to DatesUtil in seconds and shown before the apartment type,
        // giving "<converted duration>/<apartmentType>".
        String dayHour = DatesUtil.secondChangeToHour(videoBean.video.duration);
        String apartmentType = videoBean.apartmentType;
        time.setText(dayHour+"/"+apartmentType);
        // The eight leading spaces indent the first line of the summary.
        description.setText("        "+videoBean.summary);
        // The card image uses the VideoPic suffix, while the share handlers send the ShareVideo
        // variant of the same image.
        Picasso.with(this).load(PhotoUtils.addPicSuffix(videoBean.house_image, PicSuffix.VideoPic)).into(housePic);

        // With sign "$", price 1500 and leaseUnit "month", the argument is "$1500/month", and
        // from_up wraps it.
        String value = getString(R.string.from_up, videoBean.sign + videoBean.price + "/"+ videoBean.leaseUnit );
        SpannableString sp = new SpannableString(value);
        // Text from the first "/" in the formatted string to its end is drawn at 11 dp (the true
        // flag means dip), so the "/month" part is smaller than the price.
        sp.setSpan(new AbsoluteSizeSpan(11, true),value.indexOf("/"),value.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        housePrice.setText(sp);
        // The back icon and the house card below both just finish the activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        houseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This is a static setting on JzvdStd, so it also applies to other players created after
        // this call.
        JzvdStd.setVideoImageDisplayType(JzvdStd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        mJzvdStd.titleTextView.setVisibility(View.GONE);
        mJzvdStd.thumbImageView.setBackgroundResource(R.color.uz_txt_content);
        mJzvdStd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mJzvdStd.mRetryLayout.setVisibility(View.GONE);
        // The player starts in normal, not fullscreen, mode, with the title as its label; the
        // title view itself was hidden just above.
        mJzvdStd.setUp(videoBean.video.video_url,videoBean.title, Jzvd.SCREEN_NORMAL);
        // Glide loads the cover into the player's thumbnail view after setUp.
        Glide.with(this).load(videoBean.video.thumb_url).into(mJzvdStd.thumbImageView);
        // Both share rows go to this activity's onClick, which tells them apart by view id.
        shareToWeixin.setOnClickListener(this);
        shareToFriendsCircle.setOnClickListener(this);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_dis_video_house;
    }

    @Override
    public String getTitleString() {
        return null;
    }
    /**
     * Only the two share rows are routed here; any other id falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_to_weixin:
                shareToWeixin();
                break;
            case R.id.share_to_friends_circle:
                shareToWeixinCircle();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the player reports it handled the press, for example by leaving fullscreen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    /**
     * Bound to the share view; each tap toggles the popup, and showing it dims the rest of the
     * window to half alpha.
     */
    @OnClick(R.id.share)
    public void shareToOther() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored to the root layout at the bottom edge with no offset, so it slides up over
            // the bottom of the screen.
            popupWindow.showAtLocation(fatherLayout, Gravity.BOTTOM,0,0);
            setBackgroundAlpha(0.5f);
        }
    }
    /**
     * Builds a link carrying house_id, a title from share_you_house formatted with the city, the
     * house title and the share-size image. It hands them to DisShares.getWXReq;
     * shareToWeixinCircle differs only in passing 2 instead of 1 as the last argument.
     */
    public void shareToWeixin() {
        String url = "http://share.example/#/apartmentLayoutDetail?share=true&house_id=" + videoBean.house_id;
        String titleFormat = getString(R.string.share_you_house);
        String shareTitle = String.format(titleFormat, videoBean.city);
        String title = videoBean.title;
        String picUrl = PhotoUtils.addPicSuffix(videoBean.house_image, PicSuffix.ShareVideo);
        DisShares.getWXReq(url, mActivity, shareTitle, title, picUrl, mApp, 1);
        // Dismissing triggers the listener set in initView, so the dim is removed once the request
        // is handed off.
        popupWindow.dismiss();
    }

    public void shareToWeixinCircle() {
        String url = "http://share.example/#/apartmentLayoutDetail?share=true&house_id=" + videoBean.house_id;
        String titleFormat = getString(R.string.share_you_house);
        String shareTitle = String.format(titleFormat, videoBean.city);
        String title = videoBean.title;
        String picUrl = PhotoUtils.addPicSuffix(videoBean.house_image, PicSuffix.ShareVideo);
        DisShares.getWXReq(url, mActivity, shareTitle, title, picUrl, mApp, 2);
        popupWindow.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player whenever the activity leaves the foreground, so video does not keep
        // playing behind another screen.
        Jzvd.releaseAllVideos();
    }

    /**
     * 设置popupWindow弹出时屏幕透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // The alpha is written into the window's layout params, and the dim flag follows it:
        // exactly 1 clears FLAG_DIM_BEHIND, and any other value, such as 0.5, adds it.
        // setAttributes pushes the change to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }
}
