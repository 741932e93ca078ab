/*
 * Shows the detail page for a roommate-wanted listing: it reads a listing id and an optional
 * school id from the launching intent and posts a detail request through the app's Volley queue.
 * On a code-0 reply with data, it hands the parsed DataBean to the section builders for the image
 * carousel, basic info, facilities, description, map and share sheet. The same success path fires
 * three more requests (roommate list, similar listings, favourite state), and each callback fills
 * its own section, so they may finish in any order. dataBean, schoolsBean and schoolId are shared
 * by these callbacks and by onClick, and the listeners whose branches read dataBean are attached
 * only inside the detail reply. Scrolling past a threshold switches the top bar style, and login
 * or group events rerun the whole load.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.ImageViewPageAdapter;
import com.braredex.norbeza.adapters.RecyclingPagerAdapter;
import com.braredex.norbeza.adapters.RoomMateAdapter;
import com.braredex.norbeza.dialog.TwoChoiceDialog;
import com.braredex.norbeza.events.AddOrExitGroupRefreshEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.UpdateFavoriteEvent;
import com.braredex.norbeza.events.UpdateHistoryEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.FindRoommateHouseDetailResult;
import com.braredex.norbeza.model.HouseSimilarHousesResult;
import com.braredex.norbeza.model.IsFavResult;
import com.braredex.norbeza.model.RoomMateResult;
import com.braredex.norbeza.model.TranslationResult;
import com.braredex.norbeza.model.bean.Facilities;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.model.bean.SchoolsBean;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.SubwayStationBean;
import com.braredex.norbeza.model.bean.TrafficBean;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewUtils;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ObservableScrollView;
import com.braredex.norbeza.views.ScrollViewListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description 求室友类型房源详情
 */
public class FindRoommateHouseDetailActivity extends BaseActivity implements View.OnClickListener, ScrollViewListener {
    //头部轮播图
    @BindView(R.id.viewPagerContainer)
    LinearLayout viewPagerContainer;
    @BindView(R.id.viewPager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.imageNum)
    TextView imageNum;
    @BindView(R.id.developerDes)
    TextView developerDes;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    //基本信息
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.fyNum)
    TextView fyNum;
    @BindView(R.id.tv_start_rent_time)
    TextView tvStartRentTime;
    @BindView(R.id.tv_short_rent_time)
    TextView tvShortRentTime;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.icon_user)
    MySimpleDraweeView iconUser;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.heart)
    ImageView heart;
    @BindView(R.id.advisoryTxt)
    TextView advisoryTxt;
    @BindView(R.id.advisoryBtn)
    Button advisoryBtn;
    @BindView(R.id.advisoryLayout)
    LinearLayout advisoryLayout;
    @BindView(R.id.goSchoolTime)
    TextView goSchoolTime;
    @BindView(R.id.drive_time)
    TextView driveTime;
    @BindView(R.id.bus_time)
    TextView busTime;
    @BindView(R.id.bicycle_time)
    TextView bicycleTime;
    @BindView(R.id.walk_time)
    TextView walkTime;
    @BindView(R.id.trafficLayout)
    LinearLayout trafficLayout;
    @BindView(R.id.traffic_time_layout)
    LinearLayout trafficTimeLayout;
    @BindView(R.id.subway_layout)
    LinearLayout subwayLayout;
    @BindView(R.id.tv_roommate_descrip)
    TextView tvRoommateDescrip;
    @BindView(R.id.rl_contact_roommate)
    RelativeLayout rlContactRoommate;
    @BindView(R.id.norbezaOnline)
    LinearLayout norbezaOnline;
    //配套居家
    @BindView(R.id.peitaoLayout)
    LinearLayout peitaoLayout;
    @BindView(R.id.peitaoMore)
    ImageView peitaoMore;
    @BindView(R.id.peitaoItemLayout)
    LinearLayout peitaoItemLayout;
    //房源描述
    @BindView(R.id.houseDetailText)
    ExpandableTextView houseDetailText;
    @BindView(R.id.houseDetailMore)
    Button houseDetailMore;
    @BindView(R.id.houseDetailLayout)
    LinearLayout houseDetailLayout;
    @BindView(R.id.houseDetailFanyi)
    Button houseDetailFanyi;
    //找室友啦
    @BindView(R.id.zhaoshiyouLayout)
    LinearLayout zhaoshiyouLayout;
    @BindView(R.id.findRoommateTitle)
    TextView findRoommateTitle;
    @BindView(R.id.zhaoshiyouHaveDataView)
    LinearLayout zhaoshiyouHaveDataView;
    @BindView(R.id.findRoommateList)
    GridView findRoommateList;
    @BindView(R.id.findRoommateList_layout)
    LinearLayout findRoommateListLayout;
    @BindView(R.id.moreRoommateBtn)
    ImageView moreRoommateBtn;
    @BindView(R.id.zhaoshiyouNoDataView)
    LinearLayout zhaoshiyouNoDataView;
    @BindView(R.id.zhaoshiyouBtn)
    Button zhaoshiyouBtn;
    //地图
    @BindView(R.id.mapClickLayer)
    ImageView mapClickLayer;
    @BindView(R.id.mapBtn)
    Button mapBtn;
    @BindView(R.id.navigationBtn)
    Button navigationBtn;
    @BindView(R.id.mapAddress)
    TextView mapAddress;
    @BindView(R.id.mapView)
    BridgeWebView mapView;
    @BindView(R.id.scrollView1)
    ObservableScrollView scrollView1;
    @BindView(R.id.bar)
    RelativeLayout bar;
    //附近房源
    @BindView(R.id.nearbyHouseList)
    AutoScrollViewPager nearbyHouseList;
    @BindView(R.id.zhoubian_apartment)
    LinearLayout zhoubianApartment;
    /**
     * Created once in onCreate and bound to nearbyHouseList; getSimilarHouseInfo later replaces
     * its contents in place, so the pager keeps the same adapter across reloads.
     */
    public HouseViewPageAdapter houseViewPageAdapter;
    /**
     * Holds the last parsed similar-listings reply; it is overwritten on every reply, whatever the
     * code.
     */
    public HouseSimilarHousesResult mSimilarHousesResult;
    /**
     * Built by initShare only after a successful detail load, so the lifecycle forwards below must
     * null-check it.
     */
    public ShareManager shareManager;
    public ShareItem shareItem;
    /**
     * Created in initView; getRoommateData swaps its mList for the server list before attaching it
     * to the grid.
     */
    public RoomMateAdapter roomMateAdapter;
    /////////////////////////变量////////////////////////////////////////
    public List<Object> mHeadImages;
    public ImageViewPageAdapter mImageViewPageAdapter;
    /**
     * Listing id taken from the "hid" extra; it is the key parameter of the detail, favourite,
     * roommate, similar-listings and translation requests.
     */
    private String hid;
    private SchoolsBean schoolsBean;
    /**
     * Starts as the optional intent extra, is overwritten by schools.id when the reply carries a
     * school, and is then stamped onto every similar listing.
     */
    private String schoolId;
    /**
     * Null until the first code-0 reply with data; onClick branches and the nearby adapter read
     * it, which is why their listeners are wired only after it is set.
     */
    private FindRoommateHouseDetailResult.DataBean dataBean;
    private FindRoommateHouseDetailResult houseDetailResult;
    /**
     * Map points as JavaScript object literals built by toLatLngLiteral; they stay null when
     * coordinates are blank or unparsable, and that decides which map page loads.
     */
    private String rmPoint;
    private String scPoint;

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_findroommate_house_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must have inflated and bound the views by the time this returns, because
        // nearbyHouseList is used on the next lines.
        super.onCreate(savedInstanceState);
        houseViewPageAdapter = new HouseViewPageAdapter(mActivity);
        nearbyHouseList.setAdapter(houseViewPageAdapter);
        nearbyHouseList.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.space_8dp));
        // Starts the page load with state 0; onEventMainThread reuses this same entry point to
        // refresh after login or group changes.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, hid stays null and is still put into every request map as a
            // null value.
            hid = intent.getStringExtra("hid");
            if (intent.hasExtra("schoolId")) {
                // Only set when the extra exists; otherwise schoolId stays null until the detail
                // reply may supply one.
                schoolId = intent.getStringExtra("schoolId");
            }
        }
    }

    @Override
    public void initView() {
        //设置监听器监听
        scrollView1.setScrollViewListener(this);
        roomMateAdapter = new RoomMateAdapter(mActivity);
    }

    @Override
    public void firstRequest(int mState) {
        Map<String, String> param = new HashMap<String, String>(10);
        param.put("hid", hid);
        // The school id is sent only when isKong is false for it, so a launch without a school
        // asks for the listing alone.
        if (!StringUtils.isKong(schoolId)) {
            param.put("schoolId", schoolId);
        }
        // The listener below runs on the queue's delivery thread and touches views directly;
        // mState is passed through so both error paths report against the same load state.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/v6.5/index.php/wechatapp/House/houseDetail", param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    // Parsing happens before any view work, so a malformed body throws into the
                    // catch below and shows the network-error state.
                    houseDetailResult = new Gson().fromJson(response.toString(), FindRoommateHouseDetailResult.class);
                    // A non-zero code skips every section builder, yet still falls through to
                    // showData below, so the page shows with its empty layout.
                    if (houseDetailResult.code == 0) {
                        if (houseDetailResult.data != null) {
                            // Order matters below: initShare reads price's text, so initBaseInfor
                            // must run first to have set the styled price; the three follow-up
                            // requests only need hid and fire after the local sections are built.
                            dataBean = houseDetailResult.data;

                            // 咨询
                            norbezaOnline.setOnClickListener(FindRoommateHouseDetailActivity.this);
                            // 立即预约
                            advisoryBtn.setOnClickListener(FindRoommateHouseDetailActivity.this);
                            // 查看室友资料
                            rlContactRoommate.setOnClickListener(FindRoommateHouseDetailActivity.this);
                            // The booking button gets its label here, alongside the two other
                            // listeners that need dataBean.
                            advisoryBtn.setText(getString(R.string.apply_for_booking));
                            //赋值学校
                            if (dataBean.schools != null) {
                                // The reply's school replaces whatever came from the intent;
                                // schoolsBean is later passed to the roommate screens and schoolId
                                // to similar listings.
                                schoolsBean = dataBean.schools;
                                schoolId = schoolsBean.id;
                            }
                            //顶部图片轮播
                            initTopImage(dataBean);
                            //基本信息
                            initBaseInfor(dataBean);
                            // 配套和服务
                            initFacilities(dataBean);
                            // 房源描述
                            initHouseDescription(dataBean);
                            // 地图位置
                            invokeInitNeighborhoodMap(dataBean);
                            // 找室友啦
                            getRoommateData(hid);
                            // 附近房源
                            getSimilarHouseInfo(mState);
                            // 分享
                            initShare(dataBean);
                            // 收藏状态
                            isFavRequest(hid);
                        }
                    }
                    // Reached for any reply that parsed and built without throwing, including
                    // non-zero codes; only exceptions lead to showNetError.
                    showData(1, "");
                    // Viewing history is refreshed elsewhere only for logged-in users, via the
                    // event bus.
                    if (mApp.isLogin()) {
                        mEventBus.post(new UpdateHistoryEvent());
                    }
                } catch (Exception e) {
                    // Any exception thrown while filling the sections also lands here, so a partly
                    // built page is covered by the network-error state for mState.
                    e.printStackTrace();
                    LogUtils.v("e=" + e.toString());
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures of the main request use the same error state as parse
                // failures.
                showNetError(mState);
            }
        }));
    }

    //顶部图片

    private void initTopImage(FindRoommateHouseDetailResult.DataBean mData) {
        // A fresh list per load keeps a reload from appending to the previous images.
        mHeadImages = new LinkedList<>();
        if (mData.headimglist != null) {
            // Without headimglist the list stays empty, and the whole carousel setup below is
            // skipped, leaving any earlier adapter in place.
            mHeadImages.addAll(mData.headimglist);
        }
        if (null != mHeadImages && mHeadImages.size() > 0) {
            mImageViewPageAdapter = new ImageViewPageAdapter(mActivity, mHeadImages);
            //设置循环播放
            mImageViewPageAdapter.setInfiniteLoop(mHeadImages.size() > 1);
            // The pager keeps auto-scroll state of its own; the adapter is replaced on each load
            // that has images.
            viewPager.setAdapter(mImageViewPageAdapter);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    imageNum.setVisibility(View.VISIBLE);
                    // The counter maps the pager position back to a real image with modulo because
                    // the adapter may loop; with 3 images, position 7 gives 7 % 3 + 1 = 2, shown
                    // as "2/3". It becomes visible only once a scroll event fires.
                    imageNum.setText(((position % mHeadImages.size()) + 1) + "/" + mHeadImages.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // 多于一张时自动播放
            if (mHeadImages.size() > 1) {
                // Auto-scroll with an interval of 3000 starts only for two or more images,
                // matching the infinite-loop flag set above.
                viewPager.setInterval(3000);
                viewPager.startAutoScroll();
            }
        }
    }

    //基本信息

    private void initBaseInfor(final FindRoommateHouseDetailResult.DataBean mData) {
        //是否自己
        if (mData.cust_id.equals(mApp.mUserInfo.id)) {
            // When the listing's cust_id equals the current user's id, the owner is viewing their
            // own listing and the booking and consult bar is hidden.
            advisoryLayout.setVisibility(View.GONE);
        } else {
            advisoryLayout.setVisibility(View.VISIBLE);
        }
        // 房源名称
        name.setText(mData.title);
        // 房源价格
        setPriceText(price, mData.sign + mData.price);
        // 可入住时间
        tvStartRentTime.setText(mData.avaiabletime);
        // 可短租时间
        tvShortRentTime.setText(mData.lease_term_string);
        // 押金
        tvDeposit.setText(mData.sign + mData.deposit);
        //头像
        iconUser.setImageURI(mData.profileimgurl, 0);
        //年龄
        tvAge.setText(mData.age_range);
        //性别
        tvSex.setText(mData.sex_string);
        // The listing-number field is always hidden on this page type.
        fyNum.setVisibility(View.GONE);
        //离学校的交通时间
        if (null != mData.traffics) {
            // The school name is copied onto the traffic object before it is handed to
            // ViewUtils.setTraffic; a null traffics object is passed through unchanged.
            mData.traffics.schoolname= mData.schoolname;
        }
        ViewUtils.setTraffic(trafficTimeLayout, goSchoolTime, driveTime, busTime, bicycleTime, walkTime, mData.traffics, mActivity);
        // The traffic row becomes clickable only when school_traffics has entries, and the onClick
        // branch then passes that list to ViewUtils.showTrafficTime.
        if(mData.school_traffics!=null&&mData.school_traffics.size()!=0){
            trafficTimeLayout.setOnClickListener(this);
        }
        // 室友偏好
        tvRoommateDescrip.setText(mData.roommate_hint);
        //地铁信息
        if (mData.subway_station != null && mData.subway_station.size() > 0) {
            // Stations are rebuilt from scratch each load; removeAllViews keeps a reload from
            // duplicating rows.
            subwayLayout.setVisibility(View.VISIBLE);
            subwayLayout.removeAllViews();
            for (final SubwayStationBean subwayStation : mData.subway_station) {
                final TextView subwayItem = (TextView) mInflater.inflate(R.layout.public_subway_layout, subwayLayout, false);
                // Each row reads name then distance in km, for example a station "Central" with
                // distance 0.8 shows "Central(0.8 km)".
                subwayItem.setText(new StringBuilder(subwayStation.name).append("(").append(subwayStation.distance + " km").append(")").toString());
                subwayLayout.addView(subwayItem);
                subwayItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only marks the row selected; nothing in this class clears the
                        // flag.
                        subwayItem.setSelected(true);
                    }
                });
            }
        } else {
            // The block is hidden when the station list is null or empty.
            subwayLayout.setVisibility(View.GONE);
        }
    }

    //配套居家

    private void initFacilities(final FindRoommateHouseDetailResult.DataBean mData) {
        // 点击更多配套服务
        peitaoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more" screen receives the full facilities list wrapped in a Facilities
                // object, not just the four shown inline.
                Intent intent = new Intent(mActivity, SheBeiXQActivity.class);
                Facilities object = new Facilities();
                object.item = mData.facilities;
                intent.putExtra("object", object);
                startActivity(intent);
            }
        });
        //配套设施总数
        int fsizesd = 0;
        if (mData.facilities != null) {
            // fsizesd caps the inline count at 4: 7 facilities give 4, 3 give 3, and a null list
            // gives 0.
            if (mData.facilities.size() > 0 && mData.facilities.size() >= 5) {
                fsizesd = 4;
            } else {
                fsizesd = mData.facilities.size();
            }
        }
        // The "more" arrow appears only when there are over four facilities, that is, when some
        // are hidden from the inline row.
        if (mData.facilities != null && mData.facilities.size() > 4) {
            peitaoMore.setVisibility(View.VISIBLE);
        } else {
            peitaoMore.setVisibility(View.GONE);
        }
        if (mData.facilities != null && mData.facilities.size() > 0) {
            // Old items are cleared first because a refresh re-enters this method.
            peitaoItemLayout.removeAllViews();
            //设置边距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 30-pixel left margin is applied to every item except the first, so items are
            // spaced without a leading gap.
            params.setMargins(30, 0, 0, 0);
            for (int i = 0; i < 4; i++) {
                // Given fsizesd is at most 4 and never above the list size, this test reduces to i
                // < fsizesd.
                if (i >= 0 && i <= fsizesd - 1 && i < mData.facilities.size()) {
                    final FacilitiesEntity facility = mData.facilities.get(i);
                    View view = mInflater.inflate(R.layout.activity_liuxue_peitao_item, peitaoItemLayout, false);
                    ImageView xqItemImageView = (ImageView) view.findViewById(R.id.peitao);
                    TextView xqItemTextView = (TextView) view.findViewById(R.id.peitaoTitle);
                    //网络图片
                    ImageLoader.getInstance().displayImage(facility.url, xqItemImageView);
                    // The icon loads asynchronously through ImageLoader while the label is set at
                    // once.
                    xqItemTextView.setText(facility.iconname);
                    if (i != 0) {
                        // The first item keeps the layout params from inflation; later items share
                        // the single margin object.
                        view.setLayoutParams(params);
                    }
                    peitaoItemLayout.addView(view);
                }
            }
        } else {
            // With no facilities the whole section is hidden.
            peitaoLayout.setVisibility(View.GONE);
        }
    }

    //房源描述

    private void initHouseDescription(final FindRoommateHouseDetailResult.DataBean mData) {
        // 动态调整文字描述显示
        if (!StringUtils.isKong(mData.about)) {
            //渐变
            LinearGradient ln = new LinearGradient(0, 0, 0, 160,
                    Color.parseColor("#666666"),
                    Color.parseColor("#22000000"),
                    Shader.TileMode.CLAMP);
            // The description text is rendered as HTML, so tags from the server become styled
            // text.
            houseDetailText.setText(Html.fromHtml(mData.about));
            // A vertical gradient from mid grey to a faint translucent black over the first 160
            // pixels fades the collapsed text; the expand path removes it.
            houseDetailText.getPaint().setShader(ln);
            houseDetailText.setVisibility(View.VISIBLE);
            houseDetailLayout.setVisibility(View.VISIBLE);
        } else {
            houseDetailText.setVisibility(View.GONE);
            houseDetailLayout.setVisibility(View.GONE);
        }
        //行数布满一定要展开
        if (houseDetailText.getLineCount() < 5) {
            // The expand button appears only when the text reports five or more lines at this
            // point.
            houseDetailMore.setVisibility(View.GONE);
        } else {
            houseDetailMore.setVisibility(View.VISIBLE);
        }
        //点击展开文字描述
        houseDetailMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 折叠或展开
                if (houseDetailText.isExpanded()) {
                    // Collapsing restores the same fade shader and flips the button back to its
                    // expand label and icon.
                    houseDetailText.toggle();
                    LinearGradient ln = new LinearGradient(
                            0, 0, 0, 160,
                            Color.parseColor("#666666"),
                            Color.parseColor("#22000000"),
                            Shader.TileMode.CLAMP);
                    houseDetailMore.setText(getString(R.string.zhangkai));
                    houseDetailMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zhangkai, 0);
                    houseDetailText.getPaint().setShader(ln);
                } else {
                    // Expanding drops the shader so the full text draws in a solid colour, and the
                    // button switches to its close label and icon.
                    houseDetailText.expand();
                    houseDetailText.getPaint().setShader(null);
                    houseDetailMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shouqi, 0);
                    houseDetailMore.setText(R.string.close_str);
                }
            }
        });
        //翻译
        houseDetailFanyi.setOnClickListener(this);
    }

    //地图位置

    public void invokeInitNeighborhoodMap(final FindRoommateHouseDetailResult.DataBean mData) {
        // All four coordinates, house and school, must be non-blank; if any is missing no map
        // listener is set and the web view is not loaded, and only the address below is filled.
        if (StringUtils.isKong(mData.posx) || StringUtils.isKong(mData.posy) || StringUtils.isKong(mData.school_posx) || StringUtils.isKong(mData.school_posy)) {
            //没有经纬度，无法显示地图
        } else {
            // 地图被点击了
            mapClickLayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The transparent layer over the map just forwards taps to the map button, so
                    // both go through one handler.
                    mapBtn.performClick();
                }
            });
            //查看地图
            mapBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "viewMap" statistics event is logged before the map screen opens.
                    StatisticsManager.onEvent(mActivity, "viewMap", TAG);
                    Intent intent = new Intent(mActivity, MapDetailActivity.class);
                    PointInfo object = new PointInfo();
                    //房源经纬度
                    if (!StringUtils.isKong(mData.posx) && !StringUtils.isKong(mData.posy)) {
                        // posx is parsed as latitude and posy as longitude; the same pairing is
                        // used for the navigation string and the JavaScript literals.
                        object.lat = Double.parseDouble(mData.posx);
                        object.lng = Double.parseDouble(mData.posy);
                    }
                    object.title = mData.title;
                    intent.putExtra("object", object);
                    // The map screen also receives hidden_address as a separate extra.
                    intent.putExtra("hidden_address", mData.hidden_address);
                    startActivity(intent);
                }
            });
            //google地图导航
            navigationBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation gets the raw "posx,posy" text, such as "51.5,-0.12", without
                    // parsing.
                    mApp.googleNavigation(mActivity, mData.posx + "," + mData.posy);
                }
            });
            //房源经纬度
            if (!StringUtils.isKong(mData.posx) && !StringUtils.isKong(mData.posy)) {
                // rmPoint is rebuilt only when both house coordinates are present; otherwise it
                // keeps its previous value.
                rmPoint = toLatLngLiteral(mData.posx, mData.posy);
            }
            //学校经纬度
            if (!StringUtils.isKong(mData.school_posx) && !StringUtils.isKong(mData.school_posy)) {
                // scPoint is built the same way from the school coordinates and selects the
                // two-point map page.
                scPoint = toLatLngLiteral(mData.school_posx, mData.school_posy);
            }
            WebSettings webSettings = mapView.getSettings();
            // JavaScript must be enabled for the javascript: URLs issued in onPageFinished to run
            // initMap.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            //加载地图
            if (!StringUtils.isKong(rmPoint) && !StringUtils.isKong(scPoint) && null != mapView) {
                // With both points, the asset page for a house and a school is loaded.
                mapView.loadUrl("file:///android_asset/xq-maps.html");
            } else if (!StringUtils.isKong(rmPoint) && StringUtils.isKong(scPoint) && null != mapView) {
                // With only the house point, the single-marker page is loaded; if rmPoint is
                // blank, nothing is loaded at all.
                mapView.loadUrl("file:///android_asset/xq-maps1.html");
            }
            // Markers can only be placed once the asset page has finished, so the initMap call is
            // deferred to onPageFinished.
            mapView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    //标记地图标记点
                    if (!StringUtils.isKong(rmPoint) && !StringUtils.isKong(scPoint) && null != mapView) {
                        // With both points the call becomes, for example, javascript:initMap({lat:
                        // 51.5, lng: -0.12},{lat: 51.52, lng: -0.13}).
                        mapView.loadUrl("javascript:" + "initMap(" + rmPoint + "," + scPoint + ")");
                    } else if (!StringUtils.isKong(rmPoint) && StringUtils.isKong(scPoint) && null != mapView) {
                        mapView.loadUrl("javascript:" + "initMap(" + rmPoint + ")");
                    }
                }
            });
        }
        //房源地址
        mapAddress.setText(!StringUtils.isKong(mData.address) ? mData.address : "");
    }

    /**
     * Builds the object literal that the map page's initMap receives; returns null if either value
     * is not a number.
     */
    private static String toLatLngLiteral(String lat, String lng) {
        try {
            // Parsing normalises the text through Double: "51.50" and "-0.120" yield "{lat: 51.5,
            // lng: -0.12}".
            return "{lat: " + Double.parseDouble(lat) + ", lng: " + Double.parseDouble(lng) + "}";
        } catch (NumberFormatException e) {
            // A null result is treated as missing by the isKong checks, so no map is loaded for
            // bad coordinates.
            return null;
        }
    }

    //分享

    private void initShare(FindRoommateHouseDetailResult.DataBean mData) {
        // A new share item is created per load; its title reuses price's text, which initBaseInfor
        // has already set.
        shareItem = new ShareItem();
        //标题=房源名称+价格
        shareItem.title = mData.title + " " + price.getText().toString();
        //链接
        if (MyConstants.isZh) {
            // The link prefix depends on MyConstants.isZh; both variants append the same shareurl
            // from the reply.
            shareItem.targetUrl = "https://www.roomhub.example/" + mData.shareurl;
        } else {
            // The non-zh variant inserts a "us-" path prefix before the same shareurl.
            shareItem.targetUrl = "https://www.roomhub.example/us-" + mData.shareurl;
        }
        //内容
        shareItem.shareContent = mData.about;
        //图片
        if (mData.headimglist != null && !mData.headimglist.isEmpty()) {
            // The first header image becomes the share thumbnail, and none is set when the list is
            // empty.
            shareItem.umImage = new UMImage(mApp, mData.headimglist.get(0));
        }
        // The share manager keeps the item for its lifetime; onDestroy, onActivityResult and
        // onConfigurationChanged forward to it.
        shareManager = new ShareManager(mActivity, shareItem, false);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share sheet opens only after a successful load, because this listener is
                // attached here.
                shareManager.open();
            }
        });
    }

    /**
     * 请求服务器查询收藏
     */
    public void isFavRequest(final String hid) {
        // Looks up whether the current user has favourited this listing, keyed only by hid.
        Map<String, String> param = new HashMap<String, String>(10);
        param.put("hid", hid);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/v6.5/index.php/wechatapp/Favourite/isFavouriteHouse", param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v( response.toString());
                try {
                    IsFavResult result = new Gson().fromJson(response.toString(), IsFavResult.class);
                    if (result.code == 0) {
                        // An isfavourite value of 1 means favourited, and any other value shows
                        // the heart as not selected.
                        if (result.data.getIsfavourite() == 1) {
                            heart.setSelected(true);
                        } else {
                            heart.setSelected(false);
                        }
                        // The heart becomes clickable only after a code-0 check; a logged-out user
                        // is sent to the login view instead of toggling.
                        heart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mApp.isLogin()) {
                                    // The progress dialog shown here is closed by setFavRequest in
                                    // every outcome, through its finally block or its error
                                    // listener.
                                    showDialog();
                                    setFavRequest(hid);
                                } else {
                                    mApp.toLoginView(mActivity);
                                }
                            }
                        });
                    } else {
                        // On a non-zero code the server message is shown and the heart keeps no
                        // click listener.
                        ToastUtils.showShort(result.message);
                    }

                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * 请求服务器添加取消收藏
     */
    public void setFavRequest(String hid) {
        // The same endpoint is used for add and remove; only hid is sent, so the server decides
        // the direction.
        Map<String, String> param = new HashMap<String, String>(10);
        param.put("hid", hid);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/v6.5/index.php/wechatapp/Favourite/setFavouriteHouse", param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v( response.toString());
                try {
                    BaseData result = new Gson().fromJson(response.toString(), BaseData.class);
                    if (result.code == 0) {
                        // The local state is flipped rather than read back from the server, so the
                        // heart mirrors the toggle the server just applied.
                        heart.setSelected(!heart.isSelected());
                        if (heart.isSelected()) {
                            ToastUtils.showShort(getString(R.string.successfully_favorited));
                        } else {
                            ToastUtils.showShort(getString(R.string.unfavorite));
                        }
                        // Other screens are told to refresh their favourites through the event
                        // bus.
                        mEventBus.post(new UpdateFavoriteEvent());
                    } else {
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {
                } finally {
                    // The finally block closes the dialog even if parsing throws or the code is
                    // non-zero.
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport errors only close the dialog and leave the heart unchanged.
                cancelDialog();
            }
        }));
    }

    //寻找室友

    public void getRoommateData(final String hid) {
        // Only the first page of up to 10 roommate posts for this listing is requested.
        Map<String, String> params = new HashMap<String, String>(10);
        params.put("pageSize", "10");
        params.put("page", "1");
        params.put("hid", hid);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/v6.5/index.php/wechatapp/customerRoommate/getList", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v( response.toString());
                try {
                    RoomMateResult result = new Gson().fromJson(response.toString(), RoomMateResult.class);
                    if (result.code == 0) {
                        if (result.data.data != null) {
                            // The adapter's list is replaced by reference with the server list.
                            roomMateAdapter.mList = result.data.data;
                            //室友数量
                            int mListSize = roomMateAdapter.mList.size();
                            if (mListSize > 0) {
                                zhaoshiyouHaveDataView.setVisibility(View.VISIBLE);
                                zhaoshiyouNoDataView.setVisibility(View.GONE);
                                // The title shows total_count from the server, which can exceed
                                // the up to 10 posts loaded here.
                                findRoommateTitle.setText(getString(R.string.present_find_roommate_hint, "" + result.data.total_count));
                                // Screen density is read so the dp-based widths below convert to
                                // pixels.
                                DisplayMetrics dm = new DisplayMetrics();
                                getWindowManager().getDefaultDisplay().getMetrics(dm);
                                // The grid is laid out as one horizontal row: total width is count
                                // × 68 dp and each column is 64 dp, so at density 2 three
                                // roommates give a 408-pixel grid with 128-pixel columns.
                                float density = dm .density;
                                // 按室友个数设置gridview的横向宽度
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        (int) (mListSize * 68 * density),
                                        LinearLayout.LayoutParams.MATCH_PARENT);
                                // Making the grid unfocusable keeps it from taking focus inside
                                // the scroll view.
                                findRoommateList.setFocusable(false);
                                findRoommateList.setLayoutParams(params);
                                findRoommateList.setColumnWidth((int) (64 * density));
                                findRoommateList.setHorizontalSpacing(0);
                                findRoommateList.setStretchMode(GridView.NO_STRETCH);
                                // One column per roommate forces a single row that can grow wider
                                // than the screen.
                                findRoommateList.setNumColumns(mListSize);
                                findRoommateList.setAdapter(roomMateAdapter);
                                // The "more" button appears when more than five posts were loaded.
                                moreRoommateBtn.setVisibility(mListSize > 5 ? View.VISIBLE : View.GONE);
                                moreRoommateBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mActivity,RecommendActivity.class);
                                        intent.putExtra("schoolBean", schoolsBean);
                                        intent.putExtra("flag", 2);
                                        intent.putExtra("hid", hid);
                                        // The roommate-list intent carries the school, flag 2 and
                                        // hid, and is passed to mApp.toLoginView rather than
                                        // started directly.
                                        mApp.toLoginView(mActivity, intent);
                                    }
                                });
                            } else {
                                // With an empty list, the grid view is hidden and the empty-state
                                // view may show instead.
                                zhaoshiyouHaveDataView.setVisibility(View.GONE);
                                //自己已经发布找室友过了，隐藏发布按钮
                                if (mApp.mUserInfo.is_publish_roommate == 1) {
                                    // The publish prompt is hidden when is_publish_roommate is 1
                                    // and shown otherwise.
                                    zhaoshiyouNoDataView.setVisibility(View.GONE);
                                } else {
                                    zhaoshiyouNoDataView.setVisibility(View.VISIBLE);
                                }
                                // The title switches to the no-roommates text in the empty case.
                                findRoommateTitle.setText(R.string.no_person_find_roommate);
                            }
                            //选择找室友方式
                            zhaoshiyouBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, FindRoommateTypeActivity.class);
                                    intent.putExtra("roomType", "1");
                                    intent.putExtra("schoolBean", schoolsBean);
                                    // The publish intent sets roomType "1" and the school, and
                                    // goes through toLoginView like the "more" button.
                                    mApp.toLoginView(mActivity, intent);
                                }
                            });
                        } else {
                            // A null list hides both the list and the empty prompt, so only the
                            // title remains.
                            zhaoshiyouHaveDataView.setVisibility(View.GONE);
                            zhaoshiyouNoDataView.setVisibility(View.GONE);
                            findRoommateTitle.setText(R.string.no_person_find_roommate);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));

    }

    public void getSimilarHouseInfo(final int mState) {
        Map<String, String> params = new HashMap<String, String>(10);
        params.put("hid", hid);
        // This request uses GET explicitly, unlike the other calls in this class.
        mApp.addToRequestQueue(new MyJsonObjectRequest(Request.Method.GET,
                "https://api.homestay.example/v6.5/index.php/wechatapp/House/getSimilarHouses", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                // Unlike the other callbacks, parsing here has no try block.
                mSimilarHousesResult = new Gson().fromJson(response.toString(), HouseSimilarHousesResult.class);
                if (mSimilarHousesResult.code == 0) {
                    if (mSimilarHousesResult.data != null && mSimilarHousesResult.data.similarHouses != null && mSimilarHousesResult.data.similarHouses.size() != 0) {
                        List<HouseSimilarHousesResult.DataEntity.SimilarHousesEntity> listJSon = mSimilarHousesResult.data.similarHouses;
                        for (HouseSimilarHousesResult.DataEntity.SimilarHousesEntity itemSimlarJson : listJSon) {
                            // Each similar listing is tagged with the current schoolId before it
                            // is handed to the adapter.
                            itemSimlarJson.schoolId = schoolId;
                        }
                        // The list is cleared and refilled in place so the pager keeps its adapter
                        // instance.
                        houseViewPageAdapter.mList.clear();
                        houseViewPageAdapter.mList.addAll(listJSon);
                        houseViewPageAdapter.notifyDataSetChanged();
                        zhoubianApartment.setVisibility(View.VISIBLE);
                    } else {
                        // The nearby section is hidden when the reply has no listings.
                        zhoubianApartment.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure here shows the same network-error state as the main request, using the
                // same mState.
                showNetError(mState);
                LogUtils.v("error=" + error.toString());
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Listeners compare the clicked view by identity, so each view wired to this activity must
        // appear in one branch.
        if (norbezaOnline == v) {
            new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {
                @Override
                public void test1() {
                    // The phone choice records consult type 1 before showing the phone dialog.
                    mApp.requestCountConsult(dataBean.id, 1);
                    mApp.showPhoneDialog(mActivity);
                }

                @Override
                public void test2() {
                    // The online choice records consult type 2, then opens support with the
                    // listing title, listing number, a detail link built from hid, and a fixed
                    // source label.
                    mApp.requestCountConsult(dataBean.id, 2);
                    Map<String, String> params = new HashMap<String, String>(10);
                    // The values fall back to empty strings when houseDetailResult is null.
                    params.put("房源名称", houseDetailResult == null ? "" : dataBean.title);
                    params.put("房源编号", houseDetailResult == null ? "" : dataBean.sku);
                    params.put("房源链接", "http://www.homestay.example/houses/detail-apartment?hid=" + hid);
                    params.put("来源", "留学公寓");
                    mApp.onlineSupportURL(params, mActivity);
                }
            }, getString(R.string.phone_consult), getString(R.string.online_consult)).show();
        } else if (advisoryBtn == v) {

        } else if (backBtn == v) {
            // Back navigation inspects up to 10 running tasks to see what sits at the root of the
            // current one.
            ActivityManager am = (ActivityManager) mActivity
                    .getSystemService(mActivity.ACTIVITY_SERVICE);
            // Only the first task's base activity is examined below.
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
            if (list != null) {
                // If the task's root is the main screen, finishing is enough to return there.
                if (TextUtils.equals(list.get(0).baseActivity.getClassName(), "com.braredex.norbeza.activitys.MainActivity")) {
                    this.finish();
                } else {
                    // Otherwise the page was opened from elsewhere, so a main screen is started
                    // before finishing to give the user a screen to land on.
                    Intent intent = ZZApplication.getInstance().goMainOrMain2();
                    mActivity.startActivity(intent);
                    this.finish();
                }
            }
        } else if (v == rlContactRoommate) {
            // The poster's profile opens with cust_id as the "object" extra.
            Intent intent = new Intent(this, UserInfoPageActivity.class);
            intent.putExtra("object", dataBean.cust_id);
            startActivity(intent);
        } else if (houseDetailFanyi == v) {
            // Translation asks the server to translate this listing's "about" field into the saved
            // "language" preference, with "zh" as the default.
            Map<String, String> params = new HashMap<>(10);
            params.put("field", "about");
            params.put("hid", hid);
            // The target language comes from SPUtils, not from the device locale.
            params.put("tolang", SPUtils.getInstance().getString("language", "zh"));
            showDialog();
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/index.php/bservice/translate/comply", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    try {
                        TranslationResult result = new Gson().fromJson(response.toString(), TranslationResult.class);
                        if (result.code == 0) {
                            // The translated text is shown in a dialog whose confirm button only
                            // closes it.
                            new MaterialDialog.Builder(mActivity)
                                    .title(R.string.google_translation)
                                    .content(result.data.text)
                                    .positiveText(R.string.confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    }).show();
                            // The progress dialog is closed on both the success and the
                            // non-zero-code paths.
                            cancelDialog();
                        } else {
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        // A parse failure shows the network error with state 1 and closes the
                        // dialog.
                        showNetError(1);
                        cancelDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    showNetError(1);
                    cancelDialog();
                }
            }));
        }else if(v==trafficTimeLayout){
            //多交通方式
            List<TrafficBean> trafficBeanList=dataBean.school_traffics;
            // The traffic list is passed to ViewUtils.showTrafficTime, and this branch is
            // reachable only when initBaseInfor found the list non-empty.
            ViewUtils.showTrafficTime(mActivity,trafficBeanList);
        }
    }

    /******************Adapter定义********************/
    public class HouseViewPageAdapter extends RecyclingPagerAdapter {
        /**
         * The adapter keeps its own inflater from the activity it receives, separate from the
         * activity's mInflater.
         */
        private final LayoutInflater mInflater;
        private Activity activity;
        /**
         * mList holds the similar-listing entities as plain Objects and is cast back in getView.
         */
        public List<Object> mList = new LinkedList<>();
        public HouseViewPageAdapter(Activity activity) {
            this.activity = activity;
            mInflater = activity.getLayoutInflater();
        }
        @Override
        public View getView(final int position, View convertView, final ViewGroup container) {
            // Recycled views reuse the holder stored in the tag, so findViewById runs only when a
            // view is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.zhoubian_fangyuan_item, container, false);
                holder.image = (MySimpleDraweeView) convertView.findViewById(R.id.image);
                holder.address = (TextView) convertView.findViewById(R.id.address);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every element is assumed to be a SimilarHousesEntity, which holds because
            // getSimilarHouseInfo is the only code that fills mList.
            final HouseSimilarHousesResult.DataEntity.SimilarHousesEntity mItem = (HouseSimilarHousesResult.DataEntity.SimilarHousesEntity) mList.get(position);
            //图片
            if (!StringUtils.isKong(mItem.thumburl)) {
                //设置圆角
                holder.image.setImageURI(Uri.parse(mItem.thumburl), 5);
            }
            //房源题目
            holder.address.setText(mItem.title);
            //价格
            PriceUtils.setPriceText(holder.price, dataBean.typeid,mItem.sign, mItem.price, mActivity);
            //点击
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Price formatting and navigation both use the page's dataBean typeid and
                    // schoolid with each card's own id.
                    JumpDetatilUtil.toHouseDetail(mActivity, dataBean.typeid, mItem.id, dataBean.schoolid);
                }
            });
            return convertView;
        }
        @Override
        public int getCount() {
            // The count tracks mList directly, so notifyDataSetChanged after the refill is enough
            // to update the pager.
            return mList.size();
        }
        private class ViewHolder {
            public MySimpleDraweeView image;
            public TextView address;
            public TextView price;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView mObservableScrollView, int l, int t, int oldl, int oldt) {
        //滚动高度滚动210dp出现标题
        if (scrollView1.getScrollY() > ScreenUtils.dp2px(mActivity, 210)) {
            // Past 210 dp of scroll (630 px at density 3) the bar turns white with black icons and
            // the title shows.
            bar.setBackgroundResource(R.drawable.bottom_line_white);
            backBtn.setImageResource(R.drawable.back_black);
            share.setImageResource(R.drawable.share_black);
            title.setVisibility(View.VISIBLE);
        } else {
            // At or below the threshold the bar is transparent with white icons over the header
            // image, and the title is hidden.
            bar.setBackgroundResource(R.color.uz_transparent_bg);
            backBtn.setImageResource(R.drawable.back_white);
            share.setImageResource(R.drawable.share_white);
            title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    @Override
    public void onDestroy() {
        // The share manager exists only after a successful load, so it is released only if it was
        // created.
        if (null != shareManager) {
            shareManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回主界面
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // The back key is routed through the back button so it follows the same task check,
            // and repeat events from a held key are ignored.
            backBtn.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != shareManager) {
            // Activity results are forwarded so the share manager can finish share flows it
            // started.
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != shareManager) {
            // Configuration changes are forwarded to the share manager when it exists.
            shareManager.onConfigurationChanged();
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // Both events rerun the full load with state 0, which rebuilds every section and refetches
        // the favourite state.
        if (event instanceof AddOrExitGroupRefreshEvent) {
            // 加入群成功或退出群成功则刷新界面
            CheckFirstRequest(0);
        }else if (event instanceof LoginSuccessEvent) {
            // 登录成功则刷新界面
            CheckFirstRequest(0);
        }
    }

    /**
     * 设置房源价格，改变数字大小
     *
     * @param view
     * @param text
     */
    public void setPriceText(TextView view, String text) {
        try {
            // The red colour list is applied only to the number part of the price.
            ColorStateList redColors = getBaseContext().getResources().getColorStateList(R.color.uz_txt_red);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // first and last mark the outermost digits, and any non-digits between them are styled
            // too.
            int first = -1, last = -1;
            // The scan keeps the first digit index and moves last to each later digit: for
            // "$1,200", first is 1 and last is 5.
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Character.isDigit(c)) {
                    if (first != -1) last = i;
                    else first = i;
                }
            }
            // The span needs at least two digits: "$5" sets first but leaves last at -1, so it
            // takes the plain-text path.
            if (first != -1 && last != -1) {
                // The digits are drawn at 1.5 times the view's current text size.
                int size = (int) (view.getPaint().getTextSize() * 1.5);
                TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.NORMAL, size, redColors, null);
                // The end index is last + 1 because span ends are exclusive, so "$1,200" styles
                // "1,200", comma included.
                style.setSpan(span, first, last + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                view.setText(style);
            } else {
                // Text with fewer than two digits is shown unstyled.
                view.setText(text);
            }
        } catch (Exception e) {
            // On any exception the view keeps its previous text.
            return;
        }
    }
}
