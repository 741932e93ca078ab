/*
 * Shows the detail page of one apartment listing, identified by the id extra, and wires every
 * action on it. firstRequest zips three requests into one XqInfo: the house detail, its videos and
 * the first page of roommates. initUI then fills the page from that XqInfo, and a follow-up
 * request fills the similar-houses pager. Separately, getExclusiveOffer loads the cash-back
 * promotion and starts a once-a-second countdown through handler and countDown. onClick dispatches
 * clicks by comparing the clicked view with bound fields. The apartment button, the room popup and
 * each room row run the same booking check. mData, the parsed house record, is read by most
 * listeners and both page adapters, and is set only once a detail response with code 0 arrives.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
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
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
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
import com.braredex.norbeza.events.ShareToChatEvent;
import com.braredex.norbeza.events.ShareToDynamicEvent;
import com.braredex.norbeza.events.UpdateFavoriteEvent;
import com.braredex.norbeza.events.UpdateHistoryEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.ExclusuveOfferResult;
import com.braredex.norbeza.model.HaveSfOpportunityResult;
import com.braredex.norbeza.model.HouseResult;
import com.braredex.norbeza.model.HouseSimilarHousesResult;
import com.braredex.norbeza.model.HouseVideosResult;
import com.braredex.norbeza.model.IsFavResult;
import com.braredex.norbeza.model.JoinExclusuveOfferResult;
import com.braredex.norbeza.model.RoomMateResult;
import com.braredex.norbeza.model.TranslationResult;
import com.braredex.norbeza.model.bean.ActHousetagBean;
import com.braredex.norbeza.model.bean.Broker;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.model.bean.PriceDescsBean;
import com.braredex.norbeza.model.bean.RecommendRoommateBean;
import com.braredex.norbeza.model.bean.Room;
import com.braredex.norbeza.model.bean.SchoolsBean;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.SubwayStationBean;
import com.braredex.norbeza.model.bean.TrafficBean;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.ImageUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.RoomStateUtil;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.Utility;
import com.braredex.norbeza.utils.ViewUtils;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.CircleImageView;
import com.braredex.norbeza.views.HorizontalPicker;
import com.braredex.norbeza.views.MyFixedListView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ObservableScrollView;
import com.braredex.norbeza.views.ScrollViewListener;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 公寓详情
 */
public class XQApartmentActivity extends BaseActivity implements View.OnClickListener, ScrollViewListener {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    /**
     * The heart's selected state is the favourite flag. isFavRequest sets it from the server and
     * setFavRequest flips it after a successful toggle.
     */
    @BindView(R.id.heart)
    ImageView heart;
    @BindView(R.id.share)
    ImageView share;
    /**
     * The title bar's background and icons are swapped by onScrollChanged, depending on how far
     * scrollView1 has scrolled.
     */
    @BindView(R.id.bar)
    RelativeLayout bar;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * The page's scroll view. initView registers this activity as its ScrollViewListener, and
     * initUI scrolls it back to the top after filling the sections.
     */
    @BindView(R.id.scrollView1)
    ObservableScrollView scrollView1;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.priceDiscountTxt)
    TextView priceDiscountTxt;
    /**
     * The tag container is filled by mApp.setLabel in initUI. creatBottomBitmap also captures it
     * as the lower half of the shared image.
     */
    @BindView(R.id.container_label)
    TagFlowLayout containerLabel;
    @BindView(R.id.labelViewGroup)
    LinearLayout labelViewGroup;
    @BindView(R.id.labelLayout)
    LinearLayout labelLayout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.huibaolv)
    TextView huibaolv;
    @BindView(R.id.huibaolvdes)
    TextView huibaolvdes;
    @BindView(R.id.huibaolvItem)
    LinearLayout huibaolvItem;
    @BindView(R.id.baseinfor_layout)
    LinearLayout baseinforLayout;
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
    @BindView(R.id.traffic_time_layout)
    LinearLayout trafficTimeLayout;
    @BindView(R.id.trafficLayout)
    LinearLayout trafficLayout;
    @BindView(R.id.traffic_address_layout)
    FrameLayout trafficAddressLayout;
    @BindView(R.id.subway_layout)
    LinearLayout subwayLayout;
    @BindView(R.id.tuijianLayout)
    LinearLayout tuijianLayout;
    /**
     * This card wraps tuijianLayout. initUI hides the whole card, not just the inner list, when
     * recommendReason is empty.
     */
    @BindView(R.id.tuijianCard)
    LinearLayout tuijianCard;
    @BindView(R.id.tingshuoLayout)
    LinearLayout tingshuoLayout;
    @BindView(R.id.tingshuoTitle)
    TextView tingshuoTitle;
    @BindView(R.id.tingshuoPic)
    CircleImageView tingshuoPic;
    @BindView(R.id.tingshuoName)
    TextView tingshuoName;
    @BindView(R.id.tingshuoContent)
    TextView tingshuoContent;
    @BindView(R.id.tingshuoListPic)
    RecyclerView tingshuoListPic;
    @BindView(R.id.shouyiLayout)
    LinearLayout shouyiLayout;
    @BindView(R.id.shoufu)
    TextView shoufu;
    @BindView(R.id.shoufudes)
    TextView shoufudes;
    @BindView(R.id.shoufuItem)
    LinearLayout shoufuItem;
    @BindView(R.id.zujin)
    TextView zujin;
    @BindView(R.id.zujindes)
    TextView zujindes;
    @BindView(R.id.zujinItem)
    LinearLayout zujinItem;
    @BindView(R.id.shoufeiEdit)
    TextView shoufeiEdit;
    @BindView(R.id.shoufeiLayout)
    LinearLayout shoufeiLayout;
    /**
     * The phone and online buttons live in rentOutAdvisory, which replaces advisoryLayout only
     * when roomstatus is 3. Their listeners are attached in that branch alone.
     */
    @BindView(R.id.online_advisory)
    Button onlineAdvisory;
    @BindView(R.id.phone_advisory)
    Button phoneAdvisory;
    @BindView(R.id.rent_out_advisory)
    LinearLayout rentOutAdvisory;
    @BindView(R.id.zhaoshiyouBtn)
    Button zhaoshiyouBtn;
    @BindView(R.id.zhaoshiyouNoDataView)
    LinearLayout zhaoshiyouNoDataView;
    @BindView(R.id.findRoommateTitle)
    TextView findRoommateTitle;
    @BindView(R.id.moreRoommateBtn)
    ImageView moreRoommateBtn;
    /**
     * A GridView that updateRoommate lays out as one horizontal row, sized from the roommate count
     * and the screen density.
     */
    @BindView(R.id.findRoommateList)
    GridView findRoommateList;
    @BindView(R.id.findRoommateList_layout)
    LinearLayout findRoommateListLayout;
    @BindView(R.id.zhaoshiyouHaveDataView)
    LinearLayout zhaoshiyouHaveDataView;
    @BindView(R.id.zhaoshiyouGroup)
    TextView zhaoshiyouGroup;
    @BindView(R.id.zhaoshiyouLayout)
    LinearLayout zhaoshiyouLayout;
    @BindView(R.id.developerName)
    TextView developerName;
    @BindView(R.id.developerDes)
    TextView developerDes;
    @BindView(R.id.developerLayout)
    RelativeLayout developerLayout;
    /**
     * The similar-houses pager. Its adapter is rebuilt each time the similar-houses response
     * arrives, with an 8dp page margin.
     */
    @BindView(R.id.nearbyHouseList)
    AutoScrollViewPager nearbyHouseList;
    @BindView(R.id.zhoubian_apartment)
    LinearLayout zhoubianApartment;
    @BindView(R.id.fyNum)
    TextView fyNum;
    @BindView(R.id.headLayout)
    FrameLayout headLayout;
    @BindView(R.id.mapBtn)
    Button mapBtn;
    @BindView(R.id.navigationBtn)
    Button navigationBtn;
    @BindView(R.id.mapClickLayer)
    ImageView mapClickLayer;
    @BindView(R.id.mapAddress)
    TextView mapAddress;
    @BindView(R.id.mapTransportationTitle)
    TextView mapTransportationTitle;
    @BindView(R.id.mapTransportation)
    TextView mapTransportation;
    @BindView(R.id.translationBtn)
    Button translationBtn;
    /**
     * The header page counter. It stays hidden until the first onPageScrolled callback and is
     * written as current/total.
     */
    @BindView(R.id.imageNum)
    TextView imageNum;
    @BindView(R.id.tv_round_life)
    TextView tvRoundLife;
    /**
     * The main advisory button. initUI points it either at online support or at onClick's booking
     * check, depending on rent_status.
     */
    @BindView(R.id.advisoryBtn)
    Button advisoryBtn;
    @BindView(R.id.advisoryTxt)
    TextView advisoryTxt;
    /**
     * The house description. It fades out through a gradient shader while collapsed and is shown
     * in full without the shader while expanded.
     */
    @BindView(R.id.houseDetailText)
    ExpandableTextView houseDetailText;
    @BindView(R.id.houseDetailMore)
    Button houseDetailMore;
    @BindView(R.id.houseDetailFanyi)
    Button houseDetailFanyi;
    @BindView(R.id.houseDetailLayout)
    LinearLayout houseDetailLayout;
    @BindView(R.id.peitaoMore)
    ImageView peitaoMore;
    @BindView(R.id.peitaoItemLayout)
    LinearLayout peitaoItemLayout;
    @BindView(R.id.peitaoLayout)
    LinearLayout peitaoLayout;
    /**
     * One picker tab per room group. Choosing a tab swaps the rows of roomList to that group's
     * rooms.
     */
    @BindView(R.id.horizontalPicker)
    HorizontalPicker horizontalPicker;
    @BindView(R.id.viewPager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.viewPagerContainer)
    LinearLayout viewPagerContainer;
    /**
     * A WebView that loads a bundled map page. invokeInitNeighborhoodMap calls its initMap
     * function once the page has finished loading.
     */
    @BindView(R.id.mapView)
    WebView mapView;
    /**
     * Rows come from RoomAdapter. Its height is recomputed each time the room group changes.
     */
    @BindView(R.id.roomList)
    MyFixedListView roomList;
    @BindView(R.id.norbezaOnline)
    LinearLayout norbezaOnline;
    @BindView(R.id.advisoryLayout)
    LinearLayout advisoryLayout;
    @BindView(R.id.ll_map_info)
    LinearLayout llMapInfo;
    @BindView(R.id.moreBtn)
    Button moreBtn;
    /**
     * Nearby-facilities text. It uses the same collapse-and-fade behaviour as houseDetailText,
     * toggled by moreBtn.
     */
    @BindView(R.id.mapMoreInfo)
    ExpandableTextView mapMoreInfo;
    @BindView(R.id.iv_low_price_guarantee)
    ImageView ivLowPriceGuarantee;
    @BindView(R.id.tv_low_price_guarantee)
    TextView tvLowPriceGuarantee;
    @BindView(R.id.ll_low_price_guarantee)
    LinearLayout llLowPriceGuarantee;
    @BindView(R.id.ll_exclusive_offer)
    LinearLayout llExclusiveOffer;
    @BindView(R.id.tv_downlaod)
    TextView tvDownlaod;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.tv_activity_desc)
    TextView tvActivityDesc;
    @BindView(R.id.tv_activity_share)
    TextView tvActivityShare;
    /**
     * The top countdown digits. countDown writes the same hours, minutes and seconds here and into
     * tvHours, tvMinutes and tvSeconds.
     */
    @BindView(R.id.tv_top_hours)
    TextView tvTopHours;
    @BindView(R.id.tv_top_minutes)
    TextView tvTopMinutes;
    @BindView(R.id.tv_top_seconds)
    TextView tvTopSeconds;
    /**
     * The countdown strip. Tapping it shows llExclusiveOffer, and tapping llExclusiveOffer hides
     * the panel again, so the two act as a toggle.
     */
    @BindView(R.id.ll_time_exprie)
    LinearLayout llTimeExprie;
    @BindView(R.id.tv_activity_status)
    TextView tvActivityStatus;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.tv_time_desc)
    TextView tvTimeDesc;
    @BindView(R.id.tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R.id.ll_room_type)
    LinearLayout llRoomType;
    @BindView(R.id.tv_offer_num)
    TextView tvOfferNum;
    /**
     * Shows the joined or join label for the first promotion entry. After a successful load,
     * tapping it calls joninExclusiveOffer for that entry.
     */
    @BindView(R.id.tv_check_activity)
    TextView tvCheckActivity;
    /**
     * The root of the cash-back section. getExclusiveOffer hides it on every unusable response and
     * shows it only when the promotion list has entries.
     */
    @BindView(R.id.ll_cash_back_activity)
    LinearLayout llCashBackActivity;
    @BindView(R.id.tv_offer_title)
    TextView tvOfferTitle;

    /**
     * These values come from the launching intent in initData. hid keys every request. schoolId is
     * later overwritten by the school id in the detail response.
     */
    public String hid;
    public String type;
    public String schoolId;

    /**
     * Optional extras. When from equals AdvisoryOrder, initView hides the advisory bar.
     */
    public String from;
    public String oppSfId;

    /**
     * Set from the detail response. A null broker, or a broker name that StringUtils.isKong
     * accepts, hides the developer row.
     */
    public Broker broker;
    /**
     * initView creates shareItem and initUI fills it. joninExclusiveOffer's share button replaces
     * shareManager, so onDestroy, onActivityResult and onConfigurationChanged reach whichever
     * manager was built last.
     */
    public ShareItem shareItem;
    public ShareManager shareManager;

    public HouseViewPageAdapter houseViewPageAdapter;

    /**
     * The header pager items: photos from headimglist, with videos and then VR links inserted at
     * the front. The final order is therefore VR links, videos, photos.
     */
    public List<Object> mHeadImages;
    public ImageViewPageAdapter mImageViewPageAdapter;
    public RoomAdapter roomAdapter;
    public RoomMateAdapter roomMateAdapter;

    /**
     * Filter settings for roommate recommendations. initUI sets the city id, the school id and a
     * school name chosen by MyConstants.isZh.
     */
    public RecommendFilterActivity.ShiYouTiaoJian tiaoJian = new RecommendFilterActivity.ShiYouTiaoJian();
    public boolean isHaveRoom = false;// 是否有房型

    public boolean isShowTip;
    public static String leaveMessageTip = "leaveMessageTip";
    public SchoolsBean schoolsEntity;

    /**
     * The parsed house record. It stays null until a detail response with code 0 reaches initUI.
     * Click listeners, both page adapters and the share setup read it directly.
     */
    public HouseResult.DataBean mData;
    public XqInfo mXqInfo;
    /**
     * JavaScript object literals for the room and school positions. invokeInitNeighborhoodMap
     * builds them and passes them to the map page's initMap. Each stays null when either of its
     * coordinates is accepted by isKong.
     */
    private String scPoint;
    private String rmPoint;

    /**
     * onResume writes this as seconds, a dot, then the millisecond remainder followed by 000. At
     * 1700000000123 ms it becomes 1700000000.123000. onPause sends it together with hid.
     */
    private String start_timestamp;//访问开始时间


    private Dialog cashBackDialog;

    private CashBackAdapter cashBackAdapter;
    private HashMap<Integer, Boolean> cashBackMap = new HashMap<>();
    /**
     * The end of the running countdown in epoch seconds, set to the current second plus
     * remain_time_seconds. handler keeps ticking while this lies in the future.
     */
    private long totimestamp;
    /**
     * Each message draws one countdown frame and then queues the next one a second later. A single
     * sendEmptyMessage(0) therefore starts a tick that repeats until the countdown reaches zero or
     * onDestroy removes the pending messages with what 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countDown();
            // The comparison is in whole seconds. Once the current second reaches totimestamp, the
            // tick that just ran has drawn 00:00:00 and no further message is queued.
            if (totimestamp > System.currentTimeMillis() / 1000) {
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    /**
     * The promotion block is kept in a field so tvCheckActivity's listener can read the first
     * entry's promo id after the response callback has returned.
     */
    private ExclusuveOfferResult.DataBean.PromoInfoBean.PriceWarListBean priceWarListBean;
    private ExclusuveOfferResult offerResult;

    /**
     * Holds the three responses that firstRequest zips together, so initUI receives them in a
     * single call.
     */
    class XqInfo{
        public HouseResult detailsApartmentResult;
        public HouseVideosResult houseVideosResult;
        public RoomMateResult roomMateResult;

        public XqInfo(HouseResult detailsApartmentResult, HouseVideosResult houseVideosResult, RoomMateResult roomMateResult) {
            this.detailsApartmentResult = detailsApartmentResult;
            this.houseVideosResult = houseVideosResult;
            this.roomMateResult = roomMateResult;
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_apartment_xq;
    }

    /**
     * Starts both loads: CheckFirstRequest with tag 0, and the promotion request.
     * getExclusiveOffer puts hid into its request, so it must run only after initData has stored
     * hid from the intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
        getExclusiveOffer();
    }

    /**
     * Reads the page identifiers from the intent. id, type and schoolId are read unconditionally
     * and come back null when their extras are absent. from and oppSfId keep their previous values
     * when their extras are absent.
     */
    @Override public void initData() {
        zhaoshiyouGroup.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            hid = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
            schoolId = intent.getStringExtra("schoolId");
            if (intent.hasExtra("from")) {
                from = intent.getStringExtra("from");
            }
            if (intent.hasExtra("oppSfId")) {
                oppSfId = intent.getStringExtra("oppSfId");
            }
        }

        // The roommate adapter exists before any response arrives, so updateRoommate can assign
        // its list directly.
        roomMateAdapter = new RoomMateAdapter(mActivity);
    }

    /**
     * A group membership change reloads the whole page through CheckFirstRequest with tag 0. A
     * dynamic-share event opens the diary editor prefilled from mData, passing the intent to
     * mApp.toLoginView. A chat-share event matches a branch and does nothing.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof AddOrExitGroupRefreshEvent) {// 群成员状态发生变化
            CheckFirstRequest(0);
        } else  if (event instanceof ShareToChatEvent) {// 分享到聊天
        } else  if (event instanceof ShareToDynamicEvent) {// 发布动态
            Intent intent = new Intent(mActivity, MyDiaryUpdateActivity.class);
            intent.putExtra("object", false);
            intent.putStringArrayListExtra("object1", new ArrayList<String>());
            intent.putStringArrayListExtra("object2", new ArrayList<String>());

            // This branch reads mData, so it depends on a detail response having already been
            // loaded.
            intent.putExtra("hid", mData.id);
            intent.putExtra("schoolId", schoolId);
            intent.putExtra("imageUrl", mData.thumburl);
            intent.putExtra("title", mData.schoolname + mData.title);
            // The price text uses the same PriceUtils inputs as the header price: typeid, sign and
            // minprice.
            intent.putExtra("price", PriceUtils.getPriceTxt(mData.typeid, mData.sign, mData.minprice, mActivity));
            mApp.toLoginView(mActivity, intent);
        }
    }

    /**
     * Loads the page. zip waits for one result from each of the three requests before building an
     * XqInfo. An error from any one of them skips initUI and calls showNetError with the caller's
     * tag. Network work runs on the io scheduler and the callback runs on the main thread.
     */
    @Override public void firstRequest(final int tag) {

        // schoolId is added only when StringUtils.isKong rejects it. Otherwise the detail request
        // carries hid alone.
        Map<String, String> map = new HashMap<>(10);
        map.put("hid", hid);
        if (!StringUtils.isKong(schoolId)) {
            map.put("schoolId", schoolId);
        }
        Observable<HouseResult> houseObservable = RetrofitApi.getInstance().rqHouseDetail("https://api.rentals.example/app6.5/index.php/wechatapp/House/houseDetail", map);

        Map<String, String> mapImgs = new HashMap<>(10);
        mapImgs.put("hid", hid);
        Observable<HouseVideosResult> rqGetHouseVideos = RetrofitApi.getInstance().rqGetHouseVideos("https://api.rentals.example/app6.5/index.php/wechatapp/House/getHouseVideos", mapImgs);

        // Asks for page 1 with a page size of 10. updateRoommate's title uses total_count from the
        // response, not the length of this page.
        Map<String, String> mapRoomMate = new HashMap<>(10);
        mapRoomMate.put("pageSize", "10");
        mapRoomMate.put("page", "1");
        mapRoomMate.put("hid", hid);
        Observable<RoomMateResult> rqRoommateList = RetrofitApi.getInstance().rqRoommateList("https://api.rentals.example/app6.5/index.php/wechatapp/customerRoommate/getList", mapRoomMate);


        Observable.zip(houseObservable, rqGetHouseVideos, rqRoommateList,
            (detailsApartmentResult, houseVideosResult, roomMateResult) -> new XqInfo(detailsApartmentResult,houseVideosResult,roomMateResult))
            .compose(compose(bindToLifecycle())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(v -> {
                mXqInfo = v;
                try {
                    initUI(v);
                    // The similar-houses section is hidden first and becomes visible only when its
                    // own request returns a non-empty list.
                    zhoubianApartment.setVisibility(View.GONE);

                    Map<String, String> smap = new HashMap<>(10);
                    smap.put("hid", hid);

                    // This request is chained after initUI, so it is not sent when initUI throws
                    // into the catch below.
                    Observable<HouseSimilarHousesResult> rqGetSimilarHouses = RetrofitApi.getInstance().rqGetSimilarHouses("https://api.rentals.example/app6.5/index.php/wechatapp/House/getSimilarHouses", smap);

                    // Errors from this request are swallowed and leave the section hidden. A
                    // response with a non-zero code also leaves it hidden, because only code 0 is
                    // handled.
                    rqGetSimilarHouses.compose(compose(bindToLifecycle())).subscribe(houseSimilarHousesResult4 -> {
                        if (houseSimilarHousesResult4.code == 0) {
                            if (houseSimilarHousesResult4.data == null
                                || houseSimilarHousesResult4.data.similarHouses == null
                                || houseSimilarHousesResult4.data.similarHouses.size() == 0) {
                                zhoubianApartment.setVisibility(View.GONE);
                            } else {

                                List<HouseSimilarHousesResult.DataEntity.SimilarHousesEntity> similarHouses = houseSimilarHousesResult4.data.similarHouses;
                                for (HouseSimilarHousesResult.DataEntity.SimilarHousesEntity bean : similarHouses) {
                                    // Stamps this page's schoolId on each similar house before the
                                    // list goes to the adapter.
                                    bean.schoolId = schoolId;
                                }

                                // A new adapter is created for every response, and its list is
                                // cleared before the new houses are added.
                                houseViewPageAdapter = new HouseViewPageAdapter(mActivity);
                                nearbyHouseList.setAdapter(houseViewPageAdapter);
                                nearbyHouseList.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.space_8dp));
                                houseViewPageAdapter.mList.clear();
                                houseViewPageAdapter.mList.addAll(similarHouses);
                                houseViewPageAdapter.notifyDataSetChanged();
                                zhoubianApartment.setVisibility(View.VISIBLE);
                            }
                        }
                    }, throwable -> {
                    });

                } catch (Exception e) {
                    // Any exception thrown while filling the page, such as one from a missing
                    // response field, is reported through showNetError with the same tag as a
                    // network failure.
                    e.printStackTrace();
                    LogUtils.v(e.getMessage());
                    showNetError(tag);
                }
            }, throwable -> {
                // Reached when any of the three zipped requests fails. No part of the page is
                // filled in that case.
                showNetError(tag);
                LogUtils.v(throwable.getMessage());
            });

    }



    /**
     * Fills the page from the three responses. Every section depends on
     * detailsApartmentResult.code being 0; otherwise nothing is touched, but showData(1, "") and
     * the history event still run. Sections are filled in page order, and the later share setup
     * reads values set earlier, such as mData and the overwritten schoolId.
     */
    private void initUI(XqInfo xqInfo) {

        if (xqInfo.detailsApartmentResult.code == 0) {
            mData = xqInfo.detailsApartmentResult.data;
            // The response's school id replaces the one from the intent. The roommate filter, the
            // share link and the map below therefore use the house's own school.
            schoolId = mData.schoolid;

            isHaveRoom = (mData.rooms == null) ? false : mData.rooms.size() > 0;
            broker = mData.broker;
            schoolsEntity = mData.schools;

            norbezaOnline.setOnClickListener(this);

            // When rent_status is "1", the advisory button opens online support with an empty map.
            // Any other value routes it to onClick, which runs the booking check. equals is called
            // on the field itself, so rent_status must be present.
            if (mData.rent_status.equals("1")) {
                advisoryBtn.setText(R.string.zixun);
                advisoryBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>(10);
                        ZZApplication.getInstance().onlineSupportURL(map, mActivity);
                    }
                });
            } else {
                advisoryBtn.setOnClickListener(this);
            }

            // When roomstatus is "3", the advisory bar is swapped for rentOutAdvisory, with phone
            // and online buttons. Any other value restores the normal advisory bar.
            if (mData.roomstatus.equals("3")) {
                advisoryLayout.setVisibility(View.GONE);
                rentOutAdvisory.setVisibility(View.VISIBLE);
                phoneAdvisory.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mApp.showPhoneDialog(mActivity);
                    }
                });
                onlineAdvisory.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> map = new HashMap<>(10);
                        ZZApplication.getInstance().onlineSupportURL(map, mActivity);
                    }
                });
            } else {
                advisoryLayout.setVisibility(View.VISIBLE);
                rentOutAdvisory.setVisibility(View.GONE);
            }

            // Runs before the other sections, so the roommate section is filled even when a later
            // step throws into firstRequest's catch.
            updateRoommate(xqInfo.roomMateResult);

            tiaoJian.cityId = mData.rid;
            tiaoJian.schoolid = schoolId;
            if (MyConstants.isZh) {
                tiaoJian.schoolName = mData.schoolname;
            } else {
                tiaoJian.schoolName = mData.schoolname_en;
            }

            // Shows the response's consultHit text as a toast every time a detail load succeeds.
            ToastUtils.showShort(mData.consultHit);
            // viewpager 用到
            mHeadImages = new LinkedList<Object>();
            if (mData.headimglist != null) {
                mHeadImages.addAll(mData.headimglist);
            }

            // The pager is set up only when there is at least one photo, and with it the videos
            // and VR links. Without photos they are not shown at all.
            if (mHeadImages != null && mHeadImages.size() > 0) {
                mImageViewPageAdapter = new ImageViewPageAdapter(mActivity, mHeadImages);
                // Looping and auto-scroll are decided from the photo count before videos and VR
                // links are inserted. One photo plus one video gives a pager that neither loops
                // nor auto-scrolls.
                mImageViewPageAdapter.setInfiniteLoop(mHeadImages.size() > 1);
                viewPager.setAdapter(mImageViewPageAdapter);
                viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    // The counter reads the list size at scroll time, so it includes the inserted
                    // videos and VR links. With 3 items at position 4 it shows 4 % 3 + 1 = 2,
                    // written as 2/3.
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        imageNum.setVisibility(View.VISIBLE);
                        imageNum.setText(((position % mHeadImages.size()) + 1) + "/" + mHeadImages.size());
                    }
                });

                if (mHeadImages.size() > 1) {
                    viewPager.setInterval(3000);
                    viewPager.startAutoScroll();
                }

                // The video and VR steps each run in their own try, so a missing video payload
                // does not stop the VR links from being added.
                try { // 视频
                    if (xqInfo.houseVideosResult.data.videos != null && xqInfo.houseVideosResult.data.videos.size() > 0) {
                        // Videos are inserted at index 0, ahead of the photos. The adapter's list
                        // is then reassigned and refreshed.
                        mHeadImages.addAll(0, xqInfo.houseVideosResult.data.videos);
                        mImageViewPageAdapter.imageIdList = mHeadImages;
                        mImageViewPageAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try { // vr
                    if (xqInfo.detailsApartmentResult.data.vrlinks_list != null && xqInfo.detailsApartmentResult.data.vrlinks_list.size() > 0) {
                        // VR links are inserted after the videos, also at index 0, so they end up
                        // first in the pager.
                        mHeadImages.addAll(0, xqInfo.detailsApartmentResult.data.vrlinks_list);
                        mImageViewPageAdapter.imageIdList = mHeadImages;
                        mImageViewPageAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Downloads the first photo in the background for the composed share image.
            if (mData.headimglist != null && mData.headimglist.size() > 0) {
                creatTopBitmap(mData.headimglist.get(0));
            }

            name.setText(mData.title);
            PriceUtils.setPriceText(price, mData.typeid, mData.sign, mData.minprice, mActivity);

            try {
                // When origin_price is present, it is drawn with a strike-through next to the
                // current price. An exception in this block only hides the view.
                if (!StringUtils.isKong(mData.origin_price)) {//原价
                    priceDiscountTxt.setVisibility(View.VISIBLE);
                    priceDiscountTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    priceDiscountTxt.setText(mData.origin_price);
                } else {
                    priceDiscountTxt.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                priceDiscountTxt.setVisibility(View.GONE);
            }

            // The sku is placed into a format string. Without a sku, the line keeps whatever text
            // the layout gave it.
            if (!StringUtils.isKong(mData.sku)) {
                fyNum.setText(String.format(getString(R.string.dingdan_bianhao_text_activity_liuxue_ddxq), mData.sku));
            }

            // 标签
            if (mData.housetag != null && mData.housetag.size() != 0) {
                // mApp.setLabel fills the tag container. The same container is captured as the
                // lower half of the share image in creatBottomBitmap.
                mApp.setLabel(containerLabel, mData.housetag, mInflater);
            }


            //优惠
            labelViewGroup.removeAllViews();
            // At most three activity tags are shown inline, and the size counter stops the loop
            // after the third. Tapping labelLayout lists every tag in a bottom sheet from onClick.
            if (!ObjectUtils.isEmpty(mData.actHousetag)) {
                int size = 0;
                for (ActHousetagBean bean : mData.actHousetag) {
                    if (size >= 3) {
                        break;
                    }
                    View view = mInflater.inflate(R.layout.activity_liuxue_activity_item, labelViewGroup, false);
                    TextView tag = (TextView) view.findViewById(R.id.tag);
                    tag.setText(bean.activity_description);
                    labelViewGroup.addView(view);
                    size++;
                }
                labelLayout.setVisibility(View.VISIBLE);
                labelLayout.setOnClickListener(this);
            } else {
                labelLayout.setVisibility(View.GONE);
            }

            // 地址
            if (!StringUtils.isKong(mData.address)) {
                address.setText(mData.address);
            } else {
                address.setVisibility(View.GONE);
            }

            // The school name is copied into traffics before ViewUtils.setTraffic receives it. The
            // click listeners on the time row and the address row are added only when traffic data
            // exists.
            if (mData.traffics != null) {
                mData.traffics.schoolname = mData.schoolname;
            }
            ViewUtils.setTraffic(trafficTimeLayout, goSchoolTime, driveTime, busTime, bicycleTime, walkTime, mData.traffics, mActivity);
            if (mData.traffics != null) {
                trafficTimeLayout.setOnClickListener(this);
                trafficAddressLayout.setOnClickListener(this);
            }
            if (mData.subway_station != null && mData.subway_station.size() > 0) {
                subwayLayout.setVisibility(View.VISIBLE);
                subwayLayout.removeAllViews();
                // Inflates one label per station, in response order, with the text name(distance
                // km). A station X at distance 1.2 reads X(1.2 km).
                for (SubwayStationBean station : mData.subway_station) {
                    TextView subwayItem = (TextView) mInflater.inflate(R.layout.public_subway_layout, subwayLayout, false);
                    subwayItem.setText(new StringBuilder(station.name).append("(").append(station.distance + " km").append(")").toString());
                    subwayLayout.addView(subwayItem);
                    subwayItem.setOnClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            subwayItem.setSelected(true);
                        }
                    });
                }
            } else {
                subwayLayout.setVisibility(View.GONE);
            }

            // 推荐理由
            tuijianLayout.removeAllViews();
            // Reasons are numbered from 1 in list order. An empty or null list hides the whole
            // card.
            if (!ObjectUtils.isEmpty(mData.recommendReason)) {
                int i = 1;
                for (String s : mData.recommendReason) {
                    View view = mInflater.inflate(R.layout.activity_liuxue_tuijian_item, tuijianLayout, false);
                    TextView tag = (TextView) view.findViewById(R.id.tag);
                    TextView itemTxt = (TextView) view.findViewById(R.id.itemTxt);
                    tag.setText(String.valueOf(i));
                    itemTxt.setText(s);
                    tuijianLayout.addView(view);
                    i++;
                }
                tuijianCard.setVisibility(View.VISIBLE);
            } else {
                tuijianCard.setVisibility(View.GONE);
            }


            // The comment preview needs up_max_count_data. Without it the section is hidden, even
            // when comment_data holds a count.
            if (mData.comment_data == null || mData.comment_data.up_max_count_data == null) {
                tingshuoLayout.setVisibility(View.GONE);
            } else {
                tingshuoLayout.setVisibility(View.VISIBLE);
                tingshuoTitle.setText(getString(R.string.tingshuo_txt, mData.comment_data.count));
                tingshuoTitle.setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                    }
                });
                // Shows the avatar, name and text of up_max_count_data. The title above it carries
                // the total count.
                ImageLoader.getInstance().displayImage(mData.comment_data.up_max_count_data.profile_img_url, tingshuoPic, ImageloaderUtil.options_head);
                tingshuoName.setText(mData.comment_data.up_max_count_data.username);
                tingshuoContent.setText(mData.comment_data.up_max_count_data.comments);
            }

            //收费列表
            if (!ObjectUtils.isEmpty(mData.priceDescs)) {
                // Each fee becomes a numbered line of the form title:remark ending in a newline.
                // Two fees Deposit/refundable and Cleaning/once give 1.Deposit:refundable, then
                // 2.Cleaning:once, each followed by a newline.
                shoufeiLayout.setVisibility(View.VISIBLE);
                StringBuffer sb = new StringBuffer();
                int i = 1;
                for (PriceDescsBean bean : mData.priceDescs) {
                    sb.append(i).append(".").append(bean.title).append(":").append(bean.remark).append("\n");
                    i++;
                }
                shoufeiEdit.setText(sb.toString());
            } else {
                shoufeiLayout.setVisibility(View.GONE);
            }

            // 收藏
            if (mApp.isLogin()) {
                // For a logged-in user, the heart listener is installed only after isFavRequest
                // receives code 0. Until then a tap on the heart does nothing.
                isFavRequest(mData.id);
            } else {
                // For a user who is not logged in, the listener checks login again on each tap.
                // Someone who logs in while the page is open can therefore toggle the favourite
                // directly.
                heart.setOnClickListener(v -> {
                    if (mApp.isLogin()) {
                        showDialog();
                        setFavRequest(mData.id);
                    } else {
                        mApp.toLoginView(mActivity);
                    }
                });
            }

            //找室友
            if (mData.group != null) {
                // The group name is shown when a group exists. Its clicks reach onClick.
                zhaoshiyouGroup.setText(mData.group.name);
                zhaoshiyouGroup.setVisibility(View.VISIBLE);
            } else {
                zhaoshiyouGroup.setVisibility(View.GONE);
            }

            peitaoMore.setOnClickListener(v -> {

            });

            // itemPadding is the number of facility icons to show, capped at 4. Six facilities
            // give 4, two give 2, and none gives 0.
            int itemPadding = 0;
            if (!ObjectUtils.isEmpty(mData.facilities)) {
                if (mData.facilities.size() > 0 && mData.facilities.size() >= 5) {
                    itemPadding = 4;
                } else {
                    itemPadding = mData.facilities.size();
                }
            }

            // The more arrow appears only when there are more facilities than the four icon slots.
            if (!ObjectUtils.isEmpty(mData.facilities) && mData.facilities.size() > 4) {
                peitaoMore.setVisibility(View.VISIBLE);
            } else {
                peitaoMore.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mData.facilities) && mData.facilities.size() > 0) {
                peitaoItemLayout.removeAllViews();
                // Walks the four slots and skips any index at or beyond itemPadding or the list
                // size. Only the first min(size, 4) facilities are inflated.
                for (int i = 0; i < 4; i++) {
                    if ((i < 0) || (i > itemPadding - 1) || !(i < mData.facilities.size())) {
                        continue;
                    }
                    FacilitiesEntity facilitiesEntity = mData.facilities.get(i);
                    View view = mInflater.inflate(R.layout.activity_liuxue_peitao_item, peitaoItemLayout, false);
                    ImageView peitao = (ImageView) view.findViewById(R.id.peitao);
                    TextView peitaoTitle = (TextView) view.findViewById(R.id.peitaoTitle);
                    ImageLoader.getInstance().displayImage(facilitiesEntity.url, peitao);
                    peitaoTitle.setText(facilitiesEntity.iconname);
                    peitaoItemLayout.addView(view);
                }
            } else {
                // Without facilities, the whole facility block is hidden.
                peitaoLayout.setVisibility(View.GONE);
            }

            // 房源信息
            List<HorizontalPicker.PickerItem> hPickerItems = new ArrayList<HorizontalPicker.PickerItem>();
            // Each room group becomes a picker tab, in list order. Only the first group's rooms
            // are loaded into the list right away.
            if (mData.rooms != null && mData.rooms.size() != 0) {// 有房型
                roomAdapter = new RoomAdapter(mActivity);
                roomList.setAdapter(roomAdapter);
                for (int i = 0; i < mData.rooms.size(); i++) {
                    Room room = mData.rooms.get(i);
                    hPickerItems.add(new HorizontalPicker.TextItem(room.name));

                    if (i == 0) {
                        roomAdapter.mList = room.rooms;
                        roomList.setListViewHeightBasedOnChildren();
                        roomAdapter.notifyDataSetChanged();
                    }
                }
                horizontalPicker.setItems(hPickerItems, 0);
                // index is the picker position. It matches the order in which rooms were added, so
                // mData.rooms.get(index) is the group whose tab was tapped.
                horizontalPicker.setChangeListener((picker, index) -> {// 房型
                    roomAdapter.mList = mData.rooms.get(index).rooms;
                    roomList.setListViewHeightBasedOnChildren();
                    roomAdapter.notifyDataSetChanged();
                });
            }

            // The developer row needs a broker with a name. Its clicks reach onClick.
            if (broker == null || StringUtils.isKong(broker.name)) {
                developerLayout.setVisibility(View.GONE);
            } else {
                developerName.setText(getString(R.string.apartment_name) + " :");
                developerDes.setText(broker.name);
                developerLayout.setVisibility(View.VISIBLE);
                developerLayout.setOnClickListener(this);
            }

            // Sets up the map, the address and the nearby-facilities text. It reads mData, so it
            // must follow the assignment at the top of this method.
            invokeInitNeighborhoodMap();

            // about is parsed as HTML. The gradient runs over the first 160 pixels, from solid
            // grey to a mostly transparent shade, so the collapsed text fades out.
            if (!StringUtils.isKong(mData.about)) {
                LinearGradient linearGradient = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);//创建一个线性渐变
                houseDetailText.setText(Html.fromHtml(mData.about));
                houseDetailText.getPaint().setShader(linearGradient);
                houseDetailText.setVisibility(View.VISIBLE);
                houseDetailLayout.setVisibility(View.VISIBLE);
            } else {
                houseDetailText.setVisibility(View.GONE);
                houseDetailLayout.setVisibility(View.GONE);
            }
            // The expand button appears only when getLineCount reports five or more lines at this
            // moment.
            if (houseDetailText.getLineCount() < 5) {
                houseDetailMore.setVisibility(View.GONE);
            } else {
                houseDetailMore.setVisibility(View.VISIBLE);
            }
            // Switches between collapsed text with the fade and expanded text without it. A new
            // gradient is built on each collapse, and the button's label and arrow icon follow the
            // state.
            houseDetailMore.setOnClickListener(v -> {
                if (houseDetailText.isExpanded()) {
                    houseDetailText.toggle();
                    LinearGradient linearGradient1 = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);//创建一个线性渐变
                    houseDetailMore.setText(getString(R.string.zhangkai));
                    houseDetailMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zhangkai, 0);
                    houseDetailText.getPaint().setShader(linearGradient1);
                } else {
                    houseDetailText.expand();
                    houseDetailText.getPaint().setShader(null);
                    houseDetailMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shouqi, 0);
                    houseDetailMore.setText(R.string.close_str);
                }
            });

            houseDetailFanyi.setOnClickListener(this);


            // Builds the share payload. The link depends on MyConstants.isZh: one form carries
            // type, schoolId and hid as query parameters, the other only the share path. An
            // exception anywhere in this block leaves the share button without a listener.
            try {
                shareItem.title = mData.cityname + "的公寓 " + mData.title + PriceUtils.getPriceTxt(mData.typeid, mData.sign, mData.minprice, mActivity);
                if (MyConstants.isZh) {
                    shareItem.targetUrl = "https://www.studyhomes.example/" + mData.shareurl + "?houseType=" + type + "&shoolId=" + schoolId + "&hid=" + hid;
                } else {
                    shareItem.targetUrl = "https://www.studyhomes.example/us-" + mData.shareurl;
                }
                // The share text is the about text followed by the link.
                shareItem.shareContent = mData.about + shareItem.targetUrl;
                shareItem.hid = hid;
                shareItem.shareType = "6";
                shareManager = new ShareManager(mActivity, shareItem, true);
                // For a house with tags, a tap shares a composed image: the downloaded top photo
                // merged above a snapshot of the tag container. Without tags, or when the merge
                // returns null, the thumbnail URL is shared instead.
                share.setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                        Bitmap mybitmap = null;
                        try {
                            if (mData.housetag != null && mData.housetag.size() != 0) {

                                creatBottomBitmap();
                                mybitmap = ImageUtils.mergeBitmap_TB(XQApartmentActivity.this, topBitmap, bottomBitmap, true);
                            }

                            if (mybitmap == null) {
                                shareItem.umImage = new UMImage(mApp, mData.thumburl);
                            } else {
                                shareItem.umImage = new UMImage(mApp, mybitmap);
                            }
                            shareManager.open();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            translationBtn.setOnClickListener(this);

            scrollView1.scrollTo(0, 0);
        }

        // Runs whether or not the detail code was 0.
        showData(1, "");

        //保存浏览记录
        if (mApp.isLogin()) {
            mEventBus.post(new UpdateHistoryEvent());
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.type_apartment_txt);
    }

    /**
     * Sets up the parts of the page that do not need a response. type must be non-null, since
     * equals is called on it. Only type "3" shows the low-price guarantee row, whose click opens a
     * web page with typeid 3.
     */
    @Override
    public void initView() {
        shareItem = new ShareItem();

        // A page opened from AdvisoryOrder hides the advisory bar here. initUI sets that bar's
        // visibility again from roomstatus, so after a successful load roomstatus decides.
        if (!StringUtils.isKong(from) && "AdvisoryOrder".equals(from)) {
            advisoryLayout.setVisibility(View.GONE);
        } else {
            advisoryLayout.setVisibility(View.VISIBLE);
        }
        backBtn.setOnClickListener(this);
        isShowTip = true;
        if (type.equals("3")) {
            llLowPriceGuarantee.setVisibility(View.VISIBLE);
            tvLowPriceGuarantee.setText(Html.fromHtml(getString(R.string.str_low_price_desc)));
            llLowPriceGuarantee.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(XQApartmentActivity.this, LowPriceguaranteeWebViewActivity.class);
                    intent.putExtra("typeid", "3");
                    intent.putExtra("url", "https://m.rentals.example/lowprice-guarantee?u_from=rentalsapp&typeid=3");
                    startActivity(intent);
                }
            });
        } else {
            llLowPriceGuarantee.setVisibility(View.GONE);
        }
        // Scroll changes drive the title bar styling in onScrollChanged.
        scrollView1.setScrollViewListener(this);

        llExclusiveOffer.setOnClickListener(this);
        llTimeExprie.setOnClickListener(this);
    }

    /**
     * Past 210dp of scroll, the bar gets a white background, dark icons and a visible title. At
     * 210dp or less it gets a transparent background and white icons. The method reads
     * scrollView1.getScrollY rather than the y argument and resets the images on every scroll
     * event.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 现在模拟导航栏滑动消失、显示效果
        if (scrollView1.getScrollY() > ScreenUtils.dp2px(mActivity, 210)) {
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

    @Override
    public void onResume() {
        super.onResume();
        long time = System.currentTimeMillis() / 1000;
        String time2 = String.valueOf(time);
        // The millisecond remainder is followed by three zeros. At 1700000000123 ms this gives
        // 123000, so the combined value is 1700000000.123000.
        String time3 = System.currentTimeMillis() % 1000 + "000";
        start_timestamp = time2 + "." + time3;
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
     * Sends the visit statistic using the start time recorded in the matching onResume, so each
     * resume and pause pair reports once.
     */
    @Override
    public void onPause() {//访问结束时间
        super.onPause();
        HashMap<String, String> map = new HashMap<>(10);
        map.put("start_timestamp", start_timestamp);
        map.put("hid", hid);
        StatisticsManager.onEvent(mActivity, "accesstime_housedetail", map);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The first back press goes through backBtn, so the hardware key and the on-screen button
     * share the same task check. Repeated events from a held key fall through to default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backBtn.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases the share manager and removes pending countdown messages before the activity is
     * destroyed. handler is null afterwards.
     */
    @Override
    public void onDestroy() {
        if (shareManager != null) {
            shareManager.onDestroy();
        }
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to whichever share manager was built last, if any.
        if (shareManager != null) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (shareManager != null) {
            shareManager.onConfigurationChanged();
        }
    }

    /**
     * Dispatches clicks by comparing v with the bound views. Each branch handles one view, some
     * branches are empty, and views without a branch are ignored.
     */
    @Override
    public void onClick(View v) {
        if (norbezaOnline == v) {
            // Offers phone or online contact. Each choice first reports a consult count to
            // requestCountConsult with its own number, 1 or 2.
            TwoChoiceDialog twoChoiceDialog = new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {
                @Override public void test1() {
                    mApp.requestCountConsult(mData.id, 1);
                    mApp.showPhoneDialog(mActivity);
                }

                @Override public void test2() {
                    mApp.requestCountConsult(mData.id, 2);
                    Map<String, String> map = new HashMap<>(10);
                    // The online-support map carries the house title, the sku, a detail link built
                    // from hid and a fixed source label.
                    map.put("房源名称", mData == null ? "" : mData.title);
                    map.put("房源编号", mData == null ? "" : mData.sku);
                    map.put("房源链接", "http://www.rentals.example/houses/detail-apartment?hid=" + hid);
                    map.put("来源", "留学公寓");
                    mApp.onlineSupportURL(map, mActivity);
                }
            }, getString(R.string.phone_consult), getString(R.string.online_consult));
            twoChoiceDialog.show();
        } else if (advisoryBtn == v) {// 咨询预定
            // Booking check. A logged-in user triggers a request, and anyone else is sent to
            // login. A loading dialog stays up until the response or the error, and cancelDialog
            // sits in finally so a parse failure also closes it.
            try {
                if (mApp.isLogin()) {
                    //如果有SfOpportunity，弹框提示
                    // 判断是否有预定机会
                    Map<String, String> map = new HashMap<String, String>(10);
                    showDialog();
                    mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/app6.5/index.php/wechatapp/order/haveSfOpportunity", map, response -> {
                        LogUtils.v(response.toString());
                        try {
                            HaveSfOpportunityResult result = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
                            // Only code 0 together with have_sf_opportunity 1 shows a dialog. With
                            // an opp_sf_id, the dialog adds a button that opens the order list;
                            // without one it offers only the confirm button. Any other response
                            // just closes the loading dialog.
                            if (result.code == 0) {// 有标记
                                if (result.data.have_sf_opportunity == 1) {// 已预约
                                    if (!StringUtils.isKong(result.data.opp_sf_id)) {// 已签约
                                        MaterialDialog defaultDialog = new MaterialDialog.Builder(mActivity)
                                            .content(R.string.apply_des).positiveText(R.string.gotosee)
                                            .negativeText(R.string.payrent_dialog_confirm_str).onPositive((dialog, which) -> {
                                                Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                                startActivity(intent);
                                            }).onNegative((dialog, which) -> {
                                            }).build();
                                        defaultDialog.show();
                                    } else {
                                        MaterialDialog defaultDialog = new MaterialDialog.Builder(mActivity)
                                            .content(R.string.apply_des).negativeText(R.string.payrent_dialog_confirm_str)
                                            .onNegative((dialog, which) -> {
                                            }).build();
                                        defaultDialog.show();
                                    }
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
            } catch (Exception e) {
            }
        } else if (backBtn == v) {// 返回键
            // Looks at up to 10 running tasks and checks the base activity of the first one. If
            // that is MainActivity, this page simply finishes; otherwise it starts the intent from
            // goMainOrMain2 and then finishes.
            List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) mActivity.getSystemService(Activity.ACTIVITY_SERVICE)).getRunningTasks(10);
            if (tasks != null) {
                if (TextUtils.equals(tasks.get(0).baseActivity.getClassName(), "com.braredex.norbeza.activitys.MainActivity")) {
                    finish();
                } else {
                    Intent intent = ZZApplication.getInstance().goMainOrMain2();
                    mActivity.startActivity(intent);
                    finish();
                }
            }
        } else if (translationBtn == v) {// 周边服务翻译
            // Asks the translate service for the nearbyfacilities field in zh or en, chosen by
            // MyConstants.isZh, and shows the result in a dialog.
            Map<String, String> map = new HashMap<String, String>(10);
            map.put("field", "nearbyfacilities");
            map.put("hid", mData.id);
            map.put("tolang", MyConstants.isZh ? "zh" : "en");
            showDialog();
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/index.php/bservice/translate/comply", map, new Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    try {
                        TranslationResult result = new Gson().fromJson(response.toString(), TranslationResult.class);
                        if (result.code == 0) {
                            // Each bullet starts a new line. The text ●A●B becomes \n●A\n●B, and
                            // dropping the leading newline leaves ●A\n●B.
                            StringBuffer sb = new StringBuffer(result.data.text.replaceAll("●", "\n●"));
                            if (sb.charAt(0) == '\n') {
                                sb.deleteCharAt(0);
                            }
                            MaterialDialog defaultDialog = new MaterialDialog.Builder(mActivity).title(R.string.google_translation)
                                    .content(sb.toString()).positiveText(R.string.confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    }).build();
                            defaultDialog.show();
                            cancelDialog();
                        } else {
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        showNetError(1);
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
        } else if (developerLayout == v) {// 公寓开发商
        } else if (houseDetailFanyi == v) {// 房屋详情翻译
            // Same flow as the facilities translation, but for the about field, and the result is
            // shown without bullet reshaping.
            Map<String, String> map = new HashMap<String, String>(10);
            map.put("field", "about");
            map.put("hid", mData.id);
            map.put("tolang", MyConstants.isZh ? "zh" : "en");
            showDialog();
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/index.php/bservice/translate/comply", map, new Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    try {
                        TranslationResult result = new Gson().fromJson(response.toString(), TranslationResult.class);
                        if (result.code == 0) {
                            MaterialDialog defaultDialog = new MaterialDialog.Builder(mActivity).title(R.string.google_translation)
                                    .content(result.data.text).positiveText(R.string.confirm)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        }
                                    }).build();
                            defaultDialog.show();
                            cancelDialog();
                        } else {
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        showNetError(1);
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
        } else if (zhaoshiyouGroup == v) {// 群组
        } else if (trafficAddressLayout == v) {// 进入地图；
            // The address area reuses the map button's handler.
            mapBtn.performClick();
        } else if (trafficTimeLayout == v) {// 到大学的交通；
            // Shows school_traffics, the per-school list, rather than the traffics summary used
            // for the inline travel times.
            List<TrafficBean> trafficBeans = mData.school_traffics;
            ViewUtils.showTrafficTime(mActivity, trafficBeans);
        } else if (labelLayout == v) {
            // Opens a full-width bottom sheet that lists every activity tag with its name and
            // description, not only the three shown inline. Tapping the sheet's title dismisses
            // it, and so do touches outside it.
            final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
            View customView = mInflater.inflate(R.layout.pop_label_destail, null);
            LinearLayout labelDesLayout = (LinearLayout) customView.findViewById(R.id.labelDesLayout);
            TextView title = (TextView) customView.findViewById(R.id.title);
            if (!ObjectUtils.isEmpty(mData.actHousetag)) {
                for (ActHousetagBean actHousetagBean : mData.actHousetag) {
                    View view1 = mInflater.inflate(R.layout.pop_label_item_destail, null);
                    TextView titleD = (TextView) view1.findViewById(R.id.title);
                    TextView des = (TextView) view1.findViewById(R.id.des);
                    titleD.setText(actHousetagBean.tagname);
                    des.setText(actHousetagBean.activity_description);
                    labelDesLayout.addView(view1);
                }
            }
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog.dismiss();
                }
            });
            bottomDialog.setContentView(customView);
            ViewGroup.LayoutParams layoutParams = customView.getLayoutParams();
            // The sheet's width is forced to the full screen width in pixels.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            customView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.setCancelable(true);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            bottomDialog.show();
        } else if (llExclusiveOffer == v) {
            // Hides the offer panel. The countdown strip branch below shows it again.
            llExclusiveOffer.setVisibility(View.GONE);
        } else if (llTimeExprie == v) {
            llExclusiveOffer.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Adapter for a list of cash-back entries. Each row shows amount, title and description, and
     * its join button calls joninExclusiveOffer with the entry's promo id, the button and the row
     * position.
     */
    class CashBackAdapter extends BaseAdapter {


        public List<ExclusuveOfferResult.DataBean.PromoInfoBean.PriceWarListBean.ListBean> list;

        public CashBackAdapter(List<ExclusuveOfferResult.DataBean.PromoInfoBean.PriceWarListBean.ListBean> list) {
            this.list = list;
            initMap();
        }


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the holder stored in the view tag. A new holder binds its
            // views with ButterKnife.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_cash_back_activity, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ExclusuveOfferResult.DataBean.PromoInfoBean.PriceWarListBean.ListBean bean = list.get(position);
            // The amount text is the currency symbol followed by the amount, so a symbol £ with
            // amount 50 reads £50.
            String amount = bean.symbol + bean.amount;
            PriceUtils.setPriceText(holder.tvPrice, amount, R.color.uz_white_color, mActivity);
            holder.tvTitle.setText(bean.title);
            holder.tvDesc.setText(bean.desc);
            if (cashBackMap.get(position)) {
                holder.tvJoin.setAlpha(0.5f);
                holder.tvJoin.setText(getString(R.string.activity_joined_str));
            } else {
                holder.tvJoin.setAlpha(1.0f);
                holder.tvJoin.setText(R.string.join_activity_str);
            }

            // The listener needs a final copy of the holder. A new listener is set on every bind,
            // so a recycled row always joins the entry it currently shows.
            ViewHolder finalHolder = holder;
            holder.tvJoin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    joninExclusiveOffer(bean.promo_id + "", finalHolder.tvJoin, position);
                }
            });

            return convertView;
        }


        private void initMap() {
        }

        class ViewHolder {

            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_desc)
            TextView tvDesc;
            @BindView(R.id.tv_join)
            TextView tvJoin;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }


        }
    }

    /**
     * Wires the map preview and its text. The WebView loads a bundled page; once loaded, that
     * page's initMap is called with the room point and, when it exists, the school point. The map
     * button opens MapDetailActivity, and the navigation button passes posx and posy joined by a
     * comma.
     */
    public void invokeInitNeighborhoodMap() {
        mapClickLayer.setOnClickListener(v -> mapBtn.performClick());

        mapBtn.setOnClickListener(v -> {
            StatisticsManager.onEvent(mActivity, "viewMap", TAG);
            Intent intent = new Intent(mActivity, MapDetailActivity.class);
            PointInfo info = new PointInfo();
            // posx is used as latitude and posy as longitude. They are parsed only when both are
            // present; otherwise the PointInfo keeps its defaults.
            if (!StringUtils.isKong(mData.posx) && !StringUtils.isKong(mData.posy)) {
                info.lat = Double.parseDouble(mData.posx);
                info.lng = Double.parseDouble(mData.posy);
            }
            info.title = mData.title;
            intent.putExtra("object", info);
            intent.putExtra("hidden_address", mData.hidden_address);
            startActivity(intent);
        });

        navigationBtn.setOnClickListener(v -> mApp.googleNavigation(mActivity, mData.posx + "," + mData.posy));
        if (!StringUtils.isKong(mData.posx) && !StringUtils.isKong(mData.posy)) {
            // Builds a JavaScript object literal. posx 51.5 and posy -0.1 give {lat: 51.5, lng:
            // -0.1}.
            rmPoint = "{lat: " + mData.posx + ", lng: " + mData.posy + "}";
        }

        if (!StringUtils.isKong(mData.school_posx) && !StringUtils.isKong(mData.school_posy)) {
            scPoint = "{lat: " + mData.school_posx + ", lng: " + mData.school_posy + "}";
        }

        final WebSettings webSettings = mapView.getSettings();
        // 开启js
        webSettings.setJavaScriptEnabled(true);
        // JavaScript must be on because the map is drawn by calling initMap inside the loaded
        // page.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Load and display an html file in the 'assets' directory mapView是webview的名字
        mapView.loadUrl("file:///android_asset/xq-maps.html");
        // Both points are computed before the page loads, so they are ready in onPageFinished.
        // Without a room point nothing is drawn, even when a school point exists.
        mapView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!StringUtils.isKong(rmPoint) && !StringUtils.isKong(scPoint) && mapView != null) {
                    mapView.loadUrl("javascript:initMap(" + rmPoint + "," + scPoint + ")");
                } else if (!StringUtils.isKong(rmPoint) && StringUtils.isKong(scPoint) && mapView != null) {
                    mapView.loadUrl("javascript:initMap(" + rmPoint + ")");
                }
            }
        });


        //位置信息
        mapAddress.setText(!StringUtils.isKong(mData.address) ? mData.address : "");

        //交通信息
        mapTransportationTitle.setVisibility(!StringUtils.isKong(mData.transportation) ? View.VISIBLE : View.GONE);
        mapTransportation.setVisibility(!StringUtils.isKong(mData.transportation) ? View.VISIBLE : View.GONE);
        mapTransportation.setText(!StringUtils.isKong(mData.transportation) ? mData.transportation : "");

        // nearbyfacilities is parsed as HTML only when it contains <br>; otherwise it is shown as
        // plain text. The translate button and the round-life title are shown or hidden together
        // with it.
        if (!StringUtils.isKong(mData.nearbyfacilities)) {
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);//创建一个线性渐变
            if (mData.nearbyfacilities.contains("<br>")) {
                mapMoreInfo.setText(Html.fromHtml(mData.nearbyfacilities));
            } else {
                mapMoreInfo.setText(mData.nearbyfacilities);
            }
            mapMoreInfo.getPaint().setShader(linearGradient);
            mapMoreInfo.setVisibility(View.VISIBLE);
            translationBtn.setVisibility(View.VISIBLE);
            tvRoundLife.setVisibility(View.VISIBLE);
        } else {
            mapMoreInfo.setVisibility(View.GONE);
            translationBtn.setVisibility(View.GONE);
            tvRoundLife.setVisibility(View.GONE);
        }
        // As with the about text, the more button appears only when five or more lines are
        // reported at this point.
        if (mapMoreInfo.getLineCount() < 5) {
            moreBtn.setVisibility(View.GONE);
        } else {
            moreBtn.setVisibility(View.VISIBLE);
        }
        // The same collapse-and-expand toggle as the about text, applied to mapMoreInfo and
        // moreBtn.
        moreBtn.setOnClickListener(v -> {
            if (mapMoreInfo.isExpanded()) {
                mapMoreInfo.toggle();
                LinearGradient linearGradient1 = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);//创建一个线性渐变
                moreBtn.setText(getString(R.string.zhangkai));
                moreBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.zhangkai, 0);
                mapMoreInfo.getPaint().setShader(linearGradient1);
            } else {
                mapMoreInfo.expand();
                mapMoreInfo.getPaint().setShader(null);
                moreBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.shouqi, 0);
                moreBtn.setText(R.string.close_str);
            }
        });
    }

    /**
     * Shows a centered popup with one room's details, photos and an action button. RoomAdapter
     * dims the activity window to alpha 0.5 right after calling this, and the dismiss listener
     * restores it.
     */
    private void showPopup(final Room.RoomsBean mItem) {
        View view = getLayoutInflater().inflate(R.layout.popup_house_type, null);
        final AutoScrollViewPager popViewPager = (AutoScrollViewPager) view.findViewById(R.id.pop_view_pager);
        final TextView pageNum = (TextView) view.findViewById(R.id.page_num);
        final TextView tvHouseTitle = (TextView) view.findViewById(R.id.tv_house_title);
        final TextView tvRentType = (TextView) view.findViewById(R.id.tv_rent_type);
        final TextView tvRentTime = (TextView) view.findViewById(R.id.tv_rent_time);
        final TextView tvRentPeriod = (TextView) view.findViewById(R.id.tv_rent_period);
        final TextView tvBedType = (TextView) view.findViewById(R.id.tv_bedtype);
        final TextView tvHouseDetail = (TextView) view.findViewById(R.id.tv_house_detail);
        final TextView tvRentPrice = (TextView) view.findViewById(R.id.tv_rent_price);
        final TextView tvRentOldPrice = (TextView) view.findViewById(R.id.tv_rent_old_privce);
        final TextView tvHouseArea = (TextView) view.findViewById(R.id.tv_house_area);
        final ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
        final Button yudingBtn = (Button) view.findViewById(R.id.yuding);

        if (!StringUtils.isKong(mItem.title)) {
            tvHouseTitle.setText(mItem.title);
        } else {
            tvHouseTitle.setText("");
        }
        RoomStateUtil.setRoomState(tvRentType, mItem.room_status, mItem.stock, this);

        //房间面积
        if (!StringUtils.isKong(mItem.min_area) && !StringUtils.isKong(mItem.area)
            && !isEquals(mItem.area, "0.00")) {
            // Area needs min_area and area present and area not 0.00. Equal values, or a min_area
            // of 0.00, show a single area; otherwise a range is shown, so 12 and 20 read
            // 12m²-20m².
            tvHouseArea.setVisibility(View.VISIBLE);
            if (mItem.min_area.equals(mItem.area)) {
                tvHouseArea.setText(getString(R.string.room_area_str) + mItem.area + "m\u00b2");// ㎡
            } else {
                if (isEquals(mItem.min_area, "0.00")) {
                    tvHouseArea.setText(getString(R.string.room_area_str) + mItem.area + "m\u00b2");// ㎡
                } else {
                    tvHouseArea.setText(getString(R.string.room_area_str) + mItem.min_area + "m\u00b2" + "-" + mItem.area
                        + "m\u00b2");// ㎡
                }
            }
        } else {
            tvHouseArea.setVisibility(View.GONE);
        }

        //床型
        if (!StringUtils.isKong(mItem.bedtype)) {
            // The bed size is appended directly after the bed type when present.
            tvBedType.setVisibility(View.VISIBLE);
            if (!StringUtils.isKong(mItem.bedsize)) {
                tvBedType.setText(getString(R.string.bedtype_size_str) + mItem.bedtype + mItem.bedsize);
            } else {
                tvBedType.setText(getString(R.string.bedtype_size_str) + mItem.bedtype);
            }
        } else {
            tvBedType.setVisibility(View.GONE);
        }

        //租住时间
        if (!StringUtils.isKong(mItem.from_date)) {
            tvRentTime.setVisibility(View.VISIBLE);
            tvRentTime.setText(getString(R.string.pop_rent_time) + mItem.from_date + " | ");
        } else {
            tvRentTime.setVisibility(View.GONE);
        }

        //最短时间
        if (StringUtils.isKong(mItem.rent_time) || StringUtils.isKong(mItem.rentunit)
            || "0".equals(mItem.rent_time)) {
            // Hidden when rent_time or rentunit is missing or rent_time is "0". Otherwise
            // rent_time goes into the format string and rentunit is appended.
            tvRentPeriod.setVisibility(View.GONE);
            tvRentPeriod.setText(getResources().getString(R.string.constant14_MeHomeStayDingDanXQActivity));
        } else {
            tvRentPeriod.setVisibility(View.VISIBLE);
            tvRentPeriod.setText(String
                .format(getResources().getString(R.string.constant14_MeHomeStayDingDanXQActivity), mItem.rent_time)
                + mItem.rentunit);
        }

        //房间详情

        if (!StringUtils.isKong(mItem.description)) {
            tvHouseDetail.setText(mItem.description);
        } else {
            tvHouseDetail.setText("");
        }

        //房间租金


        if (!StringUtils.isKong(mItem.amount_string)) {
            tvRentPrice.setText(mItem.amount_string);
        } else {
            tvRentPrice.setText("");
        }

        if (!StringUtils.isKong(mItem.origin_amount)) {
            tvRentOldPrice.setVisibility(View.VISIBLE);
            tvRentOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The old price reads origin_amount/rentunit with a strike-through.
            tvRentOldPrice.setText(mItem.origin_amount + "/" + mItem.rentunit);
        } else {
            tvRentOldPrice.setVisibility(View.GONE);
        }


        //房屋照片
        final List<Object> mHeadImages = new LinkedList<Object>();
        if (mItem.imglist != null) {
            mHeadImages.addAll(mItem.imglist);
        }
        if (mHeadImages.size() > 0) {
            final ImageViewPageAdapter mImageViewPageAdapter = new ImageViewPageAdapter(mActivity, mHeadImages);
            mImageViewPageAdapter.setInfiniteLoop(mHeadImages.size() > 1);
            popViewPager.setAdapter(mImageViewPageAdapter);
            if (mHeadImages.size() > 1) {
                popViewPager.setInterval(3000);
                popViewPager.startAutoScroll();
            }
        }
        pageNum.setText("1" + "/" + mHeadImages.size());
        popViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                LogUtils.v("position=" + arg0);
                // The pager position is reduced modulo the image count for looping, so position 5
                // over 3 images shows 3/3.
                pageNum.setText(((arg0 % mHeadImages.size()) + 1) + "/" + mHeadImages.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // The button offers consult when status is not "2" or room_status is "3", and booking
        // otherwise. RoomAdapter uses the inverse test, so the row and the popup pick the same
        // action for a room.
        if (!"2".equals(mData.status) || "3".equals(mItem.room_status)) {// 咨询
            yudingBtn.setText(R.string.zixun);
            yudingBtn.setTextColor(mResources.getColor(R.color.uz_txt_red));
            yudingBtn.setBackgroundResource(R.drawable.red_4corner_biankuang_selector);
            yudingBtn.setOnClickListener(v -> {
                try {
                    StatisticsManager.onEvent(mActivity, "book", "apartment");
                    mApp.requestCountConsult(mData.id, 3);
                    Map<String, String> map = new HashMap<>(10);
                    map.put("房源名称", mData == null ? "" : mData.title);
                    map.put("房源编号", mData == null ? "" : mData.sku);
                    map.put("房源链接", "http://www.rentals.example/houses/detail-apartment?hid=" + hid);
                    map.put("来源", "留学公寓");
                    mApp.onlineSupportURL(map, mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } else {
            yudingBtn.setText(R.string.apply);
            yudingBtn.setTextColor(mResources.getColor(R.color.uz_white_color));
            yudingBtn.setBackgroundResource(R.drawable.red_4corner_selector);
            yudingBtn.setOnClickListener(v -> {
                if (mApp.isLogin()) {
                    HashMap<String, String> map3 = new HashMap<String, String>(10);
                    showDialog();
                    //如果有SfOpportunity，弹框提示
                    // 判断是否有预定机会
                    mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/app6.5/index.php/wechatapp/order/haveSfOpportunity", map3, response -> {
                        LogUtils.v(response.toString());
                        try {
                            HaveSfOpportunityResult result = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
                            if (result.code == 0) {// 有标记
                                if (result.data.have_sf_opportunity == 1) {// 已预约
                                    if (!StringUtils.isKong(result.data.opp_sf_id)) {// 已签约
                                        MaterialDialog defaultDialog = new MaterialDialog.Builder(mActivity)
                                            .content(R.string.apply_des).positiveText(R.string.gotosee)
                                            .negativeText(R.string.payrent_dialog_confirm_str).onPositive((dialog, which) -> {
                                                Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                                startActivity(intent);
                                            }).onNegative((dialog, which) -> {
                                            }).build();
                                        defaultDialog.show();
                                    } else {
                                        MaterialDialog defaultDialog = new MaterialDialog.Builder(mActivity)
                                            .content(R.string.apply_des).negativeText(R.string.payrent_dialog_confirm_str)
                                            .onNegative((dialog, which) -> {
                                            }).build();
                                        defaultDialog.show();
                                    }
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
        }

        // A focusable popup that wraps its content. Outside touches are enabled, and it is shown
        // centered over the decor view with the PopWinAnimation style.
        final PopupWindow window = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00F8F8F8")));
        window.setFocusable(true);
        // 设置点PopupWindow外面为无效区域，隐藏PopupWindow
        window.setOutsideTouchable(true);
        window.update();
        // 设置 弹出窗口动画
        window.setAnimationStyle(R.style.PopWinAnimation);

        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // Restores full window alpha, undoing the dimming applied by RoomAdapter's row click.
        window.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1;
            getWindow().setAttributes(params);
        });

        closeBtn.setOnClickListener(v -> window.dismiss());
    }

    /**
     * Fetches the image at urlpath on a new thread and decodes it into topBitmap for the share
     * image. The field is written from that thread, and an IOException leaves topBitmap unchanged.
     */
    private void creatTopBitmap(final String urlpath) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                HttpURLConnection conn;
                try {
                    conn = (HttpURLConnection) new URL(urlpath).openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    topBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * The two halves of the composed share image: topBitmap comes from creatTopBitmap and
     * bottomBitmap from creatBottomBitmap.
     */
    private Bitmap topBitmap;
    private Bitmap bottomBitmap;

    /**
     * Snapshots the tag container on a white background. bottomBitmap is created from the drawing
     * cache before destroyDrawingCache runs.
     */
    private void creatBottomBitmap() {
        containerLabel.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        containerLabel.setDrawingCacheEnabled(true);
        bottomBitmap = Bitmap.createBitmap(containerLabel.getDrawingCache());
        containerLabel.destroyDrawingCache();
    }

    /**
     * Splits the remaining time into hours, minutes and seconds and writes the same values to both
     * the top countdown and the panel countdown. time is totimestamp less the current time in
     * whole seconds, and never below zero.
     */
    private void countDown() {
        long time = Math.max(0, totimestamp - (System.currentTimeMillis() / 1000));
        // Worked example: 3725 seconds give 1 hour, (3725 - 3600) / 60 = 2 minutes and 3725 % 60 =
        // 5 seconds, shown as 01, 02 and 05.
        long hours = time / 3600;
        long minutes = (time - 3600 * hours) / 60;
        long seconds = time % 60;

        // Values under 10 get a leading zero. Hours are not capped, so 30 hours shows as 30.
        if (hours >= 10) {
            tvHours.setText(hours + "");
            tvTopHours.setText(hours + "");
        } else {
            tvHours.setText("0" + hours);
            tvTopHours.setText("0" + hours);
        }

        if (minutes >= 10) {
            tvMinutes.setText(minutes + "");
            tvTopMinutes.setText(minutes + "");
        } else {
            tvMinutes.setText("0" + minutes);
            tvTopMinutes.setText("0" + minutes);
        }

        if (seconds >= 10) {
            tvSeconds.setText(seconds + "");
            tvTopSeconds.setText(seconds + "");
        } else {
            tvSeconds.setText("0" + seconds);
            tvTopSeconds.setText("0" + seconds);
        }

    }

    /**
     * Loads the cash-back promotion for hid. The section is hidden for a null parse, a non-zero
     * code, a missing price_war_list, an empty list, or any exception such as a missing data
     * object. Network errors are ignored and leave the section as the layout set it.
     */
    private void getExclusiveOffer() {

        HashMap<String, String> map = new HashMap<>(10);
        map.put("hid", hid);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/app6.5/index.php/house/promoInfo", map, new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    offerResult = new Gson().fromJson(response.toString(), ExclusuveOfferResult.class);
                    if (offerResult == null) {
                        llCashBackActivity.setVisibility(View.GONE);
                        return;
                    }
                    if(offerResult.code == 0){
                        if (offerResult.data.promo_info.price_war_list == null) {
                            llCashBackActivity.setVisibility(View.GONE);
                        } else {
                            priceWarListBean = offerResult.data.promo_info.price_war_list;
                            if (priceWarListBean.list == null || priceWarListBean.list.size() == 0) {
                                llCashBackActivity.setVisibility(View.GONE);
                            } else {
                                llCashBackActivity.setVisibility(View.VISIBLE);
                                tvOfferTitle.setText(priceWarListBean.promo_name);
                                tvOfferNum.setText(priceWarListBean.remain_title);
                                // Only the first entry's is_join decides the joined label and
                                // whether the countdown starts.
                                if (priceWarListBean.list.get(0).is_join) {
                                    tvCheckActivity.setText(getString(R.string.activity_joined_str));
                                    // A joined entry without act_info, or with zero remaining
                                    // seconds, hides the countdown strip. Otherwise the strip
                                    // fades in over one second after a one-second delay, while its
                                    // texts and the countdown are set immediately.
                                    if (priceWarListBean.act_info == null || priceWarListBean.act_info.remain_time_seconds == 0) {
                                        llTimeExprie.setVisibility(View.GONE);
                                    } else {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                                                alphaAnimation.setDuration(1000);
                                                alphaAnimation.setFillAfter(true);
                                                llTimeExprie.setAnimation(alphaAnimation);
                                                llTimeExprie.setVisibility(View.VISIBLE);
                                            }
                                        }, 1000);

                                        tvActivityStatus.setText(getString(R.string.already_participated_str));
                                        tvTimeDesc.setText(getString(R.string.activity_time_exprie_str, priceWarListBean.act_info.remain_time_hours));
                                        tvActivityTitle.setText(priceWarListBean.act_info.desc);
                                        if (!StringUtils.isKong(priceWarListBean.act_info.price_desc)) {
                                            tvPriceDesc.setVisibility(View.VISIBLE);
                                            tvPriceDesc.setText(priceWarListBean.act_info.price_desc);
                                        } else {
                                            tvPriceDesc.setVisibility(View.GONE);
                                        }

                                        // The end time is fixed once here, and every tick
                                        // recomputes the remainder from it, so a late tick still
                                        // shows the right time.
                                        totimestamp = System.currentTimeMillis() / 1000 + priceWarListBean.act_info.remain_time_seconds;
                                        handler.sendEmptyMessage(0);
                                        StringBuilder builder = new StringBuilder();
                                        // Joins the rules with newlines and no trailing newline,
                                        // so rules a, b and c give a\nb\nc.
                                        for (int i = 0; i < priceWarListBean.act_info.rules.size(); i++) {
                                            if (i == priceWarListBean.act_info.rules.size() - 1) {
                                                builder.append(priceWarListBean.act_info.rules.get(i));
                                            } else {
                                                builder.append(priceWarListBean.act_info.rules.get(i));
                                                builder.append("\n");
                                            }
                                        }

                                        tvActivityDesc.setText(builder.toString());
                                    }
                                } else {
                                    tvCheckActivity.setText(getString(R.string.join_activity_str));
                                    llTimeExprie.setVisibility(View.GONE);
                                }
                                // Reads priceWarListBean when tapped and joins with the first
                                // entry's promo id and row index 0. A user who is not logged in is
                                // sent to login instead.
                                tvCheckActivity.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mApp.isLogin()) {
                                            joninExclusiveOffer(priceWarListBean.list.get(0).promo_id + "", tvCheckActivity, 0);
                                        } else {
                                            mApp.toLoginView(mActivity);
                                        }

                                    }
                                });

                            }
                        }
                    }else {
                        llCashBackActivity.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    llCashBackActivity.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));

    }

    /**
     * Joins a promotion. On code 0 it refreshes the user info and marks textView as joined. It
     * also shows the offer panel with its rules, restarts the countdown from remain_time_seconds,
     * and wires the share and download buttons. Any other code shows a fixed toast, an exception
     * hides the offer panel, and network errors are ignored.
     */
    private void joninExclusiveOffer(String promoId, final TextView textView, final int whichView) {

        Map<String, String> map = new HashMap<>(10);
        map.put("hid", hid);
        map.put("promoId", promoId);

        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/app6.5/index.php/house/promoActivity", map, new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    JoinExclusuveOfferResult exclusuveOfferResult = new Gson().fromJson(response.toString(), JoinExclusuveOfferResult.class);
                    if (exclusuveOfferResult.code == 0) {
                        mApp.refreshUserInfo();
                        JoinExclusuveOfferResult.DataBean data = exclusuveOfferResult.data;

                        textView.setAlpha(0.5f);
                        textView.setText(R.string.activity_joined_str);

                        llExclusiveOffer.setVisibility(View.VISIBLE);
                        llTimeExprie.setVisibility(View.VISIBLE);
                        tvActivityTitle.setText(data.desc);
                        if (!StringUtils.isKong(data.price_desc)) {
                            tvPriceDesc.setVisibility(View.VISIBLE);
                            tvPriceDesc.setText(data.price_desc);
                        } else {
                            tvPriceDesc.setVisibility(View.GONE);
                        }
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < data.rules.size(); i++) {
                            if (i == data.rules.size() - 1) {
                                builder.append(data.rules.get(i));
                            } else {
                                builder.append(data.rules.get(i));
                                builder.append("\n");
                            }
                        }

                        tvActivityDesc.setText(builder.toString());
                        tvTimeDesc.setText(getString(R.string.activity_time_exprie_str, data.remain_time_hours));

                        // Resets the countdown end from this response and sends a new tick
                        // message.
                        totimestamp = System.currentTimeMillis() / 1000 + data.remain_time_seconds;
                        handler.sendEmptyMessage(0);

                        // Shares with a fresh ShareItem and stores a new ShareManager in the
                        // shareManager field, replacing the one built for the house.
                        tvActivityShare.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareItem shareItem = new ShareItem();
                                shareItem.title = "我赢得了返现达" + data.symbol + data.amount + "的活动";
                                shareItem.targetUrl = "https://m.rentals.example/index.php/market/Promo";
                                shareItem.shareType = "5";
                                shareItem.shareContent = "快来看看，我参加了“独家特惠·返现活动”，你也来试试吧…";
                                shareItem.umImage = new UMImage(mActivity, R.drawable.icon_price_war_share2);
                                shareItem.miniUmimage = new UMImage(mActivity, R.drawable.icon_price_war_share);
                                shareManager = new ShareManager(mActivity, shareItem, false);
                                shareManager.open();
                            }
                        });

                        // The label and the action depend on whether Utility.isAvilible reports
                        // the named package. If so, it is opened through its launch intent;
                        // otherwise a download page is opened with ACTION_VIEW.
                        if (Utility.isAvilible(XQApartmentActivity.this, "com.braredex.uhouzzdis")) {
                            tvDownlaod.setText(R.string.now_open_app_str);
                        } else {
                            tvDownlaod.setText(R.string.now_download_app_str);
                        }
                        tvDownlaod.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Utility.isAvilible(XQApartmentActivity.this, "com.braredex.uhouzzdis")) {
                                    Intent it = mActivity.getPackageManager().getLaunchIntentForPackage("com.braredex.uhouzzdis");
                                    if (it != null) {
                                        startActivity(it);
                                    }
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.braredex.uhouzzdis");
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }

                            }
                        });

                    } else {
                        ToastUtils.showShort("您已经参加了该活动");
                    }
                } catch (Exception e) {
                    llExclusiveOffer.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));
    }

    /**
     * Fills the roommate section from the first page of results. Any exception, such as one from
     * missing data, is swallowed and leaves the section as it was.
     */
    private void updateRoommate(RoomMateResult roomMateResult) {
        try {
            List<RecommendRoommateBean> list = roomMateResult.data.data;
            if (list != null) {
                roomMateAdapter.mList = roomMateResult.data.data;
                int roommateCount = roomMateAdapter.mList.size();
                //有找室友数据
                if (roommateCount > 0) {
                    zhaoshiyouHaveDataView.setVisibility(View.VISIBLE);
                    zhaoshiyouNoDataView.setVisibility(View.GONE);

                    findRoommateTitle.setText(getString(R.string.present_find_roommate_hint, roomMateResult.data.total_count + ""));
                    DisplayMetrics dm = new DisplayMetrics();
                    Display display = getWindowManager().getDefaultDisplay();
                    display.getMetrics(dm);
                    float density = dm.density;
                    // Lays the grid out as a single horizontal row: 68dp of width per roommate,
                    // with as many columns as roommates. At density 2 with 5 roommates the grid is
                    // 680px wide with 128px columns.
                    LayoutParams params = new LayoutParams((int) (68 * density * roommateCount), LayoutParams.MATCH_PARENT);
                    findRoommateList.setFocusable(false);
                    findRoommateList.setLayoutParams(params);
                    findRoommateList.setColumnWidth((int) (64 * density));
                    findRoommateList.setHorizontalSpacing(0);
                    findRoommateList.setStretchMode(GridView.NO_STRETCH);
                    findRoommateList.setNumColumns(roommateCount);
                    findRoommateList.setAdapter(roomMateAdapter);
                    // The more button appears only when this page holds more than five entries.
                    moreRoommateBtn.setVisibility(roommateCount > 5 ? View.VISIBLE : View.GONE);
                    moreRoommateBtn.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, RecommendActivity.class);
                            intent.putExtra("schoolBean", schoolsEntity);
                            intent.putExtra("flag", 2);
                            intent.putExtra("hid", hid);
                            mApp.toLoginView(mActivity, intent);
                        }
                    });

                } else {// 无找室友数据
                    zhaoshiyouHaveDataView.setVisibility(View.GONE);
                    // With no roommates, the empty-state prompt is hidden for a user whose
                    // is_publish_roommate is 1.
                    if (mApp.mUserInfo.is_publish_roommate == 1) {
                        zhaoshiyouNoDataView.setVisibility(View.GONE);
                    } else {
                        zhaoshiyouNoDataView.setVisibility(View.VISIBLE);
                    }

                    findRoommateTitle.setText(R.string.no_person_find_roommate);
                }

                // The prompt button is wired whenever the list exists, whether or not it has
                // entries.
                zhaoshiyouBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, FindRoommateTypeActivity.class);
                        intent.putExtra("roomType", "1");
                        intent.putExtra("schoolBean", schoolsEntity);
                        mApp.toLoginView(mActivity, intent);
                    }
                });
            } else {
                // A null list hides both the data view and the empty-state view.
                zhaoshiyouHaveDataView.setVisibility(View.GONE);
                zhaoshiyouNoDataView.setVisibility(View.GONE);

                findRoommateTitle.setText(R.string.no_person_find_roommate);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks whether house id is a favourite and sets the heart's selected state from isfavourite,
     * logging a statistic when it is one. The heart gets its click listener only on code 0. Other
     * codes show the server message, and errors are ignored.
     */
    public void isFavRequest(final String id) {
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("hid", id);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/app6.5/index.php/wechatapp/Favourite/isFavouriteHouse", map, new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    IsFavResult result = new Gson().fromJson(response.toString(), IsFavResult.class);
                    if (result.code == 0) {
                        if (result.data.getIsfavourite() == 1) {// 已收藏
                            StatisticsManager.onEvent(mActivity, "rent_collect");
                            heart.setSelected(true);
                        } else {
                            heart.setSelected(false);
                        }
                        heart.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mApp.isLogin()) {
                                    showDialog();
                                    setFavRequest(id);
                                } else {
                                    mApp.toLoginView(mActivity);
                                }
                            }
                        });
                    } else {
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
     * Toggles the favourite on the server. Callers show a loading dialog first, and cancelDialog
     * closes it both in finally and on error. On code 0 the heart state is flipped locally rather
     * than read from the response, a matching toast is shown and UpdateFavoriteEvent is posted.
     */
    public void setFavRequest(String id) {
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("hid", id);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/app6.5/index.php/wechatapp/Favourite/setFavouriteHouse", map, new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    BaseData result = new Gson().fromJson(response.toString(), BaseData.class);
                    if (result.code == 0) {
                        heart.setSelected(!heart.isSelected());
                        if (heart.isSelected()) {// 添加收藏成功
                            ToastUtils.showShort(getString(R.string.successfully_favorited));
                        } else {
                            ToastUtils.showShort(getString(R.string.unfavorite));
                        }
                        mEventBus.post(new UpdateFavoriteEvent());
                    } else {
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {
                } finally {
                    cancelDialog();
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
     * Pager adapter for similar houses. mList holds SimilarHousesEntity objects, which getView
     * casts back.
     */
    public class HouseViewPageAdapter extends RecyclingPagerAdapter {

        private Activity activity;
        private final LayoutInflater mInflater;

        public List<Object> mList = new LinkedList<Object>();

        public HouseViewPageAdapter(Activity activity) {
            this.activity = activity;
            mInflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = mInflater.inflate(R.layout.zhoubian_fangyuan_item, container, false);
                holder.image = (MySimpleDraweeView) view.findViewById(R.id.image);
                holder.address = (TextView) view.findViewById(R.id.address);
                holder.price = (TextView) view.findViewById(R.id.price);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            // Each item must be a SimilarHousesEntity, or this cast fails.
            final HouseSimilarHousesResult.DataEntity.SimilarHousesEntity similarHousesEntity = (HouseSimilarHousesResult.DataEntity.SimilarHousesEntity) mList.get(position);

            if (!StringUtils.isKong(similarHousesEntity.thumburl)) {
                holder.image.setImageURI(Uri.parse(similarHousesEntity.thumburl), 5);
            }
            holder.address.setText(similarHousesEntity.title);
            // The price is formatted with this page's typeid and the similar house's own sign and
            // price.
            PriceUtils.setPriceText(holder.price, mData.typeid, similarHousesEntity.sign, similarHousesEntity.price, mActivity);

            // Opens the similar house through JumpDetatilUtil with type 3 and the current house's
            // school id.
            view.setOnClickListener(v -> JumpDetatilUtil.toHouseDetail(mActivity, "3", similarHousesEntity.id, mData.schoolid));
            return view;
        }

        private class ViewHolder {
            public MySimpleDraweeView image;
            public TextView address;
            public TextView price;
        }

    }

    /**
     * List adapter for the rooms of the selected picker group. mList is raw, and its items are
     * read as Room.RoomsBean. A row click opens showPopup, and the button either runs the booking
     * check or opens online support.
     */
    public class RoomAdapter extends BaseAdapter {

        public final XQApartmentActivity apartmentActivity = XQApartmentActivity.this;
        public List mList = new ArrayList<>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public RoomAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(activity);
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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.room_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final Room.RoomsBean mItem = (Room.RoomsBean) getItem(position);

            // The thumbnail and its gallery click are set only when the first imglist entry
            // exists. The gallery needs imglist to be an ArrayList because of the cast.
            if (mItem.imglist != null && !mItem.imglist.isEmpty() && !StringUtils.isKong(mItem.imglist.get(0))) {
                ImageLoader.getInstance().displayImage(mItem.thumburl, holder.icon, ImageloaderUtil.options_gray_background);
                holder.icon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1 = new Intent(mActivity, ViewPicActivity.class);
                        intent1.putStringArrayListExtra("object", (ArrayList<String>) mItem.imglist);
                        startActivity(intent1);
                    }
                });
            }

            // Odd rows get #fefefe and even rows #ffffff.
            if (position % 2 == 1) {
                holder.rlAll.setBackgroundColor(Color.parseColor("#fefefe"));
            } else {
                holder.rlAll.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            PriceUtils.setPriceText(holder.price, mItem.amount_string, mActivity);

            if (!StringUtils.isKong(mItem.origin_amount)) {
                holder.originPrice.setVisibility(View.VISIBLE);
                holder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originPrice.setText(mItem.origin_amount + "/" + mItem.rentunit);
            } else {
                holder.originPrice.setVisibility(View.GONE);
            }


            holder.name.setText(mItem.title);

            StringBuffer sb = new StringBuffer();
            // Builds the measure text from the area and bed details. min_area 12, area 20, bedtype
            // Double and bedsize 1.4m give 12m² - 20m²|Double1.4m. The bar is added only when both
            // an area part and a bed part exist.
            if (!StringUtils.isKong(mItem.min_area) && !StringUtils.isKong(mItem.area)
                && !isEquals(mItem.area, "0.00")) {
                if (mItem.min_area.equals(mItem.area)) {
                    sb.append(mItem.min_area + "m\u00b2");
                } else {
                    if (isEquals(mItem.min_area, "0.00")) {
                        sb.append(mItem.area + "m\u00b2");
                    } else {
                        sb.append(mItem.min_area + "m\u00b2" + " - " + mItem.area + "m\u00b2");
                    }
                }
            }
            if (!StringUtils.isKong(mItem.min_area) && !StringUtils.isKong(mItem.area)
                && !isEquals(mItem.area, "0.00")) {
                if (!StringUtils.isKong(mItem.bedtype) || !StringUtils.isKong(mItem.bedsize)) {
                    sb.append("|");
                }
            }
            if (!StringUtils.isKong(mItem.bedtype)) {
                sb.append(mItem.bedtype);
            }
            if (!StringUtils.isKong(mItem.bedsize)) {
                sb.append(mItem.bedsize);
            }
            if (!StringUtils.isKong(sb.toString())) {
                holder.measure.setText(sb.toString());
            }

            sb = new StringBuffer();
            // The rent text joins the start date and the minimum period with a bar. A rent_time of
            // "0" leaves the period out.
            if (!StringUtils.isKong(mItem.from_date)) {
                sb.append(getString(R.string.start_rent_time) + mItem.from_date);
            }
            if (!StringUtils.isKong(mItem.from_date) && !StringUtils.isKong(mItem.rent_time)) {
                sb.append(" | ");
            }
            if (!StringUtils.isKong(mItem.rent_time) && !"0".equals(mItem.rent_time)) {
                sb.append(getString(R.string.rent_time) + mItem.rent_time + mItem.rentunit);
            }
            if (!StringUtils.isKong(sb.toString())) {
                holder.rentTime.setText(sb.toString());
            }

            // Booking is offered only when mData.status is "2" and room_status is not "3", the
            // inverse of the test in showPopup.
            if ("2".equals(mData.status) && !"3".equals(mItem.room_status)) {// 预定房间
                holder.yuding.setText(R.string.apply);
                holder.yuding.setTextColor(mResources.getColor(R.color.uz_white_color));
                holder.yuding.setBackgroundResource(R.drawable.red_4corner_selector);
                holder.yuding.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mApp.isLogin()) {
                            HashMap<String, String> map3 = new HashMap<String, String>(10);
                            showDialog();
                            //如果有SfOpportunity，弹框提示
                            // 判断是否有预定机会
                            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/app6.5/index.php/wechatapp/order/haveSfOpportunity", map3, response -> {
                                LogUtils.v(response.toString());
                                try {
                                    HaveSfOpportunityResult result = new Gson().fromJson(response.toString(), HaveSfOpportunityResult.class);
                                    if (result.code == 0) {// 有标记
                                        if (result.data.have_sf_opportunity == 1) {// 已预约
                                            if (!StringUtils.isKong(result.data.opp_sf_id)) {// 已签约
                                                MaterialDialog defaultDialog = new MaterialDialog.Builder(mActivity)
                                                    .content(R.string.apply_des).positiveText(R.string.gotosee)
                                                    .negativeText(R.string.payrent_dialog_confirm_str).onPositive((dialog, which) -> {
                                                        Intent intent = new Intent(mActivity, MyOrderActivity.class);
                                                        startActivity(intent);
                                                    }).onNegative((dialog, which) -> {
                                                    }).build();
                                                defaultDialog.show();
                                            } else {
                                                MaterialDialog defaultDialog = new MaterialDialog.Builder(mActivity)
                                                    .content(R.string.apply_des).negativeText(R.string.payrent_dialog_confirm_str)
                                                    .onNegative((dialog, which) -> {
                                                    }).build();
                                                defaultDialog.show();
                                            }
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
                    }
                });
            } else {// 咨询
                holder.yuding.setText(R.string.zixun);
                holder.yuding.setTextColor(mResources.getColor(R.color.uz_txt_red));
                holder.yuding.setBackgroundResource(R.drawable.red_4corner_biankuang_selector);
                holder.yuding.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            mApp.requestCountConsult(mData.id, 3);
                            Map<String, String> map = new HashMap<>(10);
                            map.put("房源名称", mData == null ? "" : mData.title);
                            map.put("房源编号", mData == null ? "" : mData.sku);
                            map.put("房源链接", "http://www.rentals.example/houses/detail-apartment?hid=" + hid);
                            map.put("来源", "留学公寓");
                            mApp.onlineSupportURL(map, mActivity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Opens the room popup and then dims the activity window to half alpha. The popup's
            // dismiss listener restores it.
            holder.rlAll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(mItem);
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                }
            });

            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.rl_all)
            View rlAll;
            @BindView(R.id.icon)
            ImageView icon;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.origin_price)
            TextView originPrice;
            @BindView(R.id.measure)
            TextView measure;
            @BindView(R.id.rent_time)
            TextView rentTime;
            @BindView(R.id.yuding)
            Button yuding;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }

    }

}
