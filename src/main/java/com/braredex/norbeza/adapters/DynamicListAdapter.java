/*
 * Binds a list of DynamicBean feed entries into one shared row layout and decides which blocks to
 * show from the entry kind: shared house, nest, roommate search with a room, roommate search
 * without one, diary, or other. Row, comment and share taps open detail screens or a share sheet.
 * Like taps update the bean locally, then report to the application. Deletes and edits show a
 * confirmation or loading dialog, send a request through the application's queue, and on code 0
 * remove the bean and refresh the XRecyclerView. Extra blocks appear at fixed positions 0, 2 and
 * 5, using data the caller puts in mTopicBeans and mRecomendBeans. The share* fields are scratch
 * state that each share tap rewrites before initShare reads them.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.media.UMImage;
import com.wx.goodview.GoodView;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.FindRoommateTypeActivity;
import com.braredex.norbeza.activitys.MyDiaryDetailActivity;
import com.braredex.norbeza.activitys.MyDiaryUpdateActivity;
import com.braredex.norbeza.activitys.MyFindRoomMateDetailActivity;
import com.braredex.norbeza.activitys.RecommendActivity;
import com.braredex.norbeza.activitys.TopicListActivity;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.events.FindRoommateStatusEvent;
import com.braredex.norbeza.events.ShareInforEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DeleteFindRoommateResult;
import com.braredex.norbeza.model.DiaryDetailResult;
import com.braredex.norbeza.model.EditFindRoommateResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.RecomendListResult;
import com.braredex.norbeza.model.bean.DynamicBean;
import com.braredex.norbeza.model.bean.FindRoommateSubmitBean;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.TopicBean;
import com.braredex.norbeza.utils.AppUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.RelativeDateFormat;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.NineGridImageLayout;
import com.braredex.norbeza.weexbase.WXPageActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Des：留学圈动态列表
 */
public class DynamicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity. It is the context for inflation, resources and dialogs, and it launches every
     * screen this adapter opens.
     */
    public Activity mActivity;
    public LayoutInflater mInflater;
    public ZZApplication mApplication;
    /**
     * One parser shared by every bind for create_time values in "yyyy-MM-dd HH:mm:ss" form. When
     * parsing fails the exception is caught and the time label keeps whatever text it already had.
     */
    private final SimpleDateFormat mDateFormat;
    /**
     * The list this adapter feeds. After a successful delete its refresh() is called so it reloads
     * its content.
     */
    private final XRecyclerView mRecyclerView;
    /**
     * Maps a nest_currency key to the sign printed before a nest price. The map created here is
     * replaced in both constructors by the application's currency-sign map.
     */
    public HashMap<String, String> mNestCountryPostion = new HashMap<>(10);
    /**
     * Maps lease_unit codes to unit names, with "1" as day, "2" as week and "3" as month. It
     * supplies the suffix of a nest price line.
     */
    public HashMap<String, String> mNestLeasePostion = new HashMap<>(10);
    /**
     * Feed entries in display order. An index in this list is the adapter position, and the
     * fixed-position extras at 0, 2 and 5 are keyed on it.
     */
    public List<DynamicBean> mDynamicBeans = new LinkedList<>();
    /**
     * Hot topics. Only the first two are shown, on the row at position 5, and only when the list
     * holds at least two.
     */
    public List<TopicBean> mTopicBeans = new ArrayList<>();
    /**
     * Recommended friends, shown in a horizontal list on the row at position 2 when the list is
     * non-empty.
     */
    public List<RecomendListResult.DataBean> mRecomendBeans = new ArrayList<>();
    public Resources mResources;
    /**
     * True for a mixed feed, where each entry carries its author in userInfo and the author block
     * is shown. False for a single user's list, where the author block is hidden and userImage,
     * userName and userId supply the author data for shares.
     */
    public boolean isShowUserInfor;

    /**
     * Author details for single-user mode. Only the six-argument constructor sets them, so with
     * the other constructor they stay null.
     */
    public String userImage;
    public String userName;
    public String userId;

    /**
     * Scratch state for the share being prepared; each share tap overwrites it and initShare then
     * reads it. shareFlag goes into the share link as source_flag: "1" for diary and shared-house
     * entries, "2" for nest entries, and "4" or "5" for roommate searches.
     */
    public String shareImag, shareCustId, shareContent, shareId, shareTitle, shareFlag;
    /**
     * Rebuilt on every initShare call. open() shows the share UI for the most recently built
     * shareItem.
     */
    public ShareManager shareManager;
    public ShareItem shareItem;

    /**
     * A single divider decoration reused by every recommended-friends list. It is removed before
     * it is added, so a recycled row never ends up with it twice.
     */
    private final LineDecoration decoration;

    /**
     * Mixed-feed constructor. It leaves userImage, userName and userId null, so it suits
     * isShowUserInfor true, where share data comes from each entry's userInfo.
     */
    public DynamicListAdapter(Activity mActivity, XRecyclerView mRecyclerView, boolean isShowUserInfor) {
        this.mActivity = mActivity;
        this.mInflater = LayoutInflater.from(mActivity);
        this.mApplication = ZZApplication.getInstance();
        this.mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.mRecyclerView = mRecyclerView;
        this.mResources = mActivity.getResources();
        this.isShowUserInfor = isShowUserInfor;
        // Replaces the empty map made at the field, so nest prices use the application's currency
        // signs.
        mNestCountryPostion = mApplication.getCurrencySignMap();
        // Keys match lease_unit codes. For example, nest_price "500" with lease_unit "3" and a
        // currency key mapped to "$" renders as "$500/" followed by the month string.
        mNestLeasePostion.put("3", mResources.getString(R.string.month));
        mNestLeasePostion.put("2", mResources.getString(R.string.week));
        mNestLeasePostion.put("1", mResources.getString(R.string.day));
        // Built once here and reused for every recommended-friends list.
        decoration = new LineDecoration(mActivity);
    }

    /**
     * Single-user constructor. The given image, name and id fill the share image, title and author
     * id when isShowUserInfor is false.
     */
    public DynamicListAdapter(Activity mActivity, XRecyclerView mRecyclerView, boolean isShowUserInfor,
                              String userImage, String userName, String userId) {
        this.mActivity = mActivity;
        this.mInflater = LayoutInflater.from(mActivity);
        this.mApplication = ZZApplication.getInstance();
        this.mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.mRecyclerView = mRecyclerView;
        this.mResources = mActivity.getResources();
        this.isShowUserInfor = isShowUserInfor;
        this.userImage = userImage;
        this.userName = userName;
        this.userId = userId;
        mNestCountryPostion = mApplication.getCurrencySignMap();
        mNestLeasePostion.put("3", mResources.getString(R.string.month));
        mNestLeasePostion.put("2", mResources.getString(R.string.week));
        mNestLeasePostion.put("1", mResources.getString(R.string.day));
        decoration = new LineDecoration(mActivity);
    }

    /**
     * Empties the entry list without notifying the RecyclerView. The caller must call
     * notifyDataSetChanged, or add data and notify, before the list redraws.
     */
    public void clear() {
        mDynamicBeans.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dynamic_list_item, parent, false);
        return new DynamicHolder(view);
    }

    /**
     * Reports the end of paging by assuming pages of 10. With 20 items, 20 % 10 = 0 gives false,
     * since more may follow. With 23 items the result is 3, which gives true. An empty list also
     * gives false.
     */
    public boolean isEnd() {
        return getItemCount() % Integer.parseInt("10") != 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position and the bean are captured final by the listeners set below. Each
        // setOnClickListener replaces the listener left by the holder's previous bind.
        final DynamicBean mItem = mDynamicBeans.get(position);
        DynamicHolder mHolder = (DynamicHolder) holder;
        // Each optional view is set in both branches because holders are recycled. A view left
        // untouched would keep the state of the entry last bound to it.
        if (isShowUserInfor) {
            mHolder.llUserInfor.setVisibility(View.VISIBLE);
            // The invite banner shows only on the first row of the mixed feed. Its tap opens the
            // "inviteForCash" page with an empty parameter map.
            if (position == 0 ) {
                mHolder.inviteAd.setVisibility(View.VISIBLE);
                mHolder.inviteAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       HashMap<String,String> map = new HashMap<>();
                        WXPageActivity.openPage(mActivity,"inviteForCash",map);
                    }
                });
            } else {
                mHolder.inviteAd.setVisibility(View.GONE);
            }
        } else {
            mHolder.inviteAd.setVisibility(View.GONE);
            mHolder.llUserInfor.setVisibility(View.GONE);
        }

        if (isShowUserInfor) {
            // StringUtils.isKong is the emptiness test. An empty name or school hides its view and
            // also clears its text.
            mHolder.userName.setVisibility(!StringUtils.isKong(mItem.userInfo.username) ? View.VISIBLE : View.GONE);
            mHolder.userName.setText(!StringUtils.isKong(mItem.userInfo.username) ? mItem.userInfo.username : "");
            mHolder.userSchool.setVisibility(!StringUtils.isKong(mItem.userInfo.school) ? View.VISIBLE : View.GONE);
            mHolder.userSchool.setText(!StringUtils.isKong(mItem.userInfo.school) ? mItem.userInfo.school : "");

            try {
                // Turns the absolute create_time into a relative label with RelativeDateFormat.
                // Any exception is caught and printed, and the label keeps its previous text.
                Date date = mDateFormat.parse(mItem.create_time);
                mHolder.userTime.setText(RelativeDateFormat.format(date, mActivity));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // sex "0" selects the boy icon and the man background. Any other non-empty value
            // selects the girl icon and the woman background.
            if (!StringUtils.isKong(mItem.userInfo.sex)) {
                mHolder.userSex.setImageResource("0".equals(mItem.userInfo.sex) ? R.drawable.icon_white_boy : R.drawable.icon_white_girl);
                mHolder.userSexAndAge.setBackgroundResource("0".equals(mItem.userInfo.sex) ? R.drawable.age_man : R.drawable.age_woman);
                mHolder.userSex.setVisibility(View.VISIBLE);
            } else {
                mHolder.userSex.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(mItem.userInfo.constellation)) {
                mHolder.constellationLabel.setText(mItem.userInfo.constellation);
                mHolder.constellationLabel.setVisibility(View.VISIBLE);
            } else {
                mHolder.constellationLabel.setVisibility(View.GONE);
            }
            // An age of 0 or below hides the number. The sex-and-age badge still shows if sex has
            // a value.
            if (mItem.userInfo.age > 0) {
                mHolder.userAge.setText(String.valueOf(mItem.userInfo.age));
                mHolder.userAge.setVisibility(View.VISIBLE);
            } else
                mHolder.userAge.setVisibility(View.GONE);
            // The badge is visible when sex or age has data. When both are missing it is hidden
            // and its background is reset.
            if (!StringUtils.isKong(mItem.userInfo.sex) || mItem.userInfo.age > 0) {
                mHolder.userSexAndAge.setVisibility(View.VISIBLE);
            } else {
                mHolder.userSexAndAge.setVisibility(View.GONE);
                mHolder.userSexAndAge.setBackgroundResource(R.drawable.age_boy_bg);
            }

            // is_auth "1" shows an identity badge whose text and fill colour come from the entry.
            // identity_color must be a string Color.parseColor accepts, such as "#FF8800", or the
            // bind throws.
            if (mItem.userInfo.is_auth.equals("1")) {
                mHolder.userLabel.setVisibility(View.VISIBLE);
                mHolder.userLabel.setText(mItem.userInfo.identity_desc);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(mItem.userInfo.identity_color));
                // A 2 dp corner radius, converted to pixels for the current screen density.
                gradientDrawable.setCornerRadius(ScreenUtils.dp2px(mActivity, 2.0F));
                mHolder.userLabel.setBackground(gradientDrawable);
            } else {
                mHolder.userLabel.setVisibility(View.GONE);
            }
            // Entries with no profile image URL get a fixed default photo, so a recycled avatar
            // view never keeps another user's picture.
            if (!StringUtils.isEmpty(mItem.userInfo.profileimgurl))
                mHolder.userPic.setImageURI(mItem.userInfo.profileimgurl, 0);
            else
                mHolder.userPic.setImageURI("http://pic.homestay.example/geren/default_photo.png", 0);

        }

        // Text priority is diary_content first. Only when it is empty does a nest entry fall back
        // to nest_content; otherwise the text view is hidden.
        if (!StringUtils.isKong(mItem.diary_content)) {
            mHolder.userContent.setVisibility(View.VISIBLE);
            // setAutoLinkText renders the text with tappable links, and setLines then trims long
            // text to five lines.
            ZZApplication.getInstance().setAutoLinkText(mHolder.userContent, mActivity, mItem.diary_content);
            setLines(mHolder.userContent);
        } else {
            if (AppUtils.isNest(mItem) && !StringUtils.isKong(mItem.nest_content)) {
                mHolder.userContent.setVisibility(View.VISIBLE);
                ZZApplication.getInstance().setAutoLinkText(mHolder.userContent, mActivity, mItem.nest_content);
                setLines(mHolder.userContent);
            } else {
                mHolder.userContent.setVisibility(View.GONE);
            }
        }

        // One branch picks the middle block by entry kind, tested in this order: shared house,
        // nest, roommate search with a room, roommate search without one, diary, then a fallback.
        // An entry that matches several tests takes the first branch that matches.
        if (AppUtils.isShareDynamic(mItem)) {
            mHolder.hobbyLabel.setVisibility(View.GONE);
            mHolder.labelLayout.setVisibility(View.GONE);
            mHolder.houseItem.setVisibility(View.VISIBLE);
            mHolder.gridView.setVisibility(View.GONE);
            // House typeid "3" prefixes the title with the school name and a "nearby" string.
            // Other types show the title alone.
            if (mItem.house.typeid.equals("3")) {
                mHolder.houseTitle.setText(mItem.house.schoolname + mActivity.getString(R.string.nearby_str) + mItem.house.title);
            } else {
                mHolder.houseTitle.setText(mItem.house.title);
            }
            // PriceUtils builds the price text from the house's typeid, currency sign and price.
            PriceUtils.setPriceTextNormal(mHolder.housePrice, mItem.house.typeid, mItem.house.sign, mItem.house.price, mActivity);
            ImageLoader.getInstance().displayImage(mItem.house.thumburl, mHolder.houseBg, ImageloaderUtil.options_gray_background);
            mHolder.houseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the house detail screen chosen by typeid, id and schoolid.
                    JumpDetatilUtil.toHouseDetail(mActivity, mItem.house.typeid, mItem.house.id, mItem.house.schoolid);
                }
            });

            mHolder.llFindRoommate.setVisibility(View.GONE);
        } else if (AppUtils.isNest(mItem)) {
            mHolder.hobbyLabel.setVisibility(View.GONE);
            mHolder.llFindRoommate.setVisibility(View.GONE);
            mHolder.labelLayout.setVisibility(View.GONE);
            mHolder.houseItem.setVisibility(View.VISIBLE);
            mHolder.gridView.setVisibility(View.GONE);
            mHolder.houseTitle.setText(mItem.nest_title);
            // Builds the text as sign + price + "/" + unit name from the two lookup maps. If
            // either key is missing, Java string concatenation puts the text "null" in that place.
            PriceUtils.setPriceTextNormal(mHolder.housePrice, mNestCountryPostion.get(mItem.nest_currency) + mItem.nest_price + "/" + mNestLeasePostion.get(mItem.lease_unit), mActivity);
            // Only the first image URL becomes the cover, and only when the list is non-empty.
            if(!ObjectUtils.isEmpty(mItem.img_url_list))
                ImageLoader.getInstance().displayImage(mItem.img_url_list.get(0), mHolder.houseBg, ImageloaderUtil.options_gray_background);
            mHolder.houseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else if(AppUtils.isFindHaveRoommates(mItem)){
            mHolder.houseItem.setVisibility(View.VISIBLE);
            mHolder.gridView.setVisibility(View.GONE);
            mHolder.labelLayout.setVisibility(View.VISIBLE);
            // This label marks the has-room variant; the no-room branch sets a different string in
            // the same view.
            mHolder.houseLabel.setText(R.string.yfzsy_txt);
            if (!StringUtils.isKong(mItem.city_school)) {
                mHolder.schoolLabel.setVisibility(View.VISIBLE);
                mHolder.schoolLabel.setText(mItem.city_school);
            } else {
                mHolder.schoolLabel.setVisibility(View.GONE);
            }
            mHolder.houseTitle.setText(mItem.title);
            // lease_unit "1", "2" and "3" map to the day, week and month strings. Any other or
            // empty value leaves the suffix empty, which gives text such as "$ 800/".
            String leaseName = "";
            if (!StringUtils.isKong(mItem.lease_unit)) {
                if ("1".equals(mItem.lease_unit)) {
                    leaseName = mResources.getString(R.string.day_str);
                } else if ("2".equals(mItem.lease_unit)) {
                    leaseName = mResources.getString(R.string.week_str);
                } else if ("3".equals(mItem.lease_unit)) {
                    leaseName = mResources.getString(R.string.moth_str);
                }
            }
            String countrySign = "";
            // country_id must parse as an integer, and AppUtils maps it to a currency sign. For
            // example, price "800" with lease_unit "3" renders as sign + " 800/" + the month
            // string.
            if (!StringUtils.isKong(mItem.country_id)) {
                countrySign = AppUtils.getCountrySign(Integer.parseInt(mItem.country_id));
            }
            mHolder.housePrice.setText(countrySign + " " + mItem.price + "/" + leaseName);
            ImageLoader.getInstance().displayImage(mItem.thumburl, mHolder.houseBg, ImageloaderUtil.options_gray_background);
            mHolder.houseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the room detail page with the entry's hid as its only parameter.
                    Map<String, String> params = new HashMap<>(10);
                    params.put("hid", mItem.hid);
                    WXPageActivity.openPage(mActivity,"frRoomDetail",params);
                }
            });

            mHolder.llFindRoommate.setVisibility(View.VISIBLE);

            if (!StringUtils.isKong(mItem.ideal_roommate)) {
                mHolder.llIdealRoommate.setVisibility(View.VISIBLE);
                // With MyConstants.isZh, the label and value are joined directly; otherwise a
                // space separates them. The same rule applies to every detail line below and in
                // initFindroommateShare.
                if (MyConstants.isZh) {
                    mHolder.tvIdealRoommate.setText(mResources.getString(R.string.ideal_roommate) + mItem.ideal_roommate);
                } else {
                    mHolder.tvIdealRoommate.setText(mResources.getString(R.string.ideal_roommate) + " " + mItem.ideal_roommate);
                }
            } else {
                mHolder.llIdealRoommate.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(mItem.check_in_time_string)) {
                mHolder.llMoveinTime.setVisibility(View.VISIBLE);
                if (MyConstants.isZh) {
                    mHolder.tvMoveinTime.setText(mResources.getString(R.string.findroommate_hasroom_start_rent_time) + mItem.check_in_time_string);
                } else {
                    mHolder.tvMoveinTime.setText(mResources.getString(R.string.findroommate_hasroom_start_rent_time) + " " + mItem.check_in_time_string);
                }
            } else {
                mHolder.llMoveinTime.setVisibility(View.GONE);
            }
            // Has-room entries hide the budget line and show minimum lease and deposit instead.
            mHolder.llMyBuget.setVisibility(View.GONE);

            if (!StringUtils.isKong(mItem.lease_term_string)) {
                mHolder.llMyRentTime.setVisibility(View.VISIBLE);
                if (MyConstants.isZh) {
                    mHolder.tvMyRentTime.setText(mActivity.getString(R.string.minimum_lease_period) + mItem.lease_term_string);
                } else {
                    mHolder.tvMyRentTime.setText(mActivity.getString(R.string.minimum_lease_period) + " " + mItem.lease_term_string);
                }
            } else {
                mHolder.llMyRentTime.setVisibility(View.GONE);
            }

            if (!StringUtils.isKong(mItem.deposit_string)) {
                mHolder.llDeposit.setVisibility(View.VISIBLE);
                if (MyConstants.isZh) {
                    mHolder.tvDeposit.setText(mResources.getString(R.string.yajin_str) + mItem.deposit_string);
                } else {
                    mHolder.tvDeposit.setText(mResources.getString(R.string.yajin_str) + " " + mItem.deposit_string);
                }
            } else {
                mHolder.llDeposit.setVisibility(View.GONE);
            }


            // Hobby tags appear only when the list is non-empty. setLabel repeats that check and
            // builds one tag per string.
            if (mItem.hobbys == null || mItem.hobbys.size() == 0) {
                mHolder.hobbyLabel.setVisibility(View.GONE);
            } else {
                mHolder.hobbyLabel.setVisibility(View.VISIBLE);
                setLabel(mHolder.hobbyLabel, mItem.hobbys, mInflater);
            }
        } else if (AppUtils.isFindNoRoommates(mItem)) {
            mHolder.houseItem.setVisibility(View.GONE);
            mHolder.gridView.setVisibility(View.GONE);
            mHolder.labelLayout.setVisibility(View.VISIBLE);
            // No-room variant: there is no house card, a budget line replaces the deposit line,
            // and move-in and lease use their own label strings.
            mHolder.houseLabel.setText(R.string.wfzsy_txt);
            if (!StringUtils.isKong(mItem.city_school)) {
                mHolder.schoolLabel.setVisibility(View.VISIBLE);
                mHolder.schoolLabel.setText(mItem.city_school);
            } else {
                mHolder.schoolLabel.setVisibility(View.GONE);
            }
            mHolder.llFindRoommate.setVisibility(View.VISIBLE);
            if (!StringUtils.isKong(mItem.ideal_roommate)) {
                mHolder.llIdealRoommate.setVisibility(View.VISIBLE);
                if (MyConstants.isZh) {
                    mHolder.tvIdealRoommate.setText(mResources.getString(R.string.ideal_roommate) + mItem.ideal_roommate);
                } else {
                    mHolder.tvIdealRoommate.setText(mResources.getString(R.string.ideal_roommate) + " " + mItem.ideal_roommate);
                }
            } else {
                mHolder.llIdealRoommate.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(mItem.check_in_time_string)) {
                mHolder.llMoveinTime.setVisibility(View.VISIBLE);
                if (MyConstants.isZh) {
                    mHolder.tvMoveinTime.setText(mResources.getString(R.string.findroommate_noroom_start_rent_time) + mItem.check_in_time_string);
                } else {
                    mHolder.tvMoveinTime.setText(mResources.getString(R.string.findroommate_noroom_start_rent_time) + " " + mItem.check_in_time_string);
                }
            } else {
                mHolder.llMoveinTime.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(mItem.budget_string)) {
                mHolder.llMyBuget.setVisibility(View.VISIBLE);
                if (MyConstants.isZh) {
                    mHolder.tvMyBuget.setText(mActivity.getString(R.string.my_budget) + mItem.budget_string);
                } else {
                    mHolder.tvMyBuget.setText(mActivity.getString(R.string.my_budget) + " " + mItem.budget_string);
                }
            } else {
                mHolder.llMyBuget.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(mItem.lease_term_string)) {
                mHolder.llMyRentTime.setVisibility(View.VISIBLE);
                if (MyConstants.isZh) {
                    mHolder.tvMyRentTime.setText(mActivity.getString(R.string.findroommate_my_lease_str) + mItem.lease_term_string);
                } else {
                    mHolder.tvMyRentTime.setText(mActivity.getString(R.string.findroommate_my_lease_str) + " " + mItem.lease_term_string);
                }
            } else {
                mHolder.llMyRentTime.setVisibility(View.GONE);
            }
            // Deposit does not apply to a search without a room, so it is hidden even if the entry
            // has one.
            mHolder.llDeposit.setVisibility(View.GONE);
            if (mItem.hobbys == null || mItem.hobbys.size() == 0) {
                mHolder.hobbyLabel.setVisibility(View.GONE);
            } else {
                mHolder.hobbyLabel.setVisibility(View.VISIBLE);
                setLabel(mHolder.hobbyLabel, mItem.hobbys, mInflater);
            }


        } else if (AppUtils.isDiary(mItem)) {
            mHolder.hobbyLabel.setVisibility(View.GONE);
            mHolder.llFindRoommate.setVisibility(View.GONE);
            mHolder.labelLayout.setVisibility(View.GONE);
            mHolder.houseItem.setVisibility(View.GONE);
            mHolder.gridView.setVisibility(View.VISIBLE);
            // The image grid shows only when the diary has at least one image URL. Otherwise the
            // grid made visible just above is hidden again.
            if (mItem.img_url_list != null && mItem.img_url_list.size() > 0) {
                mHolder.gridView.setUrlList(mItem.img_url_list);
                mHolder.gridView.setVisibility(View.VISIBLE);
            } else {
                mHolder.gridView.setVisibility(View.GONE);
            }
        } else {
            // Unrecognised kinds hide every kind-specific block, so content from a recycled row
            // does not show.
            mHolder.hobbyLabel.setVisibility(View.GONE);
            mHolder.llFindRoommate.setVisibility(View.GONE);
            mHolder.labelLayout.setVisibility(View.GONE);
            mHolder.houseItem.setVisibility(View.GONE);
            mHolder.gridView.setVisibility(View.GONE);
        }
        // Location text shows only when present and is independent of the entry kind.
        if (!StringUtils.isKong(mItem.location)) {
            mHolder.tvLocation.setVisibility(View.VISIBLE);
            mHolder.tvLocation.setText(mItem.location);
        } else {
            mHolder.tvLocation.setVisibility(View.GONE);
        }
        mHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick drops taps that follow too soon after the last one, so a
                // double tap does not open two screens.
                if (AppUtils.isFastDoubleClick()) return;
                if (AppUtils.isDiary(mItem) || AppUtils.isShareDynamic(mItem)) {
                    Intent intent = new Intent(mActivity, MyDiaryDetailActivity.class);
                    // The diary id is passed as "object". The screen opens through
                    // ZZApplication.toLoginView with the prepared intent rather than through
                    // startActivity directly.
                    intent.putExtra("object", mItem.diary_id);
                    ZZApplication.getInstance().toLoginView(mActivity, intent);
                } else if (AppUtils.isNest(mItem)) {

                } else if (AppUtils.isIdle(mItem)) {

                } else if (AppUtils.isFindHaveRoommates(mItem)|| AppUtils.isFindNoRoommates(mItem)) {
                    Intent intent = new Intent(mActivity, MyFindRoomMateDetailActivity.class);
                    intent.putExtra("object", mItem.cust_roommate_id);
                    // "object1" tells the detail screen which variant it shows: "2" for has-room
                    // and "1" for no-room, the same codes editFindRoommate receives.
                    if(AppUtils.isFindHaveRoommates(mItem)){
                        intent.putExtra("object1", "2");
                    } else {
                        intent.putExtra("object1", "1");
                    }
                    ZZApplication.getInstance().toLoginView(mActivity, intent);
                }
            }
        });
        mHolder.shareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastDoubleClick()) return;
                ShareInforEvent shareInforEvent = new ShareInforEvent();
                // The tapped position goes into the event so a subscriber can find the row.
                shareInforEvent.itemPosition = position;
                if (AppUtils.isDiary(mItem) || AppUtils.isShareDynamic(mItem)) {
                    if (isShowUserInfor) {
                        // The title appends a fixed suffix to the author's name. In single-user
                        // mode the name given to the constructor is used instead of userInfo.
                        shareTitle = mItem.userInfo.username + "的留学圈";
                        shareCustId = mItem.cust_id;
                        shareImag = mItem.userInfo.profileimgurl;
                    } else {
                        shareTitle = userName + "的留学圈";
                        shareCustId = userId;
                        shareImag = userImage;
                    }
                    if (mItem.diary_content != null && !StringUtils.isEmpty(mItem.diary_content)) {
                        shareContent = mItem.diary_content;
                    } else {
                        shareContent = "";
                    }
                    shareId = mItem.diary_id;
                    shareFlag = "1";
                    shareInforEvent.shareId = mItem.diary_id;
                    // shareType in the event and shareFlag in the link use different codes for the
                    // same kind. A diary is "2" here but "1" in the link.
                    shareInforEvent.shareType = "2";//日记的动态类型
                    initShare();
                } else if (AppUtils.isNest(mItem)) {
                    if (isShowUserInfor) {
                        shareCustId = mItem.cust_id;
                        shareImag = mItem.userInfo.profileimgurl;
                    } else {
                        shareCustId = userId;
                        shareImag = userImage;
                    }
                    shareTitle = mItem.nest_title;
                    if (mItem.nest_content != null && !StringUtils.isEmpty(mItem.nest_content)) {
                        shareContent = mItem.nest_content;
                    } else {
                        shareContent = "";
                    }
                    shareId = mItem.nest_id;
                    shareFlag = "2";
                    shareInforEvent.shareId = mItem.nest_id;
                    shareInforEvent.shareType = "3";//转租的动态类型
                    initShare();
                } else if (AppUtils.isFindHaveRoommates(mItem) || AppUtils.isFindNoRoommates(mItem)) {
                    if (isShowUserInfor) {
                        shareCustId = mItem.cust_id;
                        shareImag = mItem.userInfo.profileimgurl;
                    } else {
                        shareCustId = userId;
                        shareImag = userImage;
                    }
                    // Roommate shares use a fixed title. initFindroommateShare must run before
                    // initShare because it sets shareContent and shareFlag, which initShare reads.
                    shareTitle = mActivity.getString(R.string.share_findroommate_title_str);
                    initFindroommateShare(mItem);
                    shareId = mItem.cust_roommate_id;
                    shareInforEvent.shareId = mItem.cust_roommate_id;
                    shareInforEvent.shareType = "4";//找室友的动态类型
                    initShare();

                } else {
                    // Other kinds return before open() and the event. No shareManager was built
                    // for them, and it could be null or left over from an earlier share.
                    return;
                }
                // Opens the share UI for the shareItem built just above, then posts the event on
                // the default EventBus.
                shareManager.open();
                EventBus.getDefault().post(shareInforEvent);
            }
        });

        // A comment tap opens the same detail screens as a row tap. For each kind it uses the same
        // extras and the same login-routed launch.
        mHolder.commentItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastDoubleClick()) return;
                if (AppUtils.isDiary(mItem) || AppUtils.isShareDynamic(mItem)) {
                    Intent intent = new Intent(mActivity, MyDiaryDetailActivity.class);
                    intent.putExtra("object", mItem.diary_id);
                    ZZApplication.getInstance().toLoginView(mActivity, intent);
                } else if (AppUtils.isNest(mItem)) {

                } else if (AppUtils.isFindHaveRoommates(mItem)|| AppUtils.isFindNoRoommates(mItem)) {
                    Intent intent = new Intent(mActivity, MyFindRoomMateDetailActivity.class);
                    intent.putExtra("object", mItem.cust_roommate_id);
                    if(AppUtils.isFindHaveRoommates(mItem)){
                        intent.putExtra("object1", "2");
                    } else {
                        intent.putExtra("object1", "1");
                    }
                    ZZApplication.getInstance().toLoginView(mActivity, intent);
                }
            }
        });

        // The operations bar shows only for the logged-in user's own entries in single-user mode.
        if (isSelf(mItem) && !isShowUserInfor) {
            mHolder.llSourceOperate.setVisibility(View.VISIBLE);
            mHolder.delete.setVisibility(View.VISIBLE);
            // The button is labelled as edit. For nest and idle entries a tap relabels it as
            // delete and starts deletion.
            mHolder.delete.setText(R.string.dynamiclist_edit_str);
            if (isShowUserInfor) {
                mHolder.source.setVisibility(View.GONE);
            } else {
                mHolder.source.setVisibility(View.VISIBLE);
                try {
                    // In this mode the source label shows the relative creation time, since the
                    // author block with userTime is hidden.
                    Date date = mDateFormat.parse(mItem.create_time);
                    mHolder.source.setText(RelativeDateFormat.format(date, mActivity));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            mHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isDiary(mItem) || AppUtils.isShareDynamic(mItem)) {
                        DiaryDetailResult diaryDetailResult = new DiaryDetailResult();
                        // A new DiaryDetailResult supplies the diary bean. initEditDiarBean copies
                        // the entry into it, and the bean goes to the update screen with "object"
                        // set to true.
                        DiaryDetailResult.DataBean.DiaryBean diaryBean = diaryDetailResult.getData().getDiary();
                        initEditDiarBean(mItem, diaryBean);
                        Intent intent = new Intent(mActivity, MyDiaryUpdateActivity.class);
                        intent.putExtra("object", true);
                        intent.putExtra("object1", diaryBean);
                        mActivity.startActivity(intent);
                    } else if (AppUtils.isNest(mItem)) {
                        mHolder.delete.setText(R.string.delete);
                        // Idle entries use the same deletion as nest entries, keyed by nest_id.
                        // deleteNestItem changes only the confirmation text for idle entries.
                        deleteNestItem(mItem);
                    } else if (AppUtils.isIdle(mItem)) {
                        mHolder.delete.setText(R.string.delete);
                        deleteNestItem(mItem);
                    } else if (AppUtils.isFindHaveRoommates(mItem)) {
                        // Roommate entries first fetch the full edit data. editFindRoommate opens
                        // the form when the response arrives, passing "2" for has-room and "1" for
                        // no-room.
                        editFindRoommate(mItem.cust_roommate_id, "2");
                    } else if (AppUtils.isFindNoRoommates(mItem)) {
                        editFindRoommate(mItem.cust_roommate_id, "1");
                    }
                }
            });
        } else {
            mHolder.llSourceOperate.setVisibility(View.GONE);
        }


        // Appending "" turns the numeric counts into text for setText.
        mHolder.like.setText(mItem.thumbup_num + "");
        mHolder.comment.setText(mItem.comment_num + "");
        mHolder.share.setText(mItem.share_num + "");
        // curr_thumbup 0 means not yet liked, so the like control is enabled with a listener. Any
        // other value shows the liked icon and disables the control.
        if (mItem.curr_thumbup == 0) {
            mHolder.likePic.setImageResource(R.drawable.icon_zan);
            mHolder.likeItem.setEnabled(true);
            mHolder.likeItem.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Records one statistics event per kind. Entries of other kinds send no event
                    // but can still be liked.
                    if(AppUtils.isDiary(mItem)) {
                        StatisticsManager.onEvent(mActivity,"roommates_share_laud");
                    }else if(AppUtils.isNest(mItem)) {
                        StatisticsManager.onEvent(mActivity,"roommates_sublet_laud");
                    }else if(AppUtils.isIdle(mItem)) {
                        StatisticsManager.onEvent(mActivity,"roommates_old_laud");
                    }
                    // When the user is not logged in, the tap opens login and leaves the count
                    // unchanged.
                    if (mApplication.isLogin()) {
                        if (mItem.curr_thumbup == 0) {
                            GoodView good = new GoodView(mActivity);
                            good.setImage(mActivity.getResources().getDrawable(R.drawable.icon_zanned));
                            good.show(v);
                            Handler mHandler = new Handler();
                            // The liked icon is set 300 ms after the GoodView animation starts,
                            // through a Handler on the main thread.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mHolder.likePic.setImageResource(R.drawable.icon_zanned);
                                }
                            }, 300);
                            // The bean changes before the server call, so the rebind from
                            // notifyDataSetChanged shows count + 1 and disables the control. For
                            // example, thumbup_num 4 displays as 5.
                            mItem.curr_thumbup = 1;
                            mItem.thumbup_num = mItem.thumbup_num + 1;
                            notifyDataSetChanged();
                            // thumbsUp receives the id and type: nest_id with "2",
                            // cust_roommate_id with "3", or diary_id with "1" for every other
                            // kind.
                            if (AppUtils.isNest(mItem)) {
                                mApplication.thumbsUp(mItem.nest_id, "2");
                            } else if(AppUtils.isFindHaveRoommates(mItem)||AppUtils.isFindNoRoommates(mItem)){
                                mApplication.thumbsUp(mItem.cust_roommate_id, "3");
                            } else {
                                mApplication.thumbsUp(mItem.diary_id, "1");
                            }
                        } else if (1 == mItem.curr_thumbup) {
                            // Reached only when curr_thumbup is already 1 at tap time; it shows
                            // the already-liked toast instead of sending another like.
                            ToastUtils.showShort(mResources.getString(R.string.point_liked));
                        }
                    } else {
                        mApplication.toLoginView(mActivity);
                    }
                }
            });
        } else {
            mHolder.likePic.setImageResource(R.drawable.icon_zanned);
            mHolder.likeItem.setEnabled(false);
        }

        // Recommended friends appear only on the row at position 2. A new adapter and layout
        // manager are built on every bind of that row.
        if (mRecomendBeans != null && mRecomendBeans.size() > 0 && position == 2) {
            mHolder.recommendItem.setVisibility(View.VISIBLE);
            RecommdFriendListAdapter mAdapter = new RecommdFriendListAdapter(mActivity, mRecomendBeans, 4);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Removing before adding keeps exactly one divider when this holder is rebound.
            mHolder.recommendList.removeItemDecoration(decoration);
            mHolder.recommendList.addItemDecoration(decoration);
            mHolder.recommendList.setLayoutManager(linearLayoutManager);
            mHolder.recommendList.setHasFixedSize(true);
            mHolder.recommendList.setAdapter(mAdapter);
            mHolder.recommendMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,RecommendActivity.class);
                    mActivity.startActivity(intent);

                }
            });
        } else {
            mHolder.recommendItem.setVisibility(View.GONE);
        }
        // Hot topics need at least two entries and appear only on the row at position 5. Each
        // topic text opens TopicListActivity with that text as "object".
        if (mTopicBeans != null && mTopicBeans.size() >= 2 && position == 5) {
            mHolder.llHotTopic.setVisibility(View.VISIBLE);
            mHolder.tvTopic1.setText(mTopicBeans.get(0).topic_content);
            mHolder.tvTopic2.setText(mTopicBeans.get(1).topic_content);
            mHolder.tvTopic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,TopicListActivity.class);
                    intent.putExtra("object",mTopicBeans.get(0).topic_content);
                    mActivity.startActivity(intent);
                }
            });
            mHolder.tvTopic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,TopicListActivity.class);
                    intent.putExtra("object",mTopicBeans.get(1).topic_content);
                    mActivity.startActivity(intent);
                }
            });
        } else {
            mHolder.llHotTopic.setVisibility(View.GONE);
        }
    }

    /**
     * True only when a user is logged in and the entry's cust_id equals the current user's id, as
     * compared by StringUtils.isEquals.
     */
    public boolean isSelf(DynamicBean mItem) {
        if (ZZApplication.getInstance().isLogin() && StringUtils.isEquals(mItem.cust_id, ZZApplication.getInstance().mUserInfo.id)) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDynamicBeans.size();
    }

    /**
     * Asks for confirmation, then posts diaryId to the diary delete endpoint. On success it
     * removes the entry locally and refreshes the list.
     */
    public void deleteDiaryItem(final DynamicBean mItem) {
        new MaterialDialog.Builder(mActivity)
                .content(R.string.delete_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> params = new HashMap<String, String>(10);
                        params.put("diaryId", mItem.diary_id);
                        // A non-cancellable loading dialog blocks interaction until the request
                        // ends. Both the response and the error path cancel it.
                        final LoadingDialog progressDialog = new LoadingDialog(mActivity);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/diary/delete", params,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            NoDataResult noDataResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                                            // code 0 means success: the bean is removed with
                                            // List.remove(Object), the adapter redraws and the
                                            // XRecyclerView refreshes. Any other code only shows
                                            // the server's message.
                                            if (noDataResult.code == 0) {
                                                mDynamicBeans.remove(mItem);
                                                notifyDataSetChanged();
                                                mRecyclerView.refresh();
                                                ToastUtils.showShort(noDataResult.message);
                                            } else {
                                                ToastUtils.showShort(noDataResult.message);
                                            }
                                        } catch (Exception e) {
                                        } finally {
                                            // finally closes the loading dialog even when Gson
                                            // parsing throws.
                                            progressDialog.cancel();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a network or server error only the dialog closes; the list is
                                // left unchanged.
                                progressDialog.cancel();
                            }
                        }));
                    }
                }).show();
    }

    /**
     * Shared by nest and idle entries. Idle entries get their own confirmation text, and both send
     * nest_id as nestId.
     */
    public void deleteNestItem(final DynamicBean mItem) {
        String message = mResources.getString(R.string.delete_confirm);
        if (AppUtils.isIdle(mItem)) {
            message = mActivity.getString(R.string.delete_idle_tips_str);
        }
        new MaterialDialog.Builder(mActivity)
                .content(message)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> params = new HashMap<String, String>(10);
                        params.put("nestId", mItem.nest_id);
                        final LoadingDialog progressDialog = new LoadingDialog(mActivity);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/nest/delete", params,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            NoDataResult noDataResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                                            // Same success rule as diary deletion: code 0 removes
                                            // the bean, notifies and refreshes, and any other code
                                            // only shows the message.
                                            if (noDataResult.code == 0) {
                                                mDynamicBeans.remove(mItem);
                                                notifyDataSetChanged();
                                                mRecyclerView.refresh();
                                                ToastUtils.showShort(noDataResult.message);
                                            } else {
                                                ToastUtils.showShort(noDataResult.message);
                                            }
                                        } catch (Exception e) {
                                        } finally {
                                            progressDialog.cancel();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressDialog.cancel();
                            }
                        }));
                    }
                }).show();
    }
    /**
     * Deletes a roommate search by cust_roommate_id. On success it also updates the user's publish
     * flag when the response carries data.
     */
    public void deleteRoommateItem(final DynamicBean mItem) {
        new MaterialDialog.Builder(mActivity)
                .content(R.string.delete_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> params = new HashMap<String, String>(10);
                        params.put("custRoommateId", mItem.cust_roommate_id);
                        final LoadingDialog progressDialog = new LoadingDialog(mActivity);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/customerRoommate/delete", params,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // The raw response is logged before parsing.
                                        LogUtils.v(response.toString());
                                        try {
                                            DeleteFindRoommateResult deleteFindRoommateResult = new Gson().fromJson(response.toString(), DeleteFindRoommateResult.class);
                                            if (deleteFindRoommateResult.code == 0) {
                                                mDynamicBeans.remove(mItem);
                                                notifyDataSetChanged();
                                                mRecyclerView.refresh();
                                                if(deleteFindRoommateResult.data != null){
                                                    DeleteFindRoommateResult.DataBean dataBean = deleteFindRoommateResult.data;
                                                    // Copies the server's publish flag into the
                                                    // application's cached user info, then posts
                                                    // FindRoommateStatusEvent on the default EventBus.
                                                    mApplication.mUserInfo.is_publish_roommate = dataBean.is_publish_roommate;
                                                    EventBus.getDefault().post(new FindRoommateStatusEvent());
                                                }
                                                ToastUtils.showShort(deleteFindRoommateResult.message);
                                            } else {
                                                ToastUtils.showShort(deleteFindRoommateResult.message);
                                            }
                                        } catch (Exception e) {
                                        } finally {
                                            progressDialog.cancel();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                progressDialog.cancel();
                            }
                        }));
                    }
                }).show();
    }


    /**
     * Fills a TagFlowLayout with one inflated text tag per string. An empty or null list hides the
     * layout, and any exception while building also hides it.
     */
    public void setLabel(final TagFlowLayout mTagFlowLayout, List<String> mVals, final LayoutInflater mInflater) {
        try {
            if (mVals == null || mVals.size() == 0) {
                mTagFlowLayout.setVisibility(View.GONE);
            } else {
                mTagFlowLayout.setVisibility(View.VISIBLE);
                TagAdapter tagAdapter = new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflating with a null parent ignores the layout params set on the tag
                        // layout's root.
                        TextView tv = (TextView) mInflater.inflate(R.layout.findroommate_hobby_label_view, null);
                        tv.setText(s);
                        return tv;
                    }
                };
                mTagFlowLayout.setAdapter(tagAdapter);
            }
        } catch (Exception e) {
            mTagFlowLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Trims text longer than five lines to the end of its fifth line, drops three more characters
     * and appends "....". For example, if the fifth line ends at index 200, the first 197
     * characters remain, followed by "....".
     */
    private void setLines(TextView mTextView) {
        try {
            if (mTextView.getLineCount() > 5) {
                // getLineEnd(4) is the end index of the fifth line, which is zero-based index 4.
                // The line count and layout come from the view's current layout, and an exception
                // is only printed.
                int lineEnd = mTextView.getLayout().getLineEnd(4);
                mTextView.setText(mTextView.getText().subSequence(0, lineEnd - 3) + "....");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a ShareItem from the share fields. An empty title or content falls back to default
     * strings, and an empty image falls back to the bundled share icon. It then creates a new
     * ShareManager for it.
     */
    public void initShare() {
        shareItem = new ShareItem();
        shareItem.title = StringUtils.isEmpty(shareTitle) ? mActivity.getString(R.string.share_title) : shareTitle;
        shareItem.shareContent = StringUtils.isEmpty(shareContent) ? mActivity.getString(R.string.share_content) : shareContent;
        // The link carries shareCustId, shareId and shareFlag as cust_id, infoId and source_flag,
        // plus fromApp=1. A null field appears as "null" in the link.
        shareItem.targetUrl = "https://www.roomshare.example/share/note?cust_id=" + shareCustId + "&infoId=" + shareId + "&source_flag=" + shareFlag + "&fromApp=1";
        if (!StringUtils.isKong(shareImag)) {
            shareItem.umImage = new UMImage(mActivity, shareImag);
        } else {
            shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);
        }
        shareManager = new ShareManager(mActivity, shareItem, false);
    }

    /**
     * Builds shareContent as one detail per line and sets shareFlag: roommate_type "1" is the
     * no-room search and gets flag "4", and any other value gets flag "5". Move-in and lease lines
     * use different labels per type, matching the row display.
     */
    public void initFindroommateShare(DynamicBean mDynamicBean) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isKong(mDynamicBean.ideal_roommate)) {
            if (MyConstants.isZh) {
                builder.append(mResources.getString(R.string.ideal_roommate));
                builder.append(mDynamicBean.ideal_roommate);
                builder.append("\n");
            } else {
                builder.append(mResources.getString(R.string.ideal_roommate));
                builder.append(" ");
                builder.append(mDynamicBean.ideal_roommate);
                builder.append("\n");
            }
        }
        if (mDynamicBean.roommate_type.equals("1")) {
            shareFlag = "4";
            if (!StringUtils.isKong(mDynamicBean.check_in_time_string)) {
                if (MyConstants.isZh) {
                    builder.append(mResources.getString(R.string.findroommate_noroom_start_rent_time)
                    );
                    builder.append(mDynamicBean.check_in_time_string);
                    builder.append("\n");
                } else {
                    builder.append(mResources.getString(R.string.findroommate_noroom_start_rent_time));
                    builder.append(" ");
                    builder.append(mDynamicBean.check_in_time_string);
                    builder.append("\n");
                }
            }
        } else {
            shareFlag = "5";
            if (!StringUtils.isKong(mDynamicBean.check_in_time_string)) {
                if (MyConstants.isZh) {
                    builder.append(mResources.getString(R.string.findroommate_hasroom_start_rent_time)
                    );
                    builder.append(mDynamicBean.check_in_time_string);
                    builder.append("\n");
                } else {
                    builder.append(mResources.getString(R.string.findroommate_hasroom_start_rent_time));
                    builder.append(" ");
                    builder.append(mDynamicBean.check_in_time_string);
                    builder.append("\n");
                }
            }
        }
        if (!StringUtils.isKong(mDynamicBean.budget_string)) {
            if (MyConstants.isZh) {
                builder.append(mActivity.getString(R.string.my_budget));
                builder.append(mDynamicBean.budget_string);
                builder.append("\n");
            } else {
                builder.append(mActivity.getString(R.string.my_budget));
                builder.append(" ");
                builder.append(mDynamicBean.budget_string);
                builder.append("\n");
            }
        }
        if (mDynamicBean.roommate_type.equals("1")) {
            if (!StringUtils.isKong(mDynamicBean.lease_term_string)) {
                if (MyConstants.isZh) {
                    builder.append(mActivity.getString(R.string.findroommate_my_lease_str));
                    builder.append(mDynamicBean.lease_term_string);
                    builder.append("\n");
                } else {
                    builder.append(mActivity.getString(R.string.findroommate_my_lease_str));
                    builder.append(" ");
                    builder.append(mDynamicBean.lease_term_string);
                    builder.append("\n");
                }

            }
        } else {
            if (!StringUtils.isKong(mDynamicBean.lease_term_string)) {
                if (MyConstants.isZh) {
                    builder.append(mActivity.getString(R.string.minimum_lease_period));
                    builder.append(mDynamicBean.lease_term_string);
                    builder.append("\n");
                } else {
                    builder.append(mActivity.getString(R.string.minimum_lease_period));
                    builder.append(" ");
                    builder.append(mDynamicBean.lease_term_string);
                    builder.append("\n");
                }
            }

        }
        if (!StringUtils.isKong(mDynamicBean.deposit_string)) {
            if (MyConstants.isZh) {
                builder.append(mResources.getString(R.string.yajin_str));
                builder.append(mDynamicBean.deposit_string);
                builder.append("\n");
            } else {
                builder.append(mResources.getString(R.string.yajin_str));
                builder.append(" ");
                builder.append(mDynamicBean.deposit_string);
                builder.append("\n");
            }
        }

        // Removes only the trailing newline, so "A\nB\n" becomes "A\nB". With no details the
        // builder is empty and the step is skipped.
        if (builder.toString().length() > 0) {
            builder.deleteCharAt(builder.lastIndexOf("\n"));
        }
        // The content starts with the no-room or has-room filter string, then a space and the
        // detail lines.
        if (mDynamicBean.roommate_type.equals("1")) {
            shareContent = mActivity.getString(R.string.dynamic_filter_no_room) + " " + builder.toString();
        } else {
            shareContent = mActivity.getString(R.string.dynamic_filter_has_room) + " " + builder.toString();
        }


    }

    /**
     * Copies the fields the diary update screen needs from the feed entry into the bean. These are
     * plain assignments, so the bean shares the entry's lists and house object.
     */
    public void initEditDiarBean(DynamicBean mItem, DiaryDetailResult.DataBean.DiaryBean diaryBean) {
        diaryBean.img_url_list = mItem.img_url_list;
        diaryBean.img_size_list = mItem.img_size_list;
        diaryBean.id = mItem.diary_id;
        diaryBean.diary_content = mItem.diary_content;
        diaryBean.location = mItem.location;
        diaryBean.topics = mItem.topics;
        diaryBean.house = mItem.house;

    }
    /**
     * Fetches full edit data for a roommate search and turns it into a FindRoommateSubmitBean
     * saved in SPUtils. It also fills ZZApplication.rmAddBean, then opens FindRoommateTypeActivity
     * in edit mode. roomtype "1" means no room and "2" means has room.
     */
    public void editFindRoommate(String id, final String roomtype) {
        Map<String, String> params = new HashMap<>(10);
        params.put("custRoommateId", id);
        final LoadingDialog progressDialog = new LoadingDialog(mActivity);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/customerRoommate/editDetail", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            LogUtils.v(response.toString());
                            EditFindRoommateResult result = new Gson().fromJson(response.toString(), EditFindRoommateResult.class);
                            if (result.code == 0) {
                                if(result.data != null){
                                    EditFindRoommateResult.DataBean dataBean = result.data;
                                    FindRoommateSubmitBean fp = new FindRoommateSubmitBean();
                                    // When both school and city are present, the school supplies
                                    // the rid and countryid, and the city supplies only the
                                    // country name. With only a city, the city supplies
                                    // everything.
                                    if(dataBean.selectCity != null && dataBean.selectSchool != null){
                                        fp.cityId = dataBean.selectSchool.rid;
                                        if(MyConstants.isZh){
                                            fp.countryName = dataBean.selectCity.chinesecountry;
                                            fp.cityOrschool = dataBean.selectSchool.chinesename;
                                        } else {
                                            fp.countryName = dataBean.selectCity.englishcountry;
                                            fp.cityOrschool = dataBean.selectSchool.englishname;
                                        }
                                        fp.countryId = dataBean.selectSchool.countryid;
                                        // Only a no-room search takes coordinates from the school,
                                        // with posx as latitude and posy as longitude. A has-room
                                        // search takes its own posx and posy further down.
                                        if(roomtype.equals("1")){
                                            if(!StringUtils.isKong(dataBean.selectSchool.posx)){
                                                fp.latitude = Double.parseDouble(dataBean.selectSchool.posx);
                                            }
                                            if(!StringUtils.isKong(dataBean.selectSchool.posy)){
                                                fp.longitude = Double.parseDouble(dataBean.selectSchool.posy);
                                            }
                                        }
                                    }else if(dataBean.selectCity != null){
                                        if(MyConstants.isZh){
                                            fp.cityOrschool = dataBean.selectCity.chinesecity;
                                            fp.countryName = dataBean.selectCity.chinesecountry;
                                        } else {
                                            fp.cityOrschool = dataBean.selectCity.englishcity;
                                            fp.countryName = dataBean.selectCity.englishcountry;
                                        }
                                        fp.cityId = dataBean.selectCity.rid;
                                        fp.countryId = dataBean.selectCity.countryid;
                                        if(roomtype.equals("1")){
                                            if(!StringUtils.isKong(dataBean.selectCity.posx)){
                                                fp.latitude = Double.parseDouble(dataBean.selectCity.posx);
                                            }
                                            if(!StringUtils.isKong(dataBean.selectCity.posy)){
                                                fp.longitude = Double.parseDouble(dataBean.selectCity.posy);
                                            }
                                        }
                                    }
                                    fp.checkInTime = dataBean.check_in_time;
                                    fp.leaseTerm = dataBean.lease_term;
                                    // sex must be a numeric string, because it is parsed for
                                    // sexPosition and also kept as text.
                                    fp.sexPosition = Integer.parseInt(dataBean.sex);
                                    fp.sex = dataBean.sex;
                                    fp.selectAgeMap = new HashMap<>(10);
                                    // The age map has five slots. When age_range equals the fixed
                                    // literal checked here, only slot 0 is true. Otherwise
                                    // age_range is a comma list whose codes "1", "2", "4" and "8"
                                    // set slots 1 to 4. For example, "1,4" gives {0:false, 1:true,
                                    // 2:false, 3:true, 4:false}.
                                    if("不限".equals(dataBean.age_range)){
                                        for(int i = 0;i < 5;i++) {
                                            if(i == 0) {
                                                fp.selectAgeMap.put(0,true);
                                            } else {
                                                fp.selectAgeMap.put(i,false);
                                            }
                                        }
                                    } else {
                                        List<String> arrs = Arrays.asList(dataBean.age_range.split(","));
                                        fp.selectAgeMap.put(0,false);
                                        if(arrs.contains("1")){
                                            fp.selectAgeMap.put(1,true);
                                        } else {
                                            fp.selectAgeMap.put(1,false);
                                        }
                                        if(arrs.contains("2")){
                                            fp.selectAgeMap.put(2,true);
                                        } else {
                                            fp.selectAgeMap.put(2,false);
                                        }
                                        if(arrs.contains("4")){
                                            fp.selectAgeMap.put(3,true);
                                        } else {
                                            fp.selectAgeMap.put(3,false);
                                        }
                                        if(arrs.contains("8")){
                                            fp.selectAgeMap.put(4,true);
                                        } else {
                                            fp.selectAgeMap.put(4,false);
                                        }
                                    }

                                    if(roomtype.equals("2")){
                                        fp.address = dataBean.address;
                                        fp.zipcode = dataBean.zipcode;
                                        if(!StringUtils.isKong(dataBean.posx)){
                                            fp.latitude = Double.parseDouble(dataBean.posx);
                                        }
                                        if(!StringUtils.isKong(dataBean.posy)){
                                            fp.longitude = Double.parseDouble(dataBean.posy);
                                        }
                                        fp.price = dataBean.price;
                                        fp.deposit = dataBean.deposit;
                                        fp.facilityIds = dataBean.facilityIds;
                                        fp.title = dataBean.title;
                                        fp.about = dataBean.about;
                                        if(!StringUtils.isKong(dataBean.headimglist)){
                                            // headimglist holds a JSON array of image URLs. It
                                            // fills 18 slots and pads the rest with "". For
                                            // example, 3 images fill slots 0 to 2, leave 3 to 17
                                            // empty, and set addposition and photoNum to 3.
                                            List<String> mHeadImager = new Gson().fromJson(dataBean.headimglist,new TypeToken<List<String>>(){}.getType());
                                            fp.imageMap = new HashMap<>(10);
                                            for(int i = 0;i < 18;i++){
                                                if(i < mHeadImager.size()){
                                                    fp.imageMap.put(i,mHeadImager.get(i));
                                                } else {
                                                    fp.imageMap.put(i,"");
                                                }
                                            }
                                            fp.addposition = mHeadImager.size();
                                            fp.photoNum = mHeadImager.size();
                                        }
                                    }
                                    // The bean is saved under "FINDROOMMATESAVEBEAN" before the
                                    // activity starts.
                                    SPUtils.getInstance().put("FINDROOMMATESAVEBEAN",new Gson().toJson(fp));
                                    // Each rmAddBean field is set only when the value is non-empty
                                    // and not "0", and it is parsed as an integer. Otherwise the
                                    // value already on the shared application bean is kept.
                                    if(!StringUtils.isKong(dataBean.house_situation) && !"0".equals(dataBean.house_situation)){
                                        ZZApplication.getInstance().rmAddBean.houseSituation = Integer.parseInt(dataBean.house_situation);
                                    }
                                    if(!StringUtils.isKong(dataBean.sleep_condition) && !"0".equals(dataBean.sleep_condition)){
                                        ZZApplication.getInstance().rmAddBean.sleepCondition = Integer.parseInt(dataBean.sleep_condition);
                                    }
                                    if(!StringUtils.isKong(dataBean.smoking_status) && !"0".equals(dataBean.smoking_status)){
                                        ZZApplication.getInstance().rmAddBean.smokingStatus = Integer.parseInt(dataBean.smoking_status);
                                    }
                                    if(!StringUtils.isKong(dataBean.mind_pets) && !"0".equals(dataBean.mind_pets)){
                                        ZZApplication.getInstance().rmAddBean.mindPets = Integer.parseInt(dataBean.mind_pets);
                                    }
                                    if(!StringUtils.isKong(dataBean.cooking_condition) && !"0".equals(dataBean.cooking_condition)){
                                        ZZApplication.getInstance().rmAddBean.cookStatus = Integer.parseInt(dataBean.cooking_condition);
                                    }
                                    Intent intent = new Intent(mActivity, FindRoommateTypeActivity.class);
                                    // The edit screen receives the raw response data along with
                                    // the room type and id; the processed form data travels
                                    // through SPUtils.
                                    intent.putExtra("isEdit", true);
                                    intent.putExtra("editFindroommateBean", dataBean);
                                    intent.putExtra("roomType", roomtype);
                                    intent.putExtra("custRoommateId", dataBean.cust_roommate_id);
                                    mActivity.startActivity(intent);
                                }
                            } else {
                                // A non-zero code shows the server's message, and nothing opens.
                                ToastUtils.showShort(result.message);
                            }
                        }catch (Exception e) {

                        }finally {
                            progressDialog.cancel();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.cancel();
            }
        }));
    }


    /**
     * Row holder whose annotated fields are filled by ButterKnife.bind in the constructor. Each
     * field name and id must match an assignment in the holder's binding class.
     */
    class DynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userPic)
        MySimpleDraweeView userPic;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.userSex)
        ImageView userSex;
        @BindView(R.id.userAge)
        TextView userAge;
        @BindView(R.id.userSexAndAge)
        LinearLayout userSexAndAge;
        @BindView(R.id.userLabel)
        TextView userLabel;
        @BindView(R.id.userTime)
        TextView userTime;
        @BindView(R.id.userSchool)
        TextView userSchool;
        @BindView(R.id.houseLabel)
        TextView houseLabel;
        @BindView(R.id.schoolLabel)
        TextView schoolLabel;
        @BindView(R.id.labelLayout)
        LinearLayout labelLayout;
        @BindView(R.id.userContent)
        AutoLinkTextView userContent;
        @BindView(R.id.houseBg)
        ImageView houseBg;
        @BindView(R.id.houseTitle)
        TextView houseTitle;
        @BindView(R.id.housePrice)
        TextView housePrice;
        @BindView(R.id.houseItem)
        LinearLayout houseItem;
        @BindView(R.id.gridView)
        NineGridImageLayout gridView;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.source)
        TextView source;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.likePic)
        ImageView likePic;
        @BindView(R.id.like)
        TextView like;
        @BindView(R.id.likeItem)
        LinearLayout likeItem;
        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.commentItem)
        LinearLayout commentItem;
        @BindView(R.id.recommendTitle)
        TextView recommendTitle;
        @BindView(R.id.recommendMore)
        TextView recommendMore;
        @BindView(R.id.recommendList)
        RecyclerView recommendList;
        @BindView(R.id.recommendItem)
        LinearLayout recommendItem;
        @BindView(R.id.tv_topic1)
        TextView tvTopic1;
        @BindView(R.id.tv_topic2)
        TextView tvTopic2;
        @BindView(R.id.ll_hot_topic)
        LinearLayout llHotTopic;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.hobby_label)
        TagFlowLayout hobbyLabel;
        @BindView(R.id.tv_ideal_roommate)
        TextView tvIdealRoommate;
        @BindView(R.id.ll_ideal_roommate)
        LinearLayout llIdealRoommate;
        @BindView(R.id.tv_movein_time)
        TextView tvMoveinTime;
        @BindView(R.id.ll_movein_time)
        LinearLayout llMoveinTime;
        @BindView(R.id.tv_my_buget)
        TextView tvMyBuget;
        @BindView(R.id.ll_my_buget)
        LinearLayout llMyBuget;
        @BindView(R.id.tv_my_rent_time)
        TextView tvMyRentTime;
        @BindView(R.id.ll_my_rent_time)
        LinearLayout llMyRentTime;
        @BindView(R.id.tv_deposit)
        TextView tvDeposit;
        @BindView(R.id.ll_deposit)
        LinearLayout llDeposit;
        @BindView(R.id.ll_find_roommate)
        LinearLayout llFindRoommate;
        @BindView(R.id.share)
        TextView share;
        @BindView(R.id.shareItem)
        LinearLayout shareItem;
        @BindView(R.id.ll_user_infor)
        LinearLayout llUserInfor;
        @BindView(R.id.constellationLabel)
        TextView constellationLabel;
        @BindView(R.id.ll_source_operate)
        LinearLayout llSourceOperate;
        @BindView(R.id.inviteAd)
        LinearLayout inviteAd;

        DynamicHolder(View view) {
            super(view);
            // Binds every @BindView field from this row's view. A layout missing one of the ids
            // makes construction throw.
            ButterKnife.bind(this, view);
        }

    }

}
