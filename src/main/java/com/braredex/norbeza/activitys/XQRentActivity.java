/*
 * Shows the detail page of one rental listing and fills a long scrolling layout from a single
 * combined load. initData reads the intent extras. firstRequest then zips four calls (house
 * detail, videos, nearby schools and roommates) into an XqInfo and passes it to initUI. initUI
 * stores the listing in mResult and mData, sets the text and visibility of each block, and wires
 * most click targets back to onClick. After that, a follow-up call fills the similar-houses pager.
 * Favourites, translation, booking checks and consulting each send their own request. The two
 * inner adapters draw the similar houses and the rooms of the selected room group, and a room row
 * opens showPopup with its own apply-or-consult button.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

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
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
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
import com.braredex.norbeza.adapters.SchoolPaimingAdapter;
import com.braredex.norbeza.dialog.MultiChoiceDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.ShareToChatEvent;
import com.braredex.norbeza.events.ShareToDynamicEvent;
import com.braredex.norbeza.events.UpdateFavoriteEvent;
import com.braredex.norbeza.events.UpdateHistoryEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.HaveSfOpportunityResult;
import com.braredex.norbeza.model.HouseResult;
import com.braredex.norbeza.model.HouseSimilarHousesResult;
import com.braredex.norbeza.model.HouseVideosResult;
import com.braredex.norbeza.model.IsFavResult;
import com.braredex.norbeza.model.NearBySchoolResult;
import com.braredex.norbeza.model.RoomMateResult;
import com.braredex.norbeza.model.TranslationResult;
import com.braredex.norbeza.model.bean.ActHousetagBean;
import com.braredex.norbeza.model.bean.CommunityBean;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.model.bean.PriceDescsBean;
import com.braredex.norbeza.model.bean.Room;
import com.braredex.norbeza.model.bean.SchoolsBean;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.SubwayStationBean;
import com.braredex.norbeza.model.bean.TrafficBean;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.RoomStateUtil;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;
import com.braredex.norbeza.utils.ViewUtils;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.CircleImageView;
import com.braredex.norbeza.views.HorizontalPicker;
import com.braredex.norbeza.views.MyFixedListView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ObservableScrollView;
import com.braredex.norbeza.views.RingView;
import com.braredex.norbeza.views.ScrollViewListener;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the single click listener for most bound views and tells them apart by identity in
 * onClick. It implements ScrollViewListener to restyle the top bar as the page scrolls. The
 * chart-listener methods do nothing beyond a null check.
 */
public class XQRentActivity extends BaseActivity implements
        View.OnClickListener, OnChartValueSelectedListener,
        ScrollViewListener {
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * 页面的viewPager
     */
    @BindView(R.id.viewPager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.viewPagerContainer)
    LinearLayout viewPagerContainer;
    /**
     * Holds the "current/total" counter for the header pager; onPageScrolled in initUI makes it
     * visible and rewrites it on every scroll callback.
     */
    @BindView(R.id.imageNum)
    TextView imageNum;

    /**
     * 导航栏的相关view
     */
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Top bar restyled in onScrollChanged: a white drawable with a bottom line once the header is
     * scrolled past, a transparent colour while the header is still on screen.
     */
    @BindView(R.id.bar)
    RelativeLayout bar;
    /**
     * Favourite toggle. Its selected state is set from the server flag in isFavRequest and then
     * flipped locally after each successful setFavRequest, so it is not re-read from the server
     * after a toggle.
     */
    @BindView(R.id.heart)
    ImageView heart;
    /**
     * Page title in the top bar, made visible only while the scroll offset is past the header
     * threshold in onScrollChanged.
     */
    @BindView(R.id.title)
    TextView title;

    /**
     * 房源的相关信息
     */
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    /**
     * Shows the listing's sku through a format string, and only when the sku is non-empty;
     * otherwise it keeps its layout text.
     */
    @BindView(R.id.fyNum)
    TextView fyNum;
    @BindView(R.id.address)
    TextView address;


    /**
     * 房源标签
     */
    @BindView(R.id.container_label)
    TagFlowLayout containerLabel;
    /**
     * Receives at most three activity-tag rows built in initUI, while the bottom dialog opened
     * from labelLayout lists every tag with its title and description.
     */
    @BindView(R.id.labelViewGroup)
    LinearLayout labelViewGroup;
    @BindView(R.id.labelLayout)
    LinearLayout labelLayout;

    /**
     * Hidden in initView, and nothing else in this class touches it, so it stays gone for the life
     * of the page.
     */
    @BindView(R.id.ll_cash_back_activity)
    LinearLayout llCashBackActivity;

    @BindView(R.id.trafficLayout)
    LinearLayout trafficLayout;
    /**
     * Filled by ViewUtils.setTraffic in initUI; it becomes clickable only when mData.traffics is
     * non-null, and a click shows school_traffics through ViewUtils.showTrafficTime.
     */
    @BindView(R.id.traffic_time_layout)
    LinearLayout trafficTimeLayout;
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
    /**
     * Rebuilt from subway_station on each initUI: its old children are removed and one text row is
     * inflated per station.
     */
    @BindView(R.id.subway_layout)
    LinearLayout subwayLayout;

    /**
     * 房源信息
     */
    @BindView(R.id.zufanginfoLayout)
    LinearLayout zufanginfoLayout;
    /**
     * Receives numbered recommendation rows (1, 2, 3 …), one per recommendReason string;
     * tuijianCard is hidden when that list is empty.
     */
    @BindView(R.id.tuijianLayout)
    LinearLayout tuijianLayout;
    @BindView(R.id.tuijianCard)
    LinearLayout tuijianCard;
    @BindView(R.id.tingshuoTitle)
    TextView tingshuoTitle;
    /**
     * Comment preview block, shown only when comment_data and its up_max_count_data both exist; it
     * shows that entry's avatar, user name and text.
     */
    @BindView(R.id.tingshuoLayout)
    LinearLayout tingshuoLayout;
    @BindView(R.id.tingshuoPic)
    CircleImageView tingshuoPic;
    @BindView(R.id.tingshuoName)
    TextView tingshuoName;
    @BindView(R.id.tingshuoContent)
    TextView tingshuoContent;
    @BindView(R.id.tingshuoListPic)
    RecyclerView tingshuoListPic;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.value21)
    TextView value21;
    @BindView(R.id.value3)
    TextView value3;
    @BindView(R.id.title4)
    TextView title4;
    /**
     * MLS row, shown with recordid only when is_mls equals 1.
     */
    @BindView(R.id.rlayout4)
    RelativeLayout rlayout4;
    @BindView(R.id.rlayout2)
    RelativeLayout rlayout2;
    @BindView(R.id.value4)
    TextView value4;
    /**
     * Availability row, shown only when avaiabletime is non-empty.
     */
    @BindView(R.id.rlayout_avaiabletime)
    RelativeLayout rlayoutAvaiabletime;
    @BindView(R.id.title_avaiabletime)
    TextView titleAvaiabletime;
    @BindView(R.id.value_avaiabletime)
    TextView valueAvaiabletime;
    /**
     * Cancellation-policy row, clickable only when the policy text for the current language
     * (cancel_policy or cancel_policy_en) is non-empty.
     */
    @BindView(R.id.policyLayout)
    RelativeLayout policyLayout;
    @BindView(R.id.policyTitle)
    TextView policyTitle;
    @BindView(R.id.policyValue)
    TextView policyValue;
    /**
     * Investment block holding shoufu, zujin and huibaolv; initUI hides it when all three ended up
     * showing "-".
     */
    @BindView(R.id.shouyiLayout)
    LinearLayout shouyiLayout;
    @BindView(R.id.shoufu)
    TextView shoufu;
    @BindView(R.id.shoufuItem)
    LinearLayout shoufuItem;
    @BindView(R.id.shoufudes)
    TextView shoufudes;
    @BindView(R.id.zujin)
    TextView zujin;
    @BindView(R.id.zujinItem)
    LinearLayout zujinItem;
    @BindView(R.id.zujindes)
    TextView zujindes;
    @BindView(R.id.huibaolv)
    TextView huibaolv;
    @BindView(R.id.huibaolvItem)
    LinearLayout huibaolvItem;
    @BindView(R.id.huibaolvdes)
    TextView huibaolvdes;
    @BindView(R.id.baseinfor_layout)
    LinearLayout baseinforLayout;
    /**
     * Wrapper for the bed, bathroom and parking counts; initBedParkWashRoom hides it only when all
     * three children are gone and never shows it again itself.
     */
    @BindView(R.id.ll_bed_park_washroom)
    LinearLayout llBedParkWashroom;
    @BindView(R.id.bed_layout)
    LinearLayout bedLayout;
    @BindView(R.id.bed_num)
    TextView bedNum;
    @BindView(R.id.bed_txt)
    TextView bedTxt;
    @BindView(R.id.bathroom_layout)
    LinearLayout bathroomLayout;
    @BindView(R.id.bathroom_num)
    TextView bathroomNum;
    @BindView(R.id.bathroom_txt)
    TextView bathroomTxt;
    @BindView(R.id.parking_layout)
    LinearLayout parkingLayout;
    @BindView(R.id.parking_num)
    TextView parkingNum;
    @BindView(R.id.parking_txt)
    TextView parkingTxt;
    /**
     * Holds the RingView chart of community.ethnic shares; it is hidden when community or its
     * ethnic list is null.
     */
    @BindView(R.id.ethnic_layout)
    LinearLayout ethnicLayout;
    @BindView(R.id.rlayout1)
    RelativeLayout rlayout1;
    @BindView(R.id.rlayout3)
    RelativeLayout rlayout3;
    @BindView(R.id.rlayout5)
    RelativeLayout rlayout5;
    @BindView(R.id.rlayout6)
    RelativeLayout rlayout6;
    @BindView(R.id.rlayout7)
    RelativeLayout rlayout7;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.title6)
    TextView title6;
    @BindView(R.id.title7)
    TextView title7;
    @BindView(R.id.value5)
    TextView value5;
    @BindView(R.id.value6)
    TextView value6;
    @BindView(R.id.value7)
    TextView value7;
    @BindView(R.id.textView8)
    TextView textView8;
    /**
     * Day-price row, used only when lease_mode is "0"; in that case title2 is renamed to the
     * month-rent label.
     */
    @BindView(R.id.rlayout2_day_price)
    RelativeLayout rlayout2DayPrice;
    @BindView(R.id.title2_day_price)
    TextView title2DayPrice;
    @BindView(R.id.value2_day_price)
    TextView value2DayPrice;
    @BindView(R.id.value21_day_price)
    TextView value21DayPrice;
    @BindView(R.id.ll_room_type)
    LinearLayout llRoomType;
    @BindView(R.id.ll_house_type)
    LinearLayout llHouseType;

    /**
     * Pager of similar houses backed by houseViewPageAdapter, created in onCreate before any data
     * arrives.
     */
    @BindView(R.id.nearbyHouseList)
    AutoScrollViewPager nearbyHouseList;
    /**
     * Section around nearbyHouseList. firstRequest hides it before asking for similar houses and
     * shows it again only when that call returns a non-empty list.
     */
    @BindView(R.id.zhoubian_apartment)
    LinearLayout zhoubianApartment;
    @BindView(R.id.ll_map_info)
    LinearLayout llMapInfo;

    /**
     * 室友推荐
     */
    @BindView(R.id.zhaoshiyouLayout)
    LinearLayout zhaoshiyouLayout;
    @BindView(R.id.findRoommateTitle)
    TextView findRoommateTitle;
    @BindView(R.id.moreRoommateBtn)
    ImageView moreRoommateBtn;
    @BindView(R.id.zhaoshiyouBtn)
    Button zhaoshiyouBtn;
    /**
     * Roommate grid laid out as one horizontal row: initUI sets its column count to the number of
     * roommates and its width to match.
     */
    @BindView(R.id.findRoommateList)
    GridView findRoommateList;
    @BindView(R.id.zhaoshiyouHaveDataView)
    LinearLayout zhaoshiyouHaveDataView;
    /**
     * Prompt shown when no roommates are listed, unless the signed-in user's is_publish_roommate
     * flag is 1.
     */
    @BindView(R.id.zhaoshiyouNoDataView)
    LinearLayout zhaoshiyouNoDataView;
    @BindView(R.id.findRoommateList_layout)
    LinearLayout findRoommateListLayout;


    /**
     * 房源详情
     */
    @BindView(R.id.houseDetailLayout)
    LinearLayout houseDetailLayout;
    @BindView(R.id.peitaoLayout)
    LinearLayout peitaoLayout;
    @BindView(R.id.peitaoItemLayout)
    LinearLayout peitaoItemLayout;
    /**
     * Long description text. A vertical gradient shader on its paint fades the collapsed text, and
     * houseDetailMore removes the shader on expand and restores it on collapse.
     */
    @BindView(R.id.houseDetailText)
    ExpandableTextView houseDetailText;
    @BindView(R.id.houseDetailMore)
    Button houseDetailMore;
    @BindView(R.id.houseDetailFanyi)
    Button houseDetailFanyi;
    @BindView(R.id.shoufeiLayout)
    LinearLayout shoufeiLayout;
    @BindView(R.id.shoufeiEdit)
    TextView shoufeiEdit;
    @BindView(R.id.developerLayout)
    RelativeLayout developerLayout;
    @BindView(R.id.developerName)
    TextView developerName;
    @BindView(R.id.developerDes)
    TextView developerDes;
    /**
     * Tabs holding one text item per Room group; selecting a tab swaps roomAdapter.mList to that
     * group's rooms.
     */
    @BindView(R.id.horizontalPicker)
    HorizontalPicker horizontalPicker;
    /**
     * List of the rooms in the selected group, backed by RoomAdapter and re-measured each time the
     * group changes.
     */
    @BindView(R.id.roomList)
    MyFixedListView roomList;
    @BindView(R.id.peitaoMore)
    ImageView peitaoMore;

    /**
     * 地图信息
     */
    @BindView(R.id.mapView)
    WebView mapView;
    @BindView(R.id.mapTransportation)
    TextView mapTransportation;
    @BindView(R.id.navigationBtn)
    Button navigationBtn;
    @BindView(R.id.mapAddress)
    TextView mapAddress;
    @BindView(R.id.moreBtn)
    Button moreBtn;
    @BindView(R.id.tv_round_life)
    TextView tvRoundLife;
    @BindView(R.id.mapMoreInfo)
    ExpandableTextView mapMoreInfo;
    @BindView(R.id.translationBtn)
    Button translationBtn;
    @BindView(R.id.mapTransportationTitle)
    TextView mapTransportationTitle;
    @BindView(R.id.mapBtn)
    Button mapBtn;
    /**
     * Overlay above the map preview; a click forwards to mapBtn, so both open the same map screen.
     */
    @BindView(R.id.mapClickLayer)
    ImageView mapClickLayer;
    /**
     * Clicks here are forwarded to mapBtn, whose listener exists only if invokeInitNeighborhoodMap
     * found all four coordinates.
     */
    @BindView(R.id.traffic_address_layout)
    FrameLayout trafficAddressLayout;
    /**
     * JavaScript object literal for the house position, built from posx (lat) and posy (lng) and
     * passed to initMap once the page loads.
     */
    private String rmPoint;
    /**
     * JavaScript object literal for the school position, built from school_posx and school_posy;
     * initMap gets it as the second argument when it is set.
     */
    private String scPoint;

    /**
     * 学校信息
     */

    @BindView(R.id.schoolInfoLayout)
    LinearLayout schoolInfoLayout;
    @BindView(R.id.university_school)
    LinearLayout universitySchool;
    @BindView(R.id.university_name)
    TextView universityName;
    @BindView(R.id.university_rankings)
    TextView universityRankings;
    @BindView(R.id.secondary_school)
    LinearLayout secondarySchool;
    @BindView(R.id.secondary_name)
    TextView secondaryName;
    @BindView(R.id.secondary_rankings)
    TextView secondaryRankings;
    @BindView(R.id.primary_school)
    LinearLayout primarySchool;
    @BindView(R.id.primary_name)
    TextView primaryName;
    @BindView(R.id.primary_rankings)
    TextView primaryRankings;
    /**
     * List for the selected school tab, fed by schoolPaimingAdapter; it is swapped with
     * schoolNoData whenever the chosen tab has no entries.
     */
    @BindView(R.id.school_list)
    ListView schoolList;
    /**
     * Empty-state text shown instead of schoolList when the chosen school tab has no data, or when
     * no tab has a positive count.
     */
    @BindView(R.id.school_no_data)
    TextView schoolNoData;

    /**
     * 咨询预定
     */
    @BindView(R.id.advisoryBtn)
    Button advisoryBtn;
    /**
     * Opens the consult menu dialog from onClick, with three items, or four when the host can be
     * contacted directly.
     */
    @BindView(R.id.norbezaOnline)
    LinearLayout norbezaOnline;
    @BindView(R.id.advisoryLayout)
    LinearLayout advisoryLayout;
    @BindView(R.id.advisoryTxt)
    TextView advisoryTxt;

    /**
     * 二手房的布局
     */
    @BindView(R.id.layout_ershou_bottom_button)
    LinearLayout layoutErshouBottomButton;
    @BindView(R.id.zixun_online)
    Button zixunOnline;
    @BindView(R.id.zixun_phone)
    Button zixunPhone;

    /**
     * 房产走势
     */
    @BindView(R.id.real_estate_layout)
    LinearLayout realEstateLayout;
    @BindView(R.id.real_estate_item0)
    TextView realEstateItem0;
    @BindView(R.id.real_estate_item1)
    TextView realEstateItem1;
    @BindView(R.id.real_estate_item2)
    TextView realEstateItem2;
    @BindView(R.id.price_item0)
    LinearLayout priceItem0;
    @BindView(R.id.price_item1)
    LinearLayout priceItem1;
    @BindView(R.id.price_item2)
    LinearLayout priceItem2;

    /**
     * 社区信息
     */
    @BindView(R.id.comm_info_layout)
    LinearLayout commInfoLayout;
    @BindView(R.id.comm_income)
    LinearLayout commIncome;
    @BindView(R.id.comm_income_txt)
    TextView commIncomeTxt;
    @BindView(R.id.comm_population)
    LinearLayout commPopulation;
    @BindView(R.id.comm_population_txt)
    TextView commPopulationTxt;
    @BindView(R.id.comm_college_education)
    LinearLayout commCollegeEducation;
    @BindView(R.id.comm_college_education_txt)
    TextView commCollegeEducationTxt;
    @BindView(R.id.comm_safety_index)
    LinearLayout commSafetyIndex;
    @BindView(R.id.comm_safety_index_txt)
    TextView commSafetyIndexTxt;
    @BindView(R.id.comm_profession)
    LinearLayout commProfession;
    @BindView(R.id.comm_profession_txt)
    TextView commProfessionTxt;
    @BindView(R.id.comm_unemployment_rate)
    LinearLayout commUnemploymentRate;
    @BindView(R.id.comm_unemployment_rate_txt)
    TextView commUnemploymentRateTxt;

    /**
     * Ring chart fed with parallel colour, title and percent arrays built from community.ethnic.
     */
    @BindView(R.id.mChart)
    RingView mChart;
    @BindView(R.id.headLayout)
    FrameLayout headLayout;
    /**
     * Scroll view whose offset drives the top-bar restyling in onScrollChanged and which initUI
     * scrolls back to the top after filling.
     */
    @BindView(R.id.scrollView1)
    ObservableScrollView scrollView1;
    /**
     * Listing id from the "id" extra; it goes into every listing request and into the share,
     * booking and consult data.
     */
    public String hid;
    /**
     * Optional school id from the intent; it is added to the detail request only when non-empty
     * and is also put into the Chinese share link.
     */
    public String schoolId;
    /**
     * Time in whole seconds when the page last resumed; onPause reports it with hid under
     * "accesstime_housedetail".
     */
    private long startTimestamp;
    /**
     * Last detail response with code 0; it stays null until initUI accepts one, and several click
     * paths read mResult.data without a null check.
     */
    public HouseResult mResult;
    /**
     * The four school groups are assigned in initUI; showUniversitySchool, showSecondarySchool and
     * showPrimarySchool read them, so those methods must not run before initUI fills them.
     */
    public NearBySchoolResult.DataBean.TopBean topBean;
    public NearBySchoolResult.DataBean.CollegeBean collegeBean;
    public NearBySchoolResult.DataBean.MiddleBean middleBean;
    public NearBySchoolResult.DataBean.ElementaryBean elementaryBean;
    //  mResult.data的简写形式
    public HouseResult.DataBean mData;
    /**
     * Items for the header pager: head images from headimglist first, then any videos inserted at
     * the front, so videos come before images.
     */
    public List<Object> mHeadImages;
    public MySimpleDraweeView[] peitaos = new MySimpleDraweeView[5];
    private SchoolsBean schoolsBean;
    /**
     * Keeps the last combined result delivered by the zipped request, stored before initUI runs on
     * it.
     */
    private XqInfo mXqInfo;
    private RoomAdapter roomAdapter;
    /**
     * Share payload built near the end of initUI; shareManager opens it when share is tapped.
     */
    public ShareItem shareItem;
    public ShareManager shareManager;
    private RoomMateAdapter roomMateAdapter;
    /**
     * Header pager adapter created only when at least one head image exists; it is refreshed after
     * videos are added to mHeadImages.
     */
    public ImageViewPageAdapter mImageViewPageAdapter;
    public SchoolPaimingAdapter schoolPaimingAdapter;
    /**
     * Last similar-houses response, kept even when its list is empty.
     */
    public HouseSimilarHousesResult mSimilarHousesResult;
    public HouseViewPageAdapter houseViewPageAdapter;
    /**
     * "type" extra. It is passed to the similar-house adapter for detail jumps, to booking screens
     * as orderType and into the Chinese share link.
     */
    public String type;
    /**
     * Origin marker from the optional "from" extra; it stays null when the extra is absent.
     */
    public String from;
    /**
     * Optional "oppSfId" extra, forwarded to BookingTypeActivity from room rows and from the room
     * popup.
     */
    public String oppSfId;

    /**
     * Bound views (share, backBtn, nearbyHouseList, schoolList) are used right after
     * super.onCreate returns, so binding, initData and initView must all complete inside it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        share.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        // Built with the type field, so type has to be read from the intent before this line;
        // every similar-house card then opens details with that type.
        houseViewPageAdapter = new HouseViewPageAdapter(mActivity, type);
        nearbyHouseList.setAdapter(houseViewPageAdapter);
        // Sets the gap between similar-house pages from the space_8dp dimension, converted to
        // whole pixels.
        nearbyHouseList.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.space_8dp));
        schoolPaimingAdapter = new SchoolPaimingAdapter(mActivity);
        schoolList.setAdapter(schoolPaimingAdapter);
        // Starts the first load through the base class with flag 0; firstRequest passes its flag
        // on to showNetError on failure.
        CheckFirstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_rent_xq;
    }

    /**
     * from and oppSfId are read only when their extras exist, so they stay null otherwise. The
     * roommate adapter is created here because initUI fills its list later.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            hid = intent.getStringExtra("id");
            schoolId = intent.getStringExtra("schoolId");
            type = intent.getStringExtra("type");
            if (intent.hasExtra("from")){
                from = intent.getStringExtra("from");
            }
            if (intent.hasExtra("oppSfId")){
                oppSfId = intent.getStringExtra("oppSfId");
            }

        }
        roomMateAdapter = new RoomMateAdapter(mActivity);

    }

    @Override
    public void initView() {
        // Hides the consult-and-booking bar when the page was opened with from "AdvisoryOrder".
        // initUI later sets advisoryLayout's visibility again from typeid and rent_status, which
        // replaces this choice.
        if (!StringUtils.isKong(from)) {
            if ("AdvisoryOrder".equals(from)) {
                advisoryLayout.setVisibility(View.GONE);
            }
        }
        // Registers this activity for scroll callbacks, which drive onScrollChanged.
        scrollView1.setScrollViewListener(this);
        // Default label for the booking button; initUI changes it to the consult label when
        // rent_status is "1".
        advisoryBtn.setText(getString(R.string.apply_for_booking));
        llCashBackActivity.setVisibility(View.GONE);

    }

    //滚动超过头图后切换导航栏样式
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The threshold is 210 dp converted to pixels; at density 3 it is 630 px, so scrolling
        // past 630 px switches to dark icons on white and shows the title.
        int marginTop = ScreenUtils.dp2px(mActivity, 210);
        if (scrollView1.getScrollY() > marginTop) {
            bar.setBackgroundResource(R.drawable.bottom_line_white);
            backBtn.setImageResource(R.drawable.back_black);
            heart.setImageResource(R.drawable.heart_black_selector);
            share.setImageResource(R.drawable.share_black);
            title.setVisibility(View.VISIBLE);
        } else {
            bar.setBackgroundResource(R.color.uz_transparent_bg);
            backBtn.setImageResource(R.drawable.back_white);
            heart.setImageResource(R.drawable.heart_white_selector);
            share.setImageResource(R.drawable.share_white);
            title.setVisibility(View.GONE);
        }
    }

    /**
     * Routes clicks by comparing the view against bound fields. Branches that read mResult or
     * mData assume initUI has already accepted a response.
     */
    @Override
    public void onClick(View v) {
        if (backBtn == v) {
            // Asks for up to ten running tasks but reads only the first entry, the one in front.
            ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);
            if (null != runningTasks) {
                // If the front task's base activity is MainActivity, finishing is enough to return
                // there; otherwise the main screen intent from goMainOrMain2 is started first so
                // the user does not leave the app.
                if (isEquals(runningTasks.get(0).baseActivity.getClassName(), "com.braredex.norbeza.activitys.MainActivity")) {
                    finish();
                } else {
                    Intent intent = ZZApplication.getInstance().goMainOrMain2();
                    mActivity.startActivity(intent);
                    finish();
                }
            }
        } else if (v == trafficAddressLayout) {
            // Forwards the address-block click to mapBtn; nothing visible happens if
            // invokeInitNeighborhoodMap did not set mapBtn's listener.
            mapBtn.performClick();
        } else if (heart == v) {
            // Not signed in goes to the login screen; signed in toggles the favourite for mData.id
            // without calling showDialog first.
            if (!mApp.isLogin()) {
                mApp.toLoginView(mActivity);
            } else {
                setFavRequest(mData.id);
            }

        } else if (v == norbezaOnline) {

            // Positions follow the item order below: 0 phone dialog, 1 online support with listing
            // title, sku, a detail link and the page title, 2 main screen and finish, 3 video chat
            // with the host's custid.
            MultiChoiceDialog.OnMultiChoiceClickListener onMultiChoiceClickListener = new MultiChoiceDialog.OnMultiChoiceClickListener() {
                @Override
                public void onClick(int location) {
                    switch (location) {
                        case 0:
                            mApp.showPhoneDialog(mActivity);
                            break;
                        case 1:
                            Map<String, String> map = new HashMap<>(10);
                            map.put("房源名称", mResult == null ? "" : mResult.data.title);
                            map.put("房源编号", mResult == null ? "" : mResult.data.sku);
                            map.put("房源链接", "http://www.housing-app.example/houses/detail-house?hid=" + hid);
                            map.put("来源", getTitleString());
                            mApp.onlineSupportURL(map, mActivity);
                            break;
                        case 2:
                            mActivity.startActivity(ZZApplication.getInstance().goMainOrMain2());
                            finish();
                            break;
                        case 3:
                            Intent intent = new Intent(mActivity, AVChatActivity.class);
                            intent.putExtra(ChatConstants.MEMBER_ID, mResult.data.nestUserInfo.custid);
                            startActivity(intent);
                            break;

                    }
                }
            };
            MultiChoiceDialog dialog;
            // The fourth item is offered only when the listing has host info, a user is signed in
            // and the host's custid differs from that user's im.userId, so case 3 is reachable
            // only then.
            if (mResult.data.nestUserInfo != null && mApp.getLogin() != null && !isEquals(mResult.data.nestUserInfo.custid, mApp.getLogin().im.userId)) {
                String[] items = new String[]{getString(R.string.phone_consult), getString(R.string.online_consult), getString(R.string.online_message), getString(R.string.contact_host)};
                dialog = new MultiChoiceDialog(mActivity, items, onMultiChoiceClickListener);
            } else {
                String[] items = new String[]{getString(R.string.phone_consult), getString(R.string.online_consult), getString(R.string.online_message)};
                dialog = new MultiChoiceDialog(mActivity, items, onMultiChoiceClickListener);
            }
            dialog.show();

        } else if (v == universitySchool) {
            showUniversitySchool();
        } else if (v == secondarySchool) {
            showSecondarySchool();
        } else if (v == primarySchool) {
            showPrimarySchool();
        } else if (translationBtn == v) {
            // Asks the translation endpoint for the nearbyfacilities field of this listing, in the
            // stored "language" preference, which defaults to "zh".
            Map<String, String> map = new HashMap<>(10);
            map.put("field", "nearbyfacilities");
            map.put("hid", mResult.data.id);
            String lang = SPUtils.getInstance().getString("language", "zh");
            map.put("tolang", lang);
            showDialog();
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/index.php/bservice/translate/comply", map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    try {
                        TranslationResult translationResult = new Gson().fromJson(response.toString(), TranslationResult.class);
                        // Code 0 shows the translated text in a dialog whose confirm button does
                        // nothing beyond closing; any other code only calls cancelDialog with no
                        // message.
                        if (translationResult.code == 0) {
                            new MaterialDialog.Builder(mActivity)
                                    .title(R.string.google_translation)
                                    .content(translationResult.data.text)
                                    .positiveText(R.string.confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    })
                                    .show();
                            cancelDialog();
                        } else {
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        showNetError(1);
                        cancelDialog();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showNetError(1);
                    cancelDialog();
                }
            }));
        } else if (houseDetailFanyi == v) {
            // Same flow as the nearby-facilities translation, but for the about field, so both
            // translation buttons share the request shape and error handling.
            Map<String, String> map = new HashMap<>(10);
            map.put("field", "about");
            map.put("hid", mResult.data.id);
            String lang = SPUtils.getInstance().getString("language", "zh");
            map.put("tolang", lang);
            showDialog();
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/index.php/bservice/translate/comply", map, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    try {
                        TranslationResult translationResult = new Gson().fromJson(response.toString(), TranslationResult.class);
                        if (translationResult.code == 0) {
                            new MaterialDialog.Builder(mActivity)
                                    .title(R.string.google_translation)
                                    .content(translationResult.data.text)
                                    .positiveText(R.string.confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    })
                                    .show();
                            cancelDialog();
                        } else {
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        showNetError(1);
                        cancelDialog();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showNetError(1);
                    cancelDialog();
                }
            }));
        } else if (policyLayout == v) {
            // Picks cancel_policy when the app is in Chinese and cancel_policy_en otherwise, and
            // renders it as HTML in a dialog.
            String cancel_policy = MyConstants.isZh ? mResult.data.cancel_policy : mResult.data.cancel_policy_en;
            new MaterialDialog.Builder(mActivity)
                    .title(R.string.poliyTxt)
                    .content(Html.fromHtml(cancel_policy))
                    .positiveText(R.string.confirm)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        } else if (v == trafficTimeLayout) {
            // Shows the per-school travel times from mData.school_traffics; this branch is
            // reachable only after initUI has set this listener.
            List<TrafficBean> traffics = mData.school_traffics;
            ViewUtils.showTrafficTime(mActivity, traffics);

        } else if (v == labelLayout) {
            // Bottom sheet listing every activity tag with its name and description, while the
            // inline group shows at most three descriptions.
            final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
            View contentView = mInflater.inflate(R.layout.pop_label_destail, null);
            LinearLayout labelDesLayout = (LinearLayout) contentView.findViewById(R.id.labelDesLayout);
            TextView title = (TextView) contentView.findViewById(R.id.title);
            if (!ObjectUtils.isEmpty(mData.actHousetag)) {
                for (ActHousetagBean actHousetagBean : mData.actHousetag) {
                    View labelItem = mInflater.inflate(R.layout.pop_label_item_destail, null);
                    TextView itemTitle = (TextView) labelItem.findViewById(R.id.title);
                    TextView itemDes = (TextView) labelItem.findViewById(R.id.des);
                    itemTitle.setText(actHousetagBean.tagname);
                    itemDes.setText(actHousetagBean.activity_description);
                    labelDesLayout.addView(labelItem);
                }
            }
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                }
            });
            bottomDialog.setContentView(contentView);
            // Layout params are read after setContentView because the view was inflated with a
            // null root and has none before it is attached; the width is then set to the full
            // screen width.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.setCancelable(true);
            bottomDialog.setCanceledOnTouchOutside(true);
            // Gravity and animation are set on the dialog window before show, so the sheet slides
            // in at the bottom and can be dismissed by tapping outside or tapping the title.
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            bottomDialog.show();
        } else if (zixunPhone == v) {
            mApp.showPhoneDialog(mActivity);
        } else if (zixunOnline == v) {
            // Same online-support data as menu item 1, used by the bottom online-consult button.
            Map<String, String> map = new HashMap<>(10);
            map.put("房源名称", mResult == null ? "" : mResult.data.title);
            map.put("房源编号", mResult == null ? "" : mResult.data.sku);
            map.put("房源链接", "http://www.housing-app.example/houses/detail-house?hid=" + hid);
            map.put("来源", getTitleString());
            mApp.onlineSupportURL(map, mActivity);
        }
    }


    /**
     * Marks the university tab selected and the other two unselected, then shows collegeBean.data
     * in the list, or the no-data text when that data is null or empty. isMiddle is false for this
     * tab.
     */
    public void showUniversitySchool() {
        universitySchool.setSelected(true);
        secondarySchool.setSelected(false);
        primarySchool.setSelected(false);
        if (collegeBean.data != null && collegeBean.data.size() > 0) {
            schoolList.setVisibility(View.VISIBLE);
            schoolNoData.setVisibility(View.GONE);
            schoolPaimingAdapter.mList = collegeBean.data;
            schoolPaimingAdapter.isMiddle = false;
            schoolPaimingAdapter.notifyDataSetChanged();
            // Resizes the list after the adapter has been notified, so the new height is measured
            // from the updated entries.
            ViewHeight.setListViewdHeightBaseOnChildren(schoolList);
        } else {
            schoolList.setVisibility(View.GONE);
            schoolNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showUniversitySchool for middleBean, with isMiddle set to true, the only tab that
     * sets it.
     */
    public void showSecondarySchool() {
        universitySchool.setSelected(false);
        secondarySchool.setSelected(true);
        primarySchool.setSelected(false);
        if (middleBean.data != null && middleBean.data.size() > 0) {
            schoolList.setVisibility(View.VISIBLE);
            schoolNoData.setVisibility(View.GONE);
            schoolPaimingAdapter.mList = middleBean.data;
            schoolPaimingAdapter.isMiddle = true;
            schoolPaimingAdapter.notifyDataSetChanged();
            ViewHeight.setListViewdHeightBaseOnChildren(schoolList);
        } else {
            schoolList.setVisibility(View.GONE);
            schoolNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as showUniversitySchool for elementaryBean, with isMiddle false.
     */
    public void showPrimarySchool() {
        universitySchool.setSelected(false);
        secondarySchool.setSelected(false);
        primarySchool.setSelected(true);
        if (elementaryBean.data != null && elementaryBean.data.size() > 0) {
            schoolList.setVisibility(View.VISIBLE);
            schoolNoData.setVisibility(View.GONE);
            schoolPaimingAdapter.mList = elementaryBean.data;
            schoolPaimingAdapter.isMiddle = false;
            schoolPaimingAdapter.notifyDataSetChanged();
            ViewHeight.setListViewdHeightBaseOnChildren(schoolList);
        } else {
            schoolList.setVisibility(View.GONE);
            schoolNoData.setVisibility(View.VISIBLE);
        }
    }

    //获取房子是否被收藏
    public void isFavRequest(final String hid) {
        // Called from initUI only for signed-in users. On code 0 it sets the heart from the server
        // flag and installs a heart listener that shows the progress dialog before toggling.
        Map<String, String> map = new HashMap<>(10);
        map.put("hid", hid);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/wechatapp/Favourite/isFavouriteHouse", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    IsFavResult isFavResult = new Gson().fromJson(response.toString(), IsFavResult.class);
                    if (isFavResult.code == 0) {
                        // A flag of 1 marks the heart selected and logs a "rent_collect"
                        // statistics event; any other value clears the selection.
                        if (isFavResult.data.getIsfavourite() == 1) {
                            StatisticsManager.onEvent(mActivity, "rent_collect");
                            heart.setSelected(true);
                        } else {
                            heart.setSelected(false);
                        }
                        heart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mApp.isLogin()) {
                                    showDialog();
                                    setFavRequest(hid);
                                } else {
                                    mApp.toLoginView(mActivity);
                                }
                            }
                        });
                    } else {
                        // A non-zero code only shows the server message; the heart keeps whatever
                        // listener it already had.
                        ToastUtils.showShort(isFavResult.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A network failure is ignored, so the heart stays as it was.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }

    //收藏或取消收藏房子
    public void setFavRequest(final String hid) {
        // Sends lease mode "2" with the listing id. The server call toggles the favourite, and the
        // heart is then flipped locally to match.
        Map<String, String> map = new HashMap<>(10);
        map.put("hid", hid);
        map.put("leaseMode", "2");
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/wechatapp/Favourite/setFavouriteHouse", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                    if (baseData.code == 0) {
                        // On code 0 the selection is inverted rather than re-read, so the toast
                        // wording follows the new local state: selected shows the favourited text,
                        // unselected the unfavourite text.
                        heart.setSelected(!heart.isSelected());
                        if (heart.isSelected()){
                            ToastUtils.showShort(getString(R.string.successfully_favorited));
                        }else {
                            ToastUtils.showShort(getString(R.string.unfavorite));
                        }
                        // Posts UpdateFavoriteEvent so other screens can refresh their favourite
                        // lists, then closes the progress dialog.
                        mEventBus.post(new UpdateFavoriteEvent());
                        cancelDialog();
                    } else {
                        ToastUtils.showShort(baseData.message);
                        cancelDialog();
                    }
                } catch (Exception e) {
                    cancelDialog();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
            }
        }));
    }

    /**
     * Holds the four responses of the zipped request together so initUI gets them in one call.
     */
    class XqInfo {
        public HouseResult houseResult;
        public HouseVideosResult houseVideosResult;
        public NearBySchoolResult nearBySchoolResult;
        public RoomMateResult roomMateResult;

        public XqInfo(HouseResult houseResult, HouseVideosResult houseVideosResult, NearBySchoolResult nearBySchoolResult, RoomMateResult roomMateResult) {
            this.houseResult = houseResult;
            this.houseVideosResult = houseVideosResult;
            this.nearBySchoolResult = nearBySchoolResult;
            this.roomMateResult = roomMateResult;
        }
    }

    /**
     * Builds the four listing requests and zips them, so nothing is drawn until all four have
     * answered. Any failure or exception while drawing ends in showNetError with the caller's
     * flag.
     */
    @Override
    public void firstRequest(final int flag) {
        Map<String, String> map = new HashMap<>(10);
        map.put("hid", hid);
        // schoolId goes into the detail request only when it is set, so the request carries hid
        // alone otherwise.
        if (!StringUtils.isKong(schoolId)) {
            map.put("schoolId", schoolId);
        }
        Observable<HouseResult> houseDetail = RetrofitApi.getInstance().rqHouseDetail("https://api.housing-app.example/v6.5/index.php/wechatapp/House/houseDetail", map);

        Map<String, String> mapUrl = new HashMap<>(10);
        mapUrl.put("hid", hid);
        Observable<HouseVideosResult> rqGetHouseVideos = RetrofitApi.getInstance().rqGetHouseVideos("https://api.housing-app.example/v6.5/index.php/wechatapp/House/getHouseVideos", mapUrl);

        Map<String, String> mapSchool = new HashMap<>(10);
        mapSchool.put("hid", hid);
        Observable<NearBySchoolResult> rqNearBySchool = RetrofitApi.getInstance().rqNearBySchool("https://api.housing-app.example/v6.5/index.php/house/nearBySchoolByHid", mapSchool);

        Map<String, String> mapRoommate = new HashMap<>(10);
        // Asks for the first page of roommates, ten per page, for this listing.
        mapRoommate.put("pageSize", "10");
        mapRoommate.put("page", "1");
        mapRoommate.put("hid", hid);
        Observable<RoomMateResult> rqRoommateList = RetrofitApi.getInstance().rqRoommateList("https://api.housing-app.example/v6.5/index.php/wechatapp/customerRoommate/getList", mapRoommate);

        // zip waits for one item from each source and combines them into an XqInfo; if any source
        // errors, the error handler below runs and no partial page is drawn.
        Observable.zip(houseDetail, rqGetHouseVideos, rqNearBySchool, rqRoommateList,
                (houseResult, houseVideosResult, nearBySchoolResult, roomMateResult) -> new XqInfo(houseResult, houseVideosResult, nearBySchoolResult, roomMateResult))
                .compose(compose(bindToLifecycle()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(xqInfo -> {
                    // The result is stored before initUI runs, so mXqInfo holds the latest data
                    // even if drawing throws.
                    mXqInfo = xqInfo;
                    try {
                        initUI(xqInfo);
                        // The similar-houses section is hidden before its request starts and is
                        // shown only if that request brings a non-empty list.
                        zhoubianApartment.setVisibility(View.GONE);
                        Map<String, String> mapSimilar = new HashMap<>(10);
                        mapSimilar.put("hid", hid);
                        Observable<HouseSimilarHousesResult> rqGetSimilarHouses = RetrofitApi.getInstance().rqGetSimilarHouses("https://api.housing-app.example/v6.5/index.php/wechatapp/House/getSimilarHouses", mapSimilar);
                        rqGetSimilarHouses.compose(compose(bindToLifecycle()))
                                .subscribe(houseSimilarHousesResult -> {
                                    try {
                                        mSimilarHousesResult = houseSimilarHousesResult;
                                        // A null list or a missing data object throws here; the
                                        // catch below keeps the section hidden.
                                        if (houseSimilarHousesResult.data.similarHouses.size() != 0) {
                                            List<HouseSimilarHousesResult.DataEntity.SimilarHousesEntity> similarHousesEntityList = houseSimilarHousesResult.data.similarHouses;
                                            for (HouseSimilarHousesResult.DataEntity.SimilarHousesEntity similarHousesEntity : similarHousesEntityList) {
                                                // Each similar house gets the current listing's
                                                // school id, so data for a card click carries the
                                                // same school context.
                                                similarHousesEntity.schoolId = mData.schoolid;
                                            }
                                            // The old list is cleared before adding, so repeated
                                            // loads do not pile up cards.
                                            houseViewPageAdapter.mList.clear();
                                            houseViewPageAdapter.mList.addAll(similarHousesEntityList);
                                            houseViewPageAdapter.notifyDataSetChanged();
                                            zhoubianApartment.setVisibility(View.VISIBLE);
                                        } else {
                                            zhoubianApartment.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        zhoubianApartment.setVisibility(View.GONE);
                                    }

                                }, throwable -> {
                                });
                    } catch (Exception e) {
                        LogUtils.v(e.getMessage());
                        showNetError(flag);
                    }
                }, throwable -> {
                    LogUtils.v(throwable.getMessage());
                    showNetError(flag);
                });

    }

    /**
     * Does nothing unless the detail response has code 0. Otherwise it fills every section from
     * mData in page order; later steps depend on mResult and mData set at the top.
     */
    public void initUI(XqInfo response) {
        if (response.houseResult.code == 0) {
            mResult = response.houseResult;
            mData = mResult.data;
            // Interim share listener; the share block near the end of initUI replaces it with one
            // that opens shareManager, unless that block throws first.
            share.setOnClickListener(this);
            mHeadImages = new LinkedList<>();
            if (mData.headimglist != null) {
                mHeadImages.addAll(mData.headimglist);
            }
            // The header pager is set up only when at least one head image exists, so listings
            // with only videos show no pager.
            if (mHeadImages != null && mHeadImages.size() > 0) {
                mImageViewPageAdapter = new ImageViewPageAdapter(mActivity, mHeadImages, "");
                // Infinite looping and auto-scroll are decided from the image count before videos
                // are added, so one image plus videos does not loop.
                if (mHeadImages.size() > 1) {
                    mImageViewPageAdapter.setInfiniteLoop(true);
                } else {
                    mImageViewPageAdapter.setInfiniteLoop(false);
                }
                viewPager.setAdapter(mImageViewPageAdapter);
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        imageNum.setVisibility(View.VISIBLE);
                        // Maps the pager position to a 1-based index within the list; with 3
                        // items, position 4 gives 4 % 3 + 1 = 2, shown as "2/3".
                        imageNum.setText(position % mHeadImages.size() + 1 + "/" + mHeadImages.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                });
                // Auto-scrolls every 3000 ms, and only when there are at least two images.
                if (mHeadImages.size() > 1) {
                    viewPager.setInterval(3000);
                    viewPager.startAutoScroll();
                }

                // Videos are inserted at index 0 and the adapter's list is replaced with
                // mHeadImages; a missing video response is caught and the pager keeps its images
                // only.
                try {
                    HouseVideosResult houseVideosResult = response.houseVideosResult;
                    if (houseVideosResult.data.videos != null && houseVideosResult.data.videos.size() > 0) {
                        mHeadImages.addAll(0, houseVideosResult.data.videos);
                        mImageViewPageAdapter.imageIdList = mHeadImages;
                        mImageViewPageAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The roommate block is handled only when the listing has schools data; otherwise it
            // keeps its layout defaults.
            if (mData.schools != null) {
                schoolsBean = mData.schools;
                try {
                    RoomMateResult roomMateResult = response.roomMateResult;
                    // A null roommate list hides both the data and the no-data views and shows the
                    // no-roommate title.
                    if (roomMateResult.data.data != null) {
                        roomMateAdapter.mList = roomMateResult.data.data;
                        int count = roomMateAdapter.mList.size();
                        //  有室友
                        if (count > 0) {
                            // With roommates, the title shows total_count from the server, which
                            // can be larger than the number of items on this page.
                            zhaoshiyouHaveDataView.setVisibility(View.VISIBLE);
                            zhaoshiyouNoDataView.setVisibility(View.GONE);
                            findRoommateTitle.setText(getString(R.string.present_find_roommate_hint, "" + roomMateResult.data.total_count));
                            DisplayMetrics metrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            float mDensity = metrics.density;
                            // The grid width is 68 dp per roommate with a 64 dp column, for one
                            // row; 3 roommates at density 2 give 3 × 68 × 2 = 408 px wide, with
                            // 128 px columns.
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((int) (68 * count * mDensity), LinearLayout.LayoutParams.MATCH_PARENT);
                            findRoommateList.setFocusable(false);
                            findRoommateList.setLayoutParams(linearParams);
                            findRoommateList.setColumnWidth((int) (64 * mDensity));
                            findRoommateList.setHorizontalSpacing(0);
                            findRoommateList.setStretchMode(GridView.NO_STRETCH);
                            findRoommateList.setNumColumns(count);
                            findRoommateList.setAdapter(roomMateAdapter);
                            // The more button shows only when there are more than five roommates
                            // on this page.
                            if (count > 5) {
                                moreRoommateBtn.setVisibility(View.VISIBLE);
                            } else {
                                moreRoommateBtn.setVisibility(View.GONE);
                            }
                            moreRoommateBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the recommendation list with flag 2, the school data
                                    // and hid, through mApp.toLoginView.
                                    Intent intent = new Intent(mActivity, RecommendActivity.class);
                                    intent.putExtra("schoolBean", schoolsBean);
                                    intent.putExtra("flag", 2);
                                    intent.putExtra("hid", hid);
                                    mApp.toLoginView(mActivity, intent);
                                }
                            });
                        } else {
                            //  没有室友
                            zhaoshiyouHaveDataView.setVisibility(View.GONE);
                            // With no roommates, the prompt to publish is hidden when the user's
                            // is_publish_roommate is 1.
                            if (mApp.mUserInfo.is_publish_roommate == 1) {
                                zhaoshiyouNoDataView.setVisibility(View.GONE);
                            } else {
                                zhaoshiyouNoDataView.setVisibility(View.VISIBLE);
                            }
                            findRoommateTitle.setText(R.string.no_person_find_roommate);
                        }
                        // The find-roommate button is wired whenever the roommate list is
                        // non-null, whether or not it is empty, and passes room type "1" with the
                        // school data.
                        zhaoshiyouBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, FindRoommateTypeActivity.class);
                                intent.putExtra("roomType", "1");
                                intent.putExtra("schoolBean", schoolsBean);
                                mApp.toLoginView(mActivity, intent);
                            }
                        });
                    } else {
                        zhaoshiyouHaveDataView.setVisibility(View.GONE);
                        zhaoshiyouNoDataView.setVisibility(View.GONE);
                        findRoommateTitle.setText(R.string.no_person_find_roommate);
                    }
                } catch (Exception e) {
                }
            }


            //标题
            address.setText(mData.address);
            // The title is trimmed before display and skipped when empty, so the layout text stays
            // in that case.
            if (!StringUtils.isKong(mData.title)) {
                name.setText(mData.title.trim());
            }

            // PriceUtils formats the price from typeid, currency sign and amount; the same helper
            // builds the share title below.
            PriceUtils.setPriceText(price, mData.typeid, mData.sign, mData.price, mActivity);//价格
            // The down payment is multiplied by ten and shown with "K"; "25" gives 25 × 10 =
            // 250.0, shown as "250.0K". An empty value or "0" shows "-".
            if (!StringUtils.isKong(mData.down_payment) && !"0".equals(mData.down_payment)) {
                shoufu.setText(Float.parseFloat(mData.down_payment) * 10 + "K");
            } else {
                shoufu.setText("-");
            }
            if (!StringUtils.isKong(mData.rental_income) && !"0".equals(mData.rental_income)) {
                zujin.setText(mData.rental_income + "%");
            } else {
                zujin.setText("-");
            }
            if (!StringUtils.isKong(mData.roi) && !"0".equals(mData.roi)) {
                huibaolv.setText(mData.roi + "%");
            } else {
                huibaolv.setText("-");
            }
            // The whole investment block is hidden only when all three values fell back to "-".
            if ("-".equals(shoufu.getText().toString()) && "-".equals(zujin.getText().toString()) && "-".equals(huibaolv.getText().toString())) {
                shouyiLayout.setVisibility(View.GONE);
            } else {
                shouyiLayout.setVisibility(View.VISIBLE);
            }
            // The sku is trimmed and inserted into a localized format string.
            if (!StringUtils.isKong(mData.sku)) {
                fyNum.setText(String.format(getString(R.string.dingdan_bianhao_text_activity_liuxue_ddxq), mData.sku.trim()));
            }

            //房源标签
            if (mData.housetag != null && mData.housetag.size() != 0) {
                // Tags are drawn by the application helper and only when the list is non-empty.
                mApp.setLabel(containerLabel, mData.housetag, mInflater);
            }

            //租房活动
            labelViewGroup.removeAllViews();
            // The group was emptied just above, so reloading does not duplicate rows; the label
            // row is clickable only when at least one tag exists.
            if (!ObjectUtils.isEmpty(mData.actHousetag)) {
                int i = 0;
                for (ActHousetagBean actHousetagBean : mData.actHousetag) {
                    // Stops after three tags; for example, five tags give three inline rows, and
                    // the dialog still lists all five.
                    if (i >= 3) {
                        break;
                    }
                    View tagItem = mInflater.inflate(R.layout.activity_liuxue_activity_item, labelViewGroup, false);
                    TextView tag = (TextView) tagItem.findViewById(R.id.tag);
                    tag.setText(actHousetagBean.activity_description);
                    labelViewGroup.addView(tagItem);
                    i++;
                }
                labelLayout.setVisibility(View.VISIBLE);
                labelLayout.setOnClickListener(this);
            } else {
                labelLayout.setVisibility(View.GONE);
            }
            // Sets the address again, with an empty string for a null or empty value.
            address.setText(StringUtils.isKong(mData.address) ? "" : mData.address);

            //交通信息
            if (mData.traffics != null) {
                // Copies the listing's school name into the traffic data before
                // ViewUtils.setTraffic reads it.
                mData.traffics.schoolname = mData.schoolname;
            }
            ViewUtils.setTraffic(trafficTimeLayout, goSchoolTime, driveTime, busTime, bicycleTime, walkTime, mData.traffics, mActivity);
            // The traffic and address blocks become clickable only when traffic data exists.
            if (mData.traffics != null) {
                trafficTimeLayout.setOnClickListener(this);
                trafficAddressLayout.setOnClickListener(this);
            }

            //地铁信息
            if (null != mData.subway_station && mData.subway_station.size() > 0) {
                // The old station rows are removed before new ones are added, so the list matches
                // the current data.
                subwayLayout.setVisibility(View.VISIBLE);
                subwayLayout.removeAllViews();
                for (SubwayStationBean subwayStationBean : mData.subway_station) {
                    final TextView subwayItem = (TextView) mInflater.inflate(R.layout.public_subway_layout, subwayLayout, false);
                    // Each row reads name(distance km); a station "Central" at 1.2 gives
                    // "Central(1.2 km)".
                    subwayItem.setText((new StringBuilder(subwayStationBean.name)).append("(").append(subwayStationBean.distance + " km").append(")").toString());
                    subwayLayout.addView(subwayItem);
                    // A tap only marks that row selected, and nothing clears it, so several rows
                    // can end up selected.
                    subwayItem.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            subwayItem.setSelected(true);
                        }
                    });
                }
            } else {
                subwayLayout.setVisibility(View.GONE);
            }

            //房源推荐
            //推荐理由
            tuijianLayout.removeAllViews();
            // Numbering starts at 1 and goes up per reason; the card is hidden when there are no
            // reasons.
            if (!ObjectUtils.isEmpty(mData.recommendReason)) {
                int i = 1;
                for (String reason : mData.recommendReason) {
                    View recommendReasonItem = mInflater.inflate(R.layout.activity_liuxue_tuijian_item, tuijianLayout, false);
                    TextView tag = (TextView) recommendReasonItem.findViewById(R.id.tag);
                    TextView itemTxt = (TextView) recommendReasonItem.findViewById(R.id.itemTxt);
                    tag.setText(String.valueOf(i));
                    itemTxt.setText(reason);
                    tuijianLayout.addView(recommendReasonItem);
                    i++;
                }
                tuijianCard.setVisibility(View.VISIBLE);
            } else {
                tuijianCard.setVisibility(View.GONE);
            }

            //住客评价
            if (mData.comment_data != null && mData.comment_data.up_max_count_data != null) {
                tingshuoLayout.setVisibility(View.VISIBLE);
                // The heading includes the total comment count through a format string.
                tingshuoTitle.setText(getString(R.string.tingshuo_txt, mData.comment_data.count));
                tingshuoTitle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ImageLoader.getInstance().displayImage(mData.comment_data.up_max_count_data.profile_img_url, tingshuoPic, ImageloaderUtil.options_head);
                tingshuoName.setText(mData.comment_data.up_max_count_data.username);
                tingshuoContent.setText(mData.comment_data.up_max_count_data.comments);
            } else {
                tingshuoLayout.setVisibility(View.GONE);
            }

            // Signed-in users fetch the favourite state first; signed-out users get a listener
            // that sends them to login.
            if (mApp.isLogin()) {
                isFavRequest(mData.id);
            } else {
                heart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mApp.isLogin()) {
                            setFavRequest(mData.id);
                        } else {
                            mApp.toLoginView(mActivity);
                        }
                    }
                });
            }
            // This runs after both branches, so the heart's listener becomes onClick. The one
            // installed by isFavRequest replaces it later, when that response arrives with code 0.
            heart.setOnClickListener(this);

            //地图
            invokeInitNeighborhoodMap(mData);

            //房源参数
            title1.setText(getString(R.string.constant7_YulanFanyuanActivity));
            // Sets the fixed parameter titles; title2 is relabelled below when a day price exists.
            title2.setText(getString(R.string.constant15_YulanFanyuanActivity));
            title3.setText(getString(R.string.constant16_YulanFanyuanActivity));
            // The policy row's visibility follows the text for the current language only, matching
            // the text the dialog in onClick shows.
            if (MyConstants.isZh) {
                if (!StringUtils.isKong(mResult.data.cancel_policy)) {
                    policyLayout.setVisibility(View.VISIBLE);
                    policyLayout.setOnClickListener(this);
                } else {
                    policyLayout.setVisibility(View.GONE);
                }
            } else {
                if (!StringUtils.isKong(mResult.data.cancel_policy_en)) {
                    policyLayout.setVisibility(View.VISIBLE);
                    policyLayout.setOnClickListener(this);
                } else {
                    policyLayout.setVisibility(View.GONE);
                }
            }
            // Shows the house type as received.
            value1.setText(mData.housetype);

            // The monthly price is shown as sign followed by price; sign "$" and price "1200" give
            // "$1200", with the rate beside it.
            value2.setText(mData.sign + mData.price);
            value21.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rate_bg, 0, 0, 0);
            value21.setText(mData.rate);

            // Furniture "0" picks one label and any other value, null included, picks the other.
            if (isEquals(mData.furniture, "0")) {
                value3.setText(getString(R.string.constant21_YulanFanyuanActivity));
            } else {
                value3.setText(getString(R.string.numbers_identity_items_character));
            }

            // MLS listings show "MLS#" and recordid; other listings hide the row.
            if (mData.is_mls == 1) {
                title4.setText("MLS#");
                value4.setText(mData.recordid);
                rlayout4.setVisibility(View.VISIBLE);
            } else {
                rlayout4.setVisibility(View.GONE);
            }

            // Both values are hidden on every load, so those rows show only their titles.
            value5.setVisibility(View.GONE);
            value6.setVisibility(View.GONE);

            // Fills the bed, bathroom and parking counts from mData.
            initBedParkWashRoom();

            // Row 7 is hidden on every load.
            rlayout7.setVisibility(View.GONE);


            //房间布局
            List<HorizontalPicker.PickerItem> list = new ArrayList<>();
            // With room groups, one picker tab is added per group, and the first group's rooms are
            // loaded into the list before the picker is given its items.
            if (mData.rooms != null && !mData.rooms.isEmpty()) {
                llHouseType.setVisibility(View.VISIBLE);
                roomAdapter = new RoomAdapter(mActivity);
                roomList.setAdapter(roomAdapter);
                for (int i = 0; i < mData.rooms.size(); i++) {
                    Room room = mData.rooms.get(i);
                    list.add(new HorizontalPicker.TextItem(room.name));
                    // Only index 0 fills the adapter during the loop; other groups load when their
                    // tab is selected.
                    if (i == 0) {
                        roomAdapter.mList = room.rooms;
                        roomList.setListViewHeightBasedOnChildren();
                        roomAdapter.notifyDataSetChanged();
                    }
                }
                // Starts the picker on tab 0 to match the rooms already loaded.
                horizontalPicker.setItems(list, 0);
                HorizontalPicker.OnSelectionChangeListener onSelectionChangeListener = new HorizontalPicker
                        .OnSelectionChangeListener() {
                    @Override
                    public void onItemSelect(HorizontalPicker picker, int index) {
                        // Swaps the adapter list to the chosen group's rooms, resizes the list,
                        // then notifies it.
                        roomAdapter.mList = mData.rooms.get(index).rooms;
                        roomList.setListViewHeightBasedOnChildren();
                        roomAdapter.notifyDataSetChanged();
                    }
                };
                horizontalPicker.setChangeListener(onSelectionChangeListener);
            } else {
                llHouseType.setVisibility(View.GONE);
            }


            // lease_mode "0" adds a day-price row with the same rate and relabels the main price
            // as the month price.
            if (isEquals(mData.lease_mode, "0")) {
                rlayout2DayPrice.setVisibility(View.VISIBLE);
                title2DayPrice.setText(R.string.day_rent_price);
                value2DayPrice.setText(mData.sign + mData.day_price);
                value21DayPrice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rate_bg, 0, 0, 0);
                value21DayPrice.setText(mData.rate);
                title2.setText(R.string.month_rent_price);
            } else {
                rlayout2DayPrice.setVisibility(View.GONE);
            }
            // Availability is shown only when avaiabletime is non-empty.
            if (!StringUtils.isKong(mData.avaiabletime)) {
                rlayoutAvaiabletime.setVisibility(View.VISIBLE);
                titleAvaiabletime.setText(getString(R.string.rent_date_from));
                valueAvaiabletime.setText(mData.avaiabletime);
            } else {
                rlayoutAvaiabletime.setVisibility(View.GONE);
            }


            //配套，最多显示4个
            peitaoMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // At most four facilities are shown; 7 gives size 4, 3 gives size 3, null gives 0.
            int size = 0;
            if (mData.facilities != null) {
                if (mData.facilities.size() > 0 && mData.facilities.size() >= 5) {
                    size = 4;
                } else {
                    size = mData.facilities.size();
                }
            }
            // The more icon appears only when there are more than four facilities.
            if (mData.facilities != null && mData.facilities.size() > 4) {
                peitaoMore.setVisibility(View.VISIBLE);
            } else {
                peitaoMore.setVisibility(View.GONE);
            }
            // With at least one facility, the row is rebuilt with one inflated item per facility
            // (icon from url, name from iconname); with none, the whole section is hidden.
            if (0 != size) {
                peitaoItemLayout.removeAllViews();
                // Loops over four slots and skips any index at or past size, so fewer than four
                // facilities leave the remaining slots empty.
                for (int i = 0; i < 4; i++) {
                    if (i < 0 || i > size - 1 || i >= mData.facilities.size()) {
                        continue;
                    }
                    FacilitiesEntity peitaoData = mData.facilities.get(i);
                    View peiTaoView = mInflater.inflate(R.layout.activity_liuxue_peitao_item, peitaoItemLayout, false);
                    ImageView peitao = (ImageView) peiTaoView.findViewById(R.id.peitao);
                    TextView peitaoTitle = (TextView) peiTaoView.findViewById(R.id.peitaoTitle);
                    ImageLoader.getInstance().displayImage(peitaoData.url, peitao);
                    peitaoTitle.setText(peitaoData.iconname);
                    peitaoItemLayout.addView(peiTaoView);
                }
            } else {
                peitaoLayout.setVisibility(View.GONE);
            }


            //出租房间详情
            if (!StringUtils.isKong(mData.about)) {
                // A vertical gradient over the first 160 px, from an opaque grey to a translucent
                // dark, which fades the collapsed description.
                final Shader shader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);

                houseDetailText.setText(Html.fromHtml(mData.about));
                houseDetailText.getPaint().setShader(shader);
                houseDetailText.setVisibility(View.VISIBLE);
                houseDetailLayout.setVisibility(View.VISIBLE);
            } else {
                houseDetailText.setVisibility(View.GONE);
                houseDetailLayout.setVisibility(View.GONE);
            }

            // The expand button is shown only when the text already reports at least five lines.
            if (houseDetailText.getLineCount() < 5) {
                houseDetailMore.setVisibility(View.GONE);
            } else {
                houseDetailMore.setVisibility(View.VISIBLE);
            }
            // Collapsing restores the fade shader and the expand label; expanding removes the
            // shader so the full text draws solid and shows the close label.
            houseDetailMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (houseDetailText.isExpanded()) {
                        houseDetailText.toggle();
                        final Shader shader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);
                        houseDetailMore.setText(getString(R.string.zhangkai));
                        houseDetailMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zhangkai, 0);
                        houseDetailText.getPaint().setShader(shader);
                    } else {
                        houseDetailText.expand();
                        houseDetailText.getPaint().setShader(null);
                        houseDetailMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shouqi, 0);
                        houseDetailMore.setText(R.string.close_str);
                    }
                }
            });
            houseDetailFanyi.setOnClickListener(this);

            //收费详情
            if (!ObjectUtils.isEmpty(mData.priceDescs)) {
                // Each fee line is numbered from 1 as "number.title:remark" on its own line; two
                // fees give "1.A:x" and "2.B:y".
                shoufeiLayout.setVisibility(View.VISIBLE);
                StringBuffer priceInfo = new StringBuffer();
                int i = 1;
                for (PriceDescsBean priceDescsBean : mData.priceDescs) {
                    priceInfo.append(i).append(".").append(priceDescsBean.title).append(":").append(priceDescsBean.remark).append("\n");
                    i++;
                }
                shoufeiEdit.setText(priceInfo.toString());
                shoufeiEdit.setVisibility(View.VISIBLE);
            } else {
                shoufeiLayout.setVisibility(View.GONE);
            }

            // Picks the heading from broker type: "1", "2", "3", "9" and "4" each select a
            // different string, and any other type keeps the layout's text while the section is
            // still shown.
            if (mData.broker != null && mData.broker.type != null) {
                if ("1".equals(mData.broker.type)) {
                    developerName.setText(R.string.zj_info);
                } else if ("2".equals(mData.broker.type)) {
                    developerName.setText(R.string.jjr_ziliao);
                } else if ("3".equals(mData.broker.type)) {
                    developerName.setText(R.string.fd_info);
                } else if ("9".equals(mData.broker.type)) {
                    developerName.setText(R.string.guanyukaifashang);
                } else if ("4".equals(mData.broker.type)) {
                    developerName.setText(R.string.about_apartment_resource);
                }

                developerLayout.setVisibility(View.VISIBLE);
                developerLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                developerLayout.setVisibility(View.GONE);
            }


            //分享
            try {
                // Builds the share data. An exception anywhere in this block is caught and leaves
                // share with the interim listener set at the top of initUI.
                shareItem = new ShareItem();
                // The share title is the Chinese or English title followed by the formatted price.
                shareItem.title = (MyConstants.isZh ? mResult.data.title : mResult.data.title_en) + " " + PriceUtils.getPriceTxt(mResult.data.typeid, mResult.data.sign, mResult.data.price, mActivity);
                // Chinese mode builds the share link with houseType, school id and hid as query
                // values; other languages use the share path with a "us-" prefix and no query.
                if (MyConstants.isZh) {
                    shareItem.targetUrl = "https://www.rental-site.example/" + mResult.data.shareurl + "?houseType=" + type + "&shoolId=" + schoolId + "&hid=" + hid;
                } else {
                    shareItem.targetUrl = "https://www.rental-site.example/us-" + mResult.data.shareurl;
                }
                shareItem.hid = hid;
                shareItem.shareType = "1";
                shareItem.rentType = mResult.data.renttype;
                shareItem.shareContent = mResult.data.about;
                // The share image is the first head image, added only when thumburl is non-empty;
                // an empty headimglist then throws and is caught below.
                if (!StringUtils.isKong(mResult.data.thumburl)) {
                    shareItem.umImage = new UMImage(mActivity, mData.headimglist.get(0));
                }
                shareManager = new ShareManager(mActivity, shareItem, true);
                share.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareManager.open();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


            //咨询预定
            if (mData.rent_status.equals("1")) {
                // rent_status "1" makes the main button a consult button that opens online support
                // with an empty data map.
                advisoryBtn.setText(R.string.zixun);
                advisoryBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> map = new HashMap<>(10);
                        ZZApplication.getInstance().onlineSupportURL(map, mActivity);
                    }
                });
            } else {
                // Other statuses make it a booking button that checks the user's booking state
                // before going on.
                advisoryBtn.setText(R.string.apply_for_booking);
                advisoryBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mApp.isLogin()) {
                            showDialog();
                            Map<String, String> map = new HashMap<>(10);
                            // The check sends no parameters; the response alone decides whether
                            // booking proceeds.
                            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/wechatapp/order/haveSfOpportunity", map, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    LogUtils.v(response.toString());
                                    try {
                                        HaveSfOpportunityResult haveSfOpportunityResult = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
                                        if (haveSfOpportunityResult.code == 0) {
                                            // A flag of 1 shows a notice instead of booking; a "go
                                            // see" button that opens the order list appears only
                                            // when opp_sf_id is non-empty.
                                            if (haveSfOpportunityResult.data.have_sf_opportunity == 1) {
                                                if (!StringUtils.isKong(haveSfOpportunityResult.data.opp_sf_id)) {
                                                    MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                                                            .content(R.string.apply_des)
                                                            .positiveText(R.string.gotosee)
                                                            .negativeText(R.string.payrent_dialog_confirm_str)
                                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                }
                                                            })
                                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                    startActivity(new Intent(mActivity, MyOrderActivity.class));
                                                                }
                                                            })
                                                            .show();
                                                } else {
                                                    MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                                                            .content(R.string.apply_des)
                                                            .negativeText(R.string.payrent_dialog_confirm_str)
                                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                }
                                                            })
                                                            .show();
                                                }
                                            } else {
                                                // A flag other than 1 opens the booking-type screen
                                                // with hid and type, and adds the school data only
                                                // when schoolsBean is set.
                                                Intent intent = new Intent(mActivity, BookingTypeActivity.class);
                                                intent.putExtra("id", hid);
                                                intent.putExtra("orderType", type);
                                                if (schoolsBean != null) {
                                                    intent.putExtra("schoolBean", schoolsBean);
                                                }
                                                mApp.toLoginView(mActivity, intent);
                                            }
                                        }
                                    } catch (Exception e) {
                                        // A parse failure shows the network error, and the finally
                                        // block closes the dialog on every response path,
                                        // including a non-zero code.
                                        showNetError(1);
                                    } finally {
                                        cancelDialog();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    showNetError(1);
                                    cancelDialog();
                                }
                            }));
                        } else {
                            mApp.toLoginView(mActivity);
                        }
                    }
                });
            }
            // Wires the consult menu only after data is loaded, because its branch reads
            // mResult.data.
            norbezaOnline.setOnClickListener(this);

            //二手房底部按钮布局
            if (!mData.typeid.equals("1") && !mData.typeid.equals("3") || !"1".equals(mData.rent_status)) {
                // The condition groups as (typeid not "1" and not "3") or rent_status not "1"; for
                // example, typeid "2" always shows the booking bar, and typeid "1" with status "1"
                // shows the two consult buttons.
                layoutErshouBottomButton.setVisibility(View.GONE);
                advisoryLayout.setVisibility(View.VISIBLE);
            } else {
                layoutErshouBottomButton.setVisibility(View.VISIBLE);
                advisoryLayout.setVisibility(View.GONE);
                zixunOnline.setOnClickListener(this);
                zixunPhone.setOnClickListener(this);
            }


            //房产走势
            translationBtn.setOnClickListener(this);
            // Price trend rows are shown one by one, each only when its own value is non-empty:
            // the median price with the currency sign, the recorded change and the forecast with
            // "%".
            if (mData.community != null && mData.community.localEstateTrends != null) {
                realEstateLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isKong(mData.community.localEstateTrends.medianPrice)) {
                    priceItem0.setVisibility(View.VISIBLE);
                    realEstateItem0.setText(mData.sign + mData.community.localEstateTrends.medianPrice);
                } else {
                    priceItem0.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(mData.community.localEstateTrends.recordedPriceChange)) {
                    priceItem1.setVisibility(View.VISIBLE);
                    realEstateItem1.setText(mData.community.localEstateTrends.recordedPriceChange + "%");
                } else {
                    priceItem1.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(mData.community.localEstateTrends.forecastedPriceGrowth)) {
                    priceItem2.setVisibility(View.VISIBLE);
                    realEstateItem2.setText(mData.community.localEstateTrends.forecastedPriceGrowth + "%");
                } else {
                    priceItem2.setVisibility(View.GONE);
                }

            } else {
                realEstateLayout.setVisibility(View.GONE);
            }
            //社区信息
            if (mData.community != null && mData.community.localEstateTrends != null) {
                // The community block is also gated on localEstateTrends, so a community without
                // trends hides all of these rows.
                if (mData.community.income != null && !StringUtils.isKong(mData.community.income.incomeLocal)) {
                    commIncome.setVisibility(View.VISIBLE);
                    commIncomeTxt.setText(mData.sign + mData.community.income.incomeLocal);
                } else {
                    commIncome.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(mData.community.population)) {
                    commPopulation.setVisibility(View.VISIBLE);
                    commPopulationTxt.setText(mData.community.population);
                } else {
                    commPopulation.setVisibility(View.GONE);
                }
                // Only the presence of education is checked; the local value is shown with "%" as
                // received.
                if (mData.community.education != null) {
                    commCollegeEducation.setVisibility(View.VISIBLE);
                    commCollegeEducationTxt.setText(mData.community.education.educationLocal + "%");
                } else {
                    commCollegeEducation.setVisibility(View.GONE);
                }
                if (!StringUtils.isKong(mData.community.safety_index)) {
                    commSafetyIndex.setVisibility(View.VISIBLE);
                    commSafetyIndexTxt.setText(mData.community.safety_index);
                } else {
                    commSafetyIndex.setVisibility(View.GONE);
                }
                // The profession row needs both blue-collar and white-collar values, and shows
                // them on two lines with "%".
                if (!StringUtils.isKong(mData.community.blue_collar) && !StringUtils.isKong(mData.community.white_collar)) {
                    commProfession.setVisibility(View.VISIBLE);
                    commProfessionTxt.setText(getString(R.string.blue_collar) + mData.community.blue_collar + "%\n" + getString(R.string.white_collar) + mData.community.white_collar + "%");

                } else {
                    commProfession.setVisibility(View.GONE);
                }
                if (mData.community.unemployment != null) {
                    commUnemploymentRate.setVisibility(View.VISIBLE);
                    // Shows local, state and national unemployment on three lines, each followed
                    // by "%".
                    commUnemploymentRateTxt.setText(getString(R.string.local) + mData.community.unemployment.unemploymentLocal + "%\n"
                            + getString(R.string.state) + mData.community.unemployment.unemploymentState + "%\n"
                            + getString(R.string.country) + mData.community.unemployment.unemploymentNational + "%");

                } else {
                    commUnemploymentRate.setVisibility(View.GONE);
                }

                commInfoLayout.setVisibility(View.VISIBLE);
            } else {
                commInfoLayout.setVisibility(View.GONE);
            }


            //族群占比
            if (mData.community != null && mData.community.ethnic != null) {
                // Builds three parallel arrays, one entry per ethnic group, for the ring chart.
                final List<CommunityBean.EthnicBean> ethnic = mData.community.ethnic;
                int[] RINGVIEW_COLOR = new int[ethnic.size()];
                String[] titleList = new String[ethnic.size()];
                double[] proportionList = new double[ethnic.size()];
                for (int i = 0; i < ethnic.size(); i++) {
                    // Color.parseColor throws on a malformed colour; the exception reaches the
                    // catch in firstRequest and ends in showNetError.
                    RINGVIEW_COLOR[i] = Color.parseColor(ethnic.get(i).color);
                    titleList[i] = ethnic.get(i).desc;
                    proportionList[i] = ethnic.get(i).percent;
                }
                mChart.setData(RINGVIEW_COLOR, titleList, proportionList);
                mChart.setOnPieItemClickListener(new RingView.OnPieItemClickListener() {
                    @Override
                    public void onClick(int position) {
                    }
                });
                ethnicLayout.setVisibility(View.VISIBLE);
            } else {
                ethnicLayout.setVisibility(View.GONE);
            }

            //学校信息
            try {
                // Assigns all four school groups before checking counts; a missing group or a
                // non-numeric count throws and the catch hides the whole school section.
                NearBySchoolResult nearBySchoolResult = response.nearBySchoolResult;
                topBean = nearBySchoolResult.data.top;
                collegeBean = nearBySchoolResult.data.college;
                middleBean = nearBySchoolResult.data.middle;
                elementaryBean = nearBySchoolResult.data.elementary;
                // The section is hidden only when all four counts are zero.
                if (Integer.valueOf(topBean.count) == 0 && Integer.valueOf(collegeBean.count) == 0
                        && Integer.valueOf(middleBean.count) == 0 && Integer.valueOf(elementaryBean.count) == 0) {
                    schoolInfoLayout.setVisibility(View.GONE);
                } else {
                    schoolInfoLayout.setVisibility(View.VISIBLE);
                    universitySchool.setOnClickListener(this);
                    secondarySchool.setOnClickListener(this);
                    primarySchool.setOnClickListener(this);
                    universityRankings.setText(String.valueOf(collegeBean.count));
                    secondaryRankings.setText(String.valueOf(middleBean.count));
                    primaryRankings.setText(String.valueOf(elementaryBean.count));
                    // Opens the first tab with entries, in the order university, secondary,
                    // primary; if none has entries, only the no-data text is shown.
                    if (StringUtils.toInt(collegeBean.count) > 0) {
                        showUniversitySchool();
                    } else if (StringUtils.toInt(middleBean.count) > 0) {
                        showSecondarySchool();
                    } else if (StringUtils.toInt(elementaryBean.count) > 0) {
                        showPrimarySchool();
                    } else {
                        schoolNoData.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                schoolInfoLayout.setVisibility(View.GONE);
            }


            // Calls the base class's showData with 1 and an empty string once every section is
            // filled, and records history only for signed-in users.
            showData(1, "");
            if (mApp.isLogin()) {
                mEventBus.post(new UpdateHistoryEvent());
            }
            // Scrolls back to the top after filling, so the page opens at the header.
            scrollView1.scrollTo(0, 0);
        }
    }

    /**
     * Shows each of bed, bathroom and parking only when its value is non-empty and not "0"; "2"
     * bedrooms shows 2, "0" hides the bed item.
     */
    public void initBedParkWashRoom() {
        if (!StringUtils.isKong(mData.bedroom) && !StringUtils.isEquals(mData.bedroom, "0")) {
            bedLayout.setVisibility(View.VISIBLE);
            bedNum.setText(mData.bedroom);
            bedTxt.setText(getString(R.string.constant11_YulanFanyuanActivity));
        } else {
            bedLayout.setVisibility(View.GONE);
        }
        if (!StringUtils.isKong(mData.washingroom) && !StringUtils.isEquals(mData.washingroom, "0")) {
            bathroomLayout.setVisibility(View.VISIBLE);
            bathroomNum.setText(mData.washingroom);
            bathroomTxt.setText(getString(R.string.constant12_YulanFanyuanActivity));
        } else {
            bathroomLayout.setVisibility(View.GONE);
        }
        if (!StringUtils.isKong(mData.parking) && !StringUtils.isEquals(mData.parking, "0")) {
            parkingLayout.setVisibility(View.VISIBLE);
            parkingNum.setText(mData.parking);
            parkingTxt.setText(getString(R.string.constant13_YulanFanyuanActivity));
        } else {
            parkingLayout.setVisibility(View.GONE);
        }

        // The wrapper is hidden only when all three items are gone; it is never set visible here.
        if (bedLayout.getVisibility() == View.GONE && bathroomLayout.getVisibility() == View.GONE && parkingLayout.getVisibility() == View.GONE) {
            llBedParkWashroom.setVisibility(View.GONE);
        }
    }

    /**
     * The map preview, map screen and navigation are wired only when both house and school
     * coordinates are present; the address, transport and nearby-facilities text are filled in
     * every case.
     */
    public void invokeInitNeighborhoodMap(final HouseResult.DataBean mData) {
        // All four coordinates must be non-empty; otherwise none of the map listeners are set and
        // the WebView is not loaded.
        if (!StringUtils.isKong(mData.posx) && !StringUtils.isKong(mData.posy)
                && !StringUtils.isKong(mData.school_posx) && !StringUtils.isKong(mData.school_posy)) {
            mapClickLayer.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    mapBtn.performClick();
                }
            });
            // Opens the map screen with posx as latitude and posy as longitude, the title and the
            // hidden_address flag, and logs a "viewMap" event.
            mapBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    StatisticsManager.onEvent(mActivity, "viewMap", TAG);
                    Intent intent = new Intent(mActivity, MapDetailActivity.class);
                    PointInfo info = new PointInfo();
                    if (!StringUtils.isKong(mData.posx) && !StringUtils.isKong(mData.posy)) {
                        info.lat = Double.parseDouble(mData.posx);
                        info.lng = Double.parseDouble(mData.posy);
                    }
                    info.title = mData.title;
                    intent.putExtra("object", info);
                    intent.putExtra("hidden_address", mData.hidden_address);
                    startActivity(intent);
                }
            });

            // Starts navigation to "posx,posy" through the application helper.
            navigationBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mApp.googleNavigation(mActivity, mData.posx + "," + mData.posy);
                }
            });

            if (!StringUtils.isKong(mData.posx) && !StringUtils.isKong(mData.posy)) {
                // Builds a JS literal; posx "40.7" and posy "-74.0" give "{lat: 40.7, lng:
                // -74.0}".
                rmPoint = "{lat: " + mData.posx + ", lng: " + mData.posy + "}";
            }
            if (!StringUtils.isKong(mData.school_posx) && !StringUtils.isKong(mData.school_posy)) {
                scPoint = "{lat: " + mData.school_posx + ", lng: " + mData.school_posy + "}";
            }
            WebSettings setting = mapView.getSettings();
            // JavaScript is enabled because the asset page's initMap is called through a
            // javascript: URL.
            setting.setJavaScriptEnabled(true);
            setting.setJavaScriptCanOpenWindowsAutomatically(true);
            // The client is set right after loadUrl, so onPageFinished below can call initMap once
            // the asset page has loaded.
            mapView.loadUrl("file:///android_asset/xq-maps.html");
            mapView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!StringUtils.isKong(rmPoint) && !StringUtils.isKong(scPoint) && null != mapView)
                        mapView.loadUrl("javascript:initMap(" + rmPoint + "," + scPoint + ")");
                    else if (!StringUtils.isKong(rmPoint) && StringUtils.isKong(scPoint) && null != mapView)
                        mapView.loadUrl("javascript:initMap(" + rmPoint + ")");
                }
            });
        }

        // 地图信息
        mapAddress.setText(StringUtils.isKong(mData.address) ? "" : mData.address);
        // The transport title and text are hidden together when transportation is empty.
        mapTransportationTitle.setVisibility(StringUtils.isKong(mData.transportation) ? View.GONE : View.VISIBLE);
        mapTransportation.setVisibility(StringUtils.isKong(mData.transportation) ? View.GONE : View.VISIBLE);
        mapTransportation.setText(StringUtils.isKong(mData.transportation) ? ""
                : mData.transportation);

        // Nearby facilities are shown with the same fade shader as the description, together with
        // the translate button and the section label; without text, all three are hidden.
        if (!StringUtils.isKong(mData.nearbyfacilities)) {
            final Shader shader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"),
                    Color.parseColor("#22000000"), Shader.TileMode.CLAMP);

            // The text is parsed as HTML only when it contains "<br>"; otherwise it is shown as
            // plain text.
            if (mData.nearbyfacilities.contains("<br>")) {
                mapMoreInfo.setText(Html.fromHtml(mData.nearbyfacilities));
            } else {
                mapMoreInfo.setText(mData.nearbyfacilities);
            }
            mapMoreInfo.getPaint().setShader(shader);
            mapMoreInfo.setVisibility(View.VISIBLE);
            translationBtn.setVisibility(View.VISIBLE);
            tvRoundLife.setVisibility(View.VISIBLE);
        } else {
            mapMoreInfo.setVisibility(View.GONE);
            translationBtn.setVisibility(View.GONE);
            tvRoundLife.setVisibility(View.GONE);
        }

        // Shows the more button only when the text already reports at least five lines, and uses
        // the same collapse and expand steps as the description.
        if (mapMoreInfo.getLineCount() < 5) {
            moreBtn.setVisibility(View.GONE);
        } else {
            moreBtn.setVisibility(View.VISIBLE);
        }
        moreBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapMoreInfo.isExpanded()) {
                    mapMoreInfo.toggle();
                    final Shader shader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);
                    moreBtn.setText(getString(R.string.zhangkai));
                    moreBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zhangkai, 0);
                    mapMoreInfo.getPaint().setShader(shader);
                } else {
                    mapMoreInfo.expand();
                    mapMoreInfo.getPaint().setShader(null);
                    moreBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shouqi, 0);
                    moreBtn.setText(R.string.close_str);
                }
            }
        });
    }

    /**
     * Only ShareToDynamicEvent acts. It opens the diary editor with empty content and label lists,
     * plus this listing's id, school id, thumbnail, title and formatted price, through
     * mApp.toLoginView.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof LoginSuccessEvent) {

        } else if (event instanceof ShareToChatEvent) {

        } else if (event instanceof ShareToDynamicEvent) {
            Intent intent = new Intent(mActivity, MyDiaryUpdateActivity.class);
            intent.putExtra("object", false);
            ArrayList<String> richList = new ArrayList<>();
            intent.putStringArrayListExtra("object1", richList);
            ArrayList<String> labelList = new ArrayList<>();
            intent.putStringArrayListExtra("object2", labelList);
            intent.putExtra("hid", mData.id);
            intent.putExtra("schoolId", mData.schoolid);
            intent.putExtra("imageUrl", mData.thumburl);
            intent.putExtra("title", mData.title);
            intent.putExtra("price", PriceUtils.getPriceTxt(mData.typeid, mData.sign, mData.price, mActivity));
            mApp.toLoginView(mActivity, intent);
        }
    }


    /**
     * Page title used as the source value in the online-support data.
     */
    @Override
    public String getTitleString() {
        return getString(R.string.type_rent_txt);
    }

    /**
     * The first back press, with repeat count 0, runs the same logic as the back button and
     * consumes the key; repeats fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backBtn.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
     * Stores the resume time in seconds, which onPause sends.
     */
    @Override
    public void onResume() {
        super.onResume();
        startTimestamp = System.currentTimeMillis() / 1000;
    }

    /**
     * Reports the view session on each pause with the last resume time and hid.
     */
    @Override
    public void onPause() {
        super.onPause();
        HashMap<String, String> map = new HashMap<>(10);
        map.put("startTimestamp", String.valueOf(startTimestamp));
        map.put("hid", hid);
        StatisticsManager.onEvent(mActivity, "accesstime_housedetail", map);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Releases the share manager before the activity is torn down, if it was created.
     */
    @Override
    public void onDestroy() {
        if (null != shareManager) {
            shareManager.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Passes activity results on to the share manager so share callbacks can complete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != shareManager) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Tells the share manager about configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != shareManager) {
            shareManager.onConfigurationChanged();
        }
    }


    /**
     * Opens a centred popup for one room with its title, status, area, bed, dates, description,
     * price and an image pager. The button applies or consults, following the same rules as the
     * room rows.
     */
    private void showPopup(final Room.RoomsBean roomsBean) {
        View view = getLayoutInflater().inflate(R.layout.popup_house_type, null);
        final AutoScrollViewPager viewPager = (AutoScrollViewPager) view.findViewById(R.id.pop_view_pager);
        final TextView pageNum = (TextView) view.findViewById(R.id.page_num);
        TextView houseTitle = (TextView) view.findViewById(R.id.tv_house_title);
        TextView rentType = (TextView) view.findViewById(R.id.tv_rent_type);
        TextView startRentTime = (TextView) view.findViewById(R.id.tv_rent_time);
        TextView rentTime = (TextView) view.findViewById(R.id.tv_rent_period);
        TextView bedType = (TextView) view.findViewById(R.id.tv_bedtype);
        TextView houseDescription = (TextView) view.findViewById(R.id.tv_house_detail);
        TextView houseRentPrice = (TextView) view.findViewById(R.id.tv_rent_price);
        TextView houseOldRentPrice = (TextView) view.findViewById(R.id.tv_rent_old_privce);
        TextView roomArea = (TextView) view.findViewById(R.id.tv_house_area);
        ImageView close = (ImageView) view.findViewById(R.id.closeBtn);
        Button consult = (Button) view.findViewById(R.id.yuding);

        if (!StringUtils.isKong(roomsBean.title)) {
            houseTitle.setText(roomsBean.title);
        } else {
            houseTitle.setText("");
        }
        // RoomStateUtil sets the status label from room_status and stock.
        RoomStateUtil.setRoomState(rentType, roomsBean.room_status, roomsBean.stock, this);
        // Area is shown only when min_area and area are non-empty and area is not "0.00"; equal
        // values or a min of "0.00" show one area, otherwise "min m²-area m²", for example
        // "20m²-35m²".
        if (!StringUtils.isKong(roomsBean.min_area) && !StringUtils.isKong(roomsBean.area) && !isEquals(roomsBean.area, "0.00")) {
            roomArea.setVisibility(View.VISIBLE);
            if (roomsBean.min_area.equals(roomsBean.area)) {
                roomArea.setText(getString(R.string.room_area_str) + roomsBean.area + "m²");
            } else {
                if (isEquals(roomsBean.min_area, "0.00")) {
                    roomArea.setText(getString(R.string.room_area_str) + roomsBean.area + "m²");
                } else {
                    roomArea.setText(getString(R.string.room_area_str) + roomsBean.min_area + "m²-" + roomsBean.area + "m²");
                }
            }
        } else {
            roomArea.setVisibility(View.GONE);
        }
        if (!StringUtils.isKong(roomsBean.bedtype)) {
            bedType.setVisibility(View.VISIBLE);
            if (!StringUtils.isKong(roomsBean.bedsize)) {
                bedType.setText(getString(R.string.bedtype_size_str) + roomsBean.bedtype + roomsBean.bedsize);
            } else {
                bedType.setText(getString(R.string.bedtype_size_str) + roomsBean.bedtype);
            }
        } else {
            bedType.setVisibility(View.GONE);
        }

        if (!StringUtils.isKong(roomsBean.from_date)) {
            startRentTime.setVisibility(View.VISIBLE);
            startRentTime.setText(getString(R.string.pop_rent_time) + roomsBean.from_date + "  ");
        } else {
            startRentTime.setVisibility(View.GONE);
        }

        // The rent period is shown only when rent_time is non-empty and not "0" and a unit is
        // present; otherwise the row is hidden.
        if (!StringUtils.isKong(roomsBean.rent_time) && !StringUtils.isKong(roomsBean.rentunit) && !"0".equals(roomsBean.rent_time)) {
            rentTime.setVisibility(View.VISIBLE);
            rentTime.setText(String.format(getResources().getString(R.string.constant14_MeHomeStayDingDanXQActivity), roomsBean.rent_time) + roomsBean.rentunit);
        } else {
            rentTime.setVisibility(View.GONE);
            rentTime.setText(R.string.constant14_MeHomeStayDingDanXQActivity);
        }
        if (!StringUtils.isKong(roomsBean.description)) {
            houseDescription.setText(roomsBean.description);
        } else {
            houseDescription.setText("");
        }

        if (!StringUtils.isKong(roomsBean.amount_string)) {
            houseRentPrice.setText(roomsBean.amount_string);
        } else {
            houseRentPrice.setText("");
        }
        // The old price is always hidden in the popup.
        houseOldRentPrice.setVisibility(View.GONE);


        // Local list of the room's images only; it does not touch the header's mHeadImages.
        final List<Object> mHeadImages = new LinkedList<>();
        if (roomsBean.imglist != null) {
            mHeadImages.addAll(roomsBean.imglist);
        }
        if (mHeadImages != null && mHeadImages.size() > 0) {
            ImageViewPageAdapter imageViewPageAdapter = new ImageViewPageAdapter(mActivity, mHeadImages);
            if (mHeadImages.size() > 1) {
                imageViewPageAdapter.setInfiniteLoop(true);
            } else {
                imageViewPageAdapter.setInfiniteLoop(false);
            }
            viewPager.setAdapter(imageViewPageAdapter);
            if (mHeadImages.size() > 1) {
                viewPager.setInterval(3000);
                viewPager.startAutoScroll();
            }
        }
        // Starts the counter at 1 of the image count; with no images it reads "1/0" and no adapter
        // is set.
        pageNum.setText("1/" + mHeadImages.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps a pager position to a 1-based index; with 3 images, position 7 gives 7 % 3
                // + 1 = 2, shown as "2/3".
                position = position % mHeadImages.size() + 1;
                pageNum.setText(position + "/" + mHeadImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applying needs listing status "2" and a room_status other than "3"; any other case gets
        // the outlined consult button.
        if ("2".equals(mData.status) && !"3".equals(roomsBean.room_status)) {
            consult.setText(R.string.apply);
            consult.setTextColor(ContextCompat.getColor(mActivity, R.color.uz_white_color));
            consult.setBackgroundResource(R.drawable.red_4corner_selector);
            consult.setOnClickListener(view1 -> {
                if (mApp.isLogin()) {
                    HashMap<String, String> map = new HashMap<>(10);
                    showDialog();
                    // Sends the booking check with no parameters; the response decides between a
                    // notice and the booking screen with this room's details.
                    mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/wechatapp/order/haveSfOpportunity", map, response -> {
                        LogUtils.v(response.toString());
                        try {
                            HaveSfOpportunityResult haveSfOpportunityResult = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
                            // A zero code with the opportunity flag shows a notice; a zero code
                            // without it opens the booking-type screen for this room.
                            if (haveSfOpportunityResult.code == 0 && haveSfOpportunityResult.data.have_sf_opportunity == 1) {
                                if (!StringUtils.isKong(haveSfOpportunityResult.data.opp_sf_id)) {
                                    MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                                            .content(R.string.apply_des)
                                            .positiveText(R.string.gotosee)
                                            .negativeText(R.string.payrent_dialog_confirm_str)
                                            .onNegative((dialog1, which) -> {
                                            })
                                            .onPositive((dialog1, which) -> {
                                                startActivity(new Intent(mActivity, MyOrderActivity.class));
                                            })
                                            .show();
                                } else {
                                    MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                                            .content(R.string.apply_des)
                                            .negativeText(R.string.payrent_dialog_confirm_str)
                                            .onNegative((dialog1, which) -> {
                                            })
                                            .show();
                                }
                            } else if (haveSfOpportunityResult.code == 0) {
                                Intent intent = new Intent(mActivity, BookingTypeActivity.class);
                                intent.putExtra("id", hid);
                                intent.putExtra("orderType", type);
                                intent.putExtra("schoolBean", schoolsBean);
                                intent.putExtra("bedtype", roomsBean.bedtype);
                                intent.putExtra("rentunit", roomsBean.rentunit);
                                intent.putExtra("roomid", roomsBean.id);
                                intent.putExtra("oppSfId", oppSfId);
                                mApp.toLoginView(mActivity, intent);
                            }
                        } catch (Exception e) {
                            showNetError(1);
                        } finally {
                            cancelDialog();
                        }

                    }, error -> {
                        showNetError(1);
                        cancelDialog();
                    }));
                } else {
                    mApp.toLoginView(mActivity);
                }
            });
        } else {
            // The consult path logs a "book"/"apartment" event, sends a consult count for the
            // listing and opens online support with the title, sku and a link built from hid.
            consult.setText(R.string.zixun);
            consult.setTextColor(ContextCompat.getColor(mActivity, R.color.uz_txt_red));
            consult.setBackgroundResource(R.drawable.red_4corner_biankuang_selector);
            consult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        StatisticsManager.onEvent(mActivity, "book", "apartment");
                        mApp.requestCountConsult(mData.id, 1);
                        Map<String, String> map = new HashMap<>(10);
                        map.put("房源名称", mData == null ? "" : mData.title);
                        map.put("房源编号", mData == null ? "" : mData.sku);
                        map.put("房源链接", "http://www.housing-app.example/houses/detail-apartment?hid=" + hid);
                        map.put("来源", "民宿");
                        mApp.onlineSupportURL(map, mActivity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // 使用view作为内容初始化PopupWindow
        final PopupWindow window = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background, so the popup's own layout shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.setAnimationStyle(R.style.PopWinAnimation);
        // Shown centred over the whole window; the caller dims the window after this call returns.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Restores full window opacity when the popup closes, undoing the 0.5 dim set by the room
        // row.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

    }

    /**
     * Draws one similar-house card per list item, reusing the ViewHolder in the view tag, and
     * opens that house's details when a card is tapped.
     */
    public class HouseViewPageAdapter extends RecyclingPagerAdapter {
        public final LayoutInflater mInflater;
        public final String type;
        public Activity mActivity;

        /**
         * Typed as Object but filled only with similar-house items in firstRequest; getView casts
         * each item back.
         */
        public List<Object> mList = new LinkedList<>();

        public HouseViewPageAdapter(Activity activity, String type) {
            this.mActivity = activity;
            this.type = type;
            mInflater = activity.getLayoutInflater();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup container) {
            final ViewHolder vh;
            if (null == convertView) {
                vh = new ViewHolder();
                convertView = mInflater.inflate(R.layout.zhoubian_fangyuan_item, null);
                vh.image = (MySimpleDraweeView) convertView.findViewById(R.id.image);
                vh.address = (TextView) convertView.findViewById(R.id.address);
                vh.price = (TextView) convertView.findViewById(R.id.price);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // A null thumburl leaves the recycled card's previous image in place, since the image
            // is set only when the URL is non-empty.
            final HouseSimilarHousesResult.DataEntity.SimilarHousesEntity mItem = (HouseSimilarHousesResult.DataEntity.SimilarHousesEntity) mList.get(position);
            if (!StringUtils.isKong(mItem.thumburl)) {
                vh.image.setImageURI(Uri.parse(mItem.thumburl), 5);
            }
            vh.address.setText(mItem.title);
            PriceUtils.setPriceText(vh.price, mItem.sign + mItem.price, mActivity);
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail page with the adapter's type and the item id.
                    JumpDetatilUtil.toHouseDetail(mActivity, type, mItem.id, null);
                }
            });

            return convertView;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        public class ViewHolder {

            public MySimpleDraweeView image;
            public TextView address;
            public TextView price;
        }

    }

    /**
     * One row per room in the selected group. It shows the thumbnail, prices, area and bed line,
     * and rent dates, plus an apply-or-consult button; tapping the row opens showPopup.
     */
    public class RoomAdapter extends BaseAdapter {
        /**
         * Reference to the enclosing activity, whose mData, hid and schoolsBean the rows read
         * directly.
         */
        public final XQRentActivity rentActivity = XQRentActivity.this;
        public Activity mActivity;
        public LayoutInflater mInflater;

        /**
         * Raw list replaced with a room group's rooms by initUI and the tab listener; items are
         * cast to RoomsBean in getView.
         */
        public List mList = new ArrayList<>();

        public RoomAdapter(Activity context) {
            this.mActivity = context;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns 0 for every row, so item ids do not tell rows apart.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (null == convertView) {
                convertView = mInflater.inflate(R.layout.room_list_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final Room.RoomsBean mItem = (Room.RoomsBean) getItem(position);
            viewHolder.name.setText(mItem.title);

            // The icon opens the image viewer only when the first image URL is non-empty; the
            // displayed image comes from thumburl, not from that first URL.
            if (null != mItem.imglist && !mItem.imglist.isEmpty() && !StringUtils.isKong(mItem.imglist.get(0))) {
                ImageLoader.getInstance().displayImage(mItem.thumburl, viewHolder.icon, ImageloaderUtil.options_gray_background);
                viewHolder.icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ViewPicActivity.class);
                        intent.putStringArrayListExtra("object", (ArrayList<String>) mItem.imglist);
                        startActivity(intent);
                    }
                });
            }

            // Odd rows get a very slightly darker background than even rows, for alternating
            // stripes.
            if (position % 2 == 1) {
                viewHolder.rlAll.setBackgroundColor(Color.parseColor("#fefefe"));
            } else {
                viewHolder.rlAll.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // The original price is shown struck through as "amount/unit" when present, and hidden
            // otherwise.
            if (null == mItem.origin_amount || StringUtils.isKong(mItem.origin_amount)) {
                viewHolder.originPrice.setVisibility(View.GONE);
            } else {
                viewHolder.originPrice.setVisibility(View.VISIBLE);
                viewHolder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.originPrice.setText(mItem.origin_amount + "/" + mItem.rentunit);
            }
//            price
            if (null == mItem.amount_string || StringUtils.isKong(mItem.amount_string)) {
                viewHolder.price.setVisibility(View.GONE);
            } else {
                PriceUtils.setPriceText(viewHolder.price, mItem.amount_string, mActivity);
            }
//            measure
            StringBuffer sbMeasure = new StringBuffer();
            // Builds the area part the same way as the popup, with spaces around the dash; min
            // "20" and area "35" give "20m² - 35m²".
            if (!StringUtils.isKong(mItem.min_area) && !StringUtils.isKong(mItem.area) && !isEquals(mItem.area, "0.00")) {
                if (mItem.min_area.equals(mItem.area)) {
                    sbMeasure.append(mItem.min_area + "m²");
                } else {
                    if (isEquals(mItem.min_area, "0.00")) {
                        sbMeasure.append(mItem.area + "m²");
                    } else {
                        sbMeasure.append(mItem.min_area + "m² - " + mItem.area + "m²");
                    }
                }
            }
            // Adds "|" between the area and the bed part only when an area was written and a bed
            // type or size follows; "20m² - 35m²" with type "Queen" gives "20m² - 35m²|Queen".
            if (!StringUtils.isKong(mItem.min_area) && !StringUtils.isKong(mItem.area) && !isEquals(mItem.area, "0.00")) {
                if (!StringUtils.isKong(mItem.bedtype) || !StringUtils.isKong(mItem.bedsize)) {
                    sbMeasure.append("|");
                }
            }
            if (!StringUtils.isKong(mItem.bedtype)) {
                sbMeasure.append(mItem.bedtype);
            }
            if (!StringUtils.isKong(mItem.bedsize)) {
                sbMeasure.append(mItem.bedsize);
            }

            if (!StringUtils.isKong(sbMeasure.toString())) {
                viewHolder.measure.setText(sbMeasure.toString());
            }

            //rent time
            StringBuffer sbRentTime = new StringBuffer();
            if (!StringUtils.isKong(mItem.from_date)) {
                sbRentTime.append(getString(R.string.start_rent_time)).append(mItem.from_date);
            }
            // The separator and the rent period are added only when rent_time is non-empty and not
            // "0"; a row with only a period starts with " | ".
            if (!StringUtils.isKong(mItem.rent_time) && !"0".equals(mItem.rent_time)) {
                sbRentTime.append(" | ");
            }
            if (!StringUtils.isKong(mItem.rent_time) && !"0".equals(mItem.rent_time)) {
                sbRentTime.append(getString(R.string.rent_time)).append(mItem.rent_time).append(mItem.rentunit);
            }


            if (!StringUtils.isKong(sbRentTime.toString())) {
                viewHolder.rentTime.setText(sbRentTime.toString());
            }

            // Same apply rule as the popup: listing status "2" and a room_status other than "3".
            if ("2".equals(mData.status) && !"3".equals(mItem.room_status)) {
                viewHolder.yuding.setText(R.string.apply);
                viewHolder.yuding.setTextColor(ContextCompat.getColor(mActivity, R.color.uz_white_color));
                viewHolder.yuding.setBackgroundResource(R.drawable.red_4corner_selector);
                viewHolder.yuding.setOnClickListener(view -> {
                    if (mApp.isLogin()) {
                        Map<String, String> map = new HashMap<>(10);
                        showDialog();
                        // Same booking check as the popup. A zero code without the flag opens the
                        // booking-type screen with this row's bed type, unit and room id, and the
                        // finally block closes the dialog.
                        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/wechatapp/order/haveSfOpportunity", map, response -> {
                            LogUtils.v(response.toString());
                            try {
                                HaveSfOpportunityResult haveSfOpportunityResult = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
                                if (haveSfOpportunityResult.code == 0) {
                                    if (haveSfOpportunityResult.data.have_sf_opportunity == 1) {
                                        if (!StringUtils.isKong(haveSfOpportunityResult.data.opp_sf_id)) {
                                            MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                                                    .content(R.string.apply_des)
                                                    .positiveText(R.string.gotosee)
                                                    .negativeText(R.string.payrent_dialog_confirm_str)
                                                    .onNegative((dialog1, which) -> {
                                                    })
                                                    .onPositive((dialog1, which) -> {
                                                        startActivity(new Intent(mActivity, MyOrderActivity.class));
                                                    })
                                                    .show();
                                        } else {
                                            MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                                                    .content(R.string.apply_des)
                                                    .negativeText(R.string.payrent_dialog_confirm_str)
                                                    .onNegative((dialog1, which) -> {
                                                    })
                                                    .show();
                                        }
                                    } else {
                                        Intent intent = new Intent(mActivity, BookingTypeActivity.class);
                                        intent.putExtra("id", hid);
                                        intent.putExtra("orderType", type);
                                        intent.putExtra("schoolBean", schoolsBean);
                                        intent.putExtra("bedtype", mItem.bedtype);
                                        intent.putExtra("rentunit", mItem.rentunit);
                                        intent.putExtra("roomid", mItem.id);
                                        intent.putExtra("oppSfId", oppSfId);
                                        mApp.toLoginView(mActivity, intent);
                                    }
                                }
                            } catch (Exception e) {
                                showNetError(1);
                            } finally {
                                cancelDialog();
                            }

                        }, error -> {
                            showNetError(1);
                            cancelDialog();
                        }));
                    } else {
                        mApp.toLoginView(mActivity);
                    }
                });
            } else {
                viewHolder.yuding.setText(R.string.zixun);
                viewHolder.yuding.setTextColor(ContextCompat.getColor(mActivity, R.color.uz_txt_red));
                viewHolder.yuding.setBackgroundResource(R.drawable.red_4corner_biankuang_selector);
                viewHolder.yuding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The consult path logs "book"/"shortRent", unlike the popup, which
                            // logs "apartment".
                            StatisticsManager.onEvent(mActivity, "book", "shortRent");
                            mApp.requestCountConsult(mData.id, 1);
                            Map<String, String> map = new HashMap<>(10);
                            map.put("房源名称", mData == null ? "" : mData.title);
                            map.put("房源编号", mData == null ? "" : mData.sku);
                            map.put("房源链接", "http://www.housing-app.example/houses/detail-apartment?hid=" + hid);
                            map.put("来源", "民宿");
                            mApp.onlineSupportURL(map, mActivity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Opens the popup first and then dims the window to half opacity; the popup's dismiss
            // listener sets it back to full.
            viewHolder.rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(mItem);
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.alpha = 0.5f;
                    getWindow().setAttributes(attributes);
                }
            });

            return convertView;
        }

        /**
         * Row views bound by ButterKnife in the constructor and kept in the row's tag.
         */
        class ViewHolder {
            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.origin_price)
            TextView originPrice;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.measure)
            TextView measure;
            @BindView(R.id.rent_time)
            TextView rentTime;
            @BindView(R.id.yuding)
            Button yuding;
            @BindView(R.id.rl_all)
            View rlAll;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Returns at once on a null entry and otherwise does nothing with the selection.
     */
    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        if (e == null) {
            return;
        }

    }

    /**
     * No action when the chart selection is cleared.
     */
    @Override
    public void onNothingSelected() {
    }

}
