/*
 * Shows the detail page of one listing, taken from the intent's "id" and "type" extras; type "1"
 * follows the rent path and "2" the buy path, which books with a deposit. firstRequest sends two
 * Volley requests. requestNearBySchool fills the four school tabs. requestHouseData parses the
 * detail into mResult and mData, fills nearly every view, attaches most click listeners, then
 * calls invokeInitNeighborhoodMap to put the house and its first school on a Mapbox map with a
 * driving route. Clicks reach onClick by view identity, and many listeners are attached only after
 * a successful response, so those branches can read the loaded data.
 */
package com.braredex.norbeza.activitys;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnenor.activity.AVChatActivity;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.Constants;
import com.avoscloud.leanchatlib.utils.ThirdPartDataCache;
import com.avoscloud.leanchatlib.utils.ThirdPartUserUtils;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.services.commons.ServicesException;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.models.Position;
import com.mapbox.services.directions.v5.MapboxDirections;
import com.mapbox.services.directions.v5.models.DirectionsResponse;
import com.mapbox.services.directions.v5.models.DirectionsRoute;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.ImageViewPageAdapter;
import com.braredex.norbeza.adapters.SchoolPaimingAdapter;
import com.braredex.norbeza.dialog.MultiChoiceDialog;
import com.braredex.norbeza.dialog.TranslationDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.UpdateCollectionEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.BuyAndRentXQResult;
import com.braredex.norbeza.model.HouseDetailResult;
import com.braredex.norbeza.model.IsFavResult;
import com.braredex.norbeza.model.NearBySchoolResult;
import com.braredex.norbeza.model.TranslationResult;
import com.braredex.norbeza.model.bean.Facilities;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.JWDBean;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.SimilarHousesEntity;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.ObjectUtils;
import com.braredex.norbeza.utils.RandomUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.MyListView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 购房与租房，房源详情
 */
public class XQBuyAndRentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Listing id from the intent's "id" extra; it is sent as hid in every server request and built
     * into the share, broker and support links.
     */
    private String hid;
    /**
     * Listing kind from the intent's "type" extra, compared with "1" and "2" to pick the bottom
     * bar, the attribute labels, the booking target and the page title; similar-house rows pass it
     * on unchanged, and any other value makes the booking click do nothing.
     */
    private String type;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rightBtn1)
    ImageButton rightBtn1;
    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.fyName)
    TextView fyName;
    @Bind(R.id.fyNum)
    TextView fyNum;
    @Bind(R.id.fy_postcode)
    TextView fyPostcode;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.heart)
    ImageView heart;
    @Bind(R.id.container_label)
    LinearLayout containerLabel;


    @Bind(R.id.icon)
    MySimpleDraweeView icon;
    @Bind(R.id.schoolName1)
    TextView schoolName1;
    @Bind(R.id.schoolName2)
    TextView schoolName2;
    @Bind(R.id.schoolName3)
    TextView schoolName3;
    @Bind(R.id.schoolName4)
    TextView schoolName4;
    @Bind(R.id.schoolPaiming1)
    TextView schoolPaiming1;
    @Bind(R.id.schoolPaiming2)
    TextView schoolPaiming2;
    @Bind(R.id.schoolPaiming3)
    TextView schoolPaiming3;
    @Bind(R.id.schoolPaiming4)
    TextView schoolPaiming4;
    @Bind(R.id.school_list)
    ListView school_list;
    @Bind(R.id.school1)
    View school1;
    @Bind(R.id.school2)
    View school2;
    @Bind(R.id.school3)
    View school3;
    @Bind(R.id.school4)
    View school4;

    /**
     * Set from mResult.data only on a code-0 detail response and null before that; the heart
     * branch, the login event handler and the listeners built in requestHouseData all read it.
     */
    private BuyAndRentXQResult.DataEntity mData;
    /**
     * Holds the whole parsed detail response and is assigned before its code is checked, so it can
     * be non-null while the code is non-zero; the support map in onClick tests it for null, while
     * other branches rely on being wired only after success.
     */
    private BuyAndRentXQResult mResult;

    /**
     * Both are built after the detail loads; onActivityResult skips shareManager while it is still
     * null.
     */
    private ShareItem shareItem;
    private ShareManager shareManager;
    @Bind(R.id.zbfy_listView1)
    MyListView zbfyListView1;
    @Bind(R.id.zbfy_change)
    Button zbfyChange;
    @Bind(R.id.title1)
    TextView title1;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.title3)
    TextView title3;
    @Bind(R.id.title4)
    TextView title4;
    @Bind(R.id.title5)
    TextView title5;
    @Bind(R.id.title6)
    TextView title6;
    @Bind(R.id.title7)
    TextView title7;

    @Bind(R.id.value1)
    TextView value1;
    @Bind(R.id.value2)
    TextView value2;
    @Bind(R.id.value21)
    TextView value21;
    @Bind(R.id.value3)
    TextView value3;
    @Bind(R.id.value4)
    TextView value4;
    @Bind(R.id.value5)
    TextView value5;
    @Bind(R.id.value6)
    TextView value6;
    @Bind(R.id.value7)
    TextView value7;
    @Bind(R.id.rlayout7)
    RelativeLayout rlayout7;
    @Bind(R.id.peitaoLayout)
    View peitaoLayout;
    @Bind(R.id.peitao5)
    TextView peitao5;
    @Bind(R.id.peitao_xq)
    Button peitaoXq;
    @Bind(R.id.jjr_icon)
    MySimpleDraweeView jjrIcon;
    @Bind(R.id.jjr_star)
    RatingBar jjrStar;
    @Bind(R.id.jjr_name)
    TextView jjrName;
    @Bind(R.id.jjr_info)
    TextView jjrInfo;
    @Bind(R.id.jjr_des)
    TextView jjrDes;
    @Bind(R.id.jjr_xq)
    Button jjrXq;
    @Bind(R.id.zbs_image)
    MySimpleDraweeView zbsImage;
    @Bind(R.id.zbs_paiming)
    TextView zbsPaiming;
    @Bind(R.id.zbs_xq)
    Button zbsXq;
    @Bind(R.id.zbs_name)
    TextView zbsName;
    @Bind(R.id.zbs_address)
    TextView zbsAddress;
    @Bind(R.id.zbs_name_es)
    TextView zbsNameEs;
    @Bind(R.id.zbs_layout)
    View zbs_layout;
    @Bind(R.id.school_info_layout)
    View school_info_layout;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;

    @Bind(R.id.layout_ershou_bottom_button)
    LinearLayout layoutErshouBottomButton;
    @Bind(R.id.booking_second_hand)
    Button bookingSecondHand;
    @Bind(R.id.service_center_second_hand)
    TextView serviceCenterSecondHand;
    @Bind(R.id.second_hand_house_booking_bottom_layout)
    LinearLayout layoutSecondHandHouseBookingBottom;

    @Bind(R.id.neighborhood_map)
    MapView neighborhoodMap;
    /**
     * Assigned in onMapReady before getRoute is called, and drawRoute runs only from getRoute's
     * response, so drawRoute always finds a map here.
     */
    private MapboxMap mapboxMap;
    /**
     * Mapbox Positions built longitude first, from the house and the first school's posy and posx;
     * addressLatlng stays null when the house coordinates fail to parse, and that disables all map
     * setup.
     */
    Position addressLatlng;
    Position schoolLatlng;
    /**
     * Midpoint of house and school, used as the camera target; it is set only when both positions
     * exist.
     */
    private LatLng centroid;
    /**
     * Shared by all four school tabs; a tab click swaps its mList to that category's list and then
     * notifies it.
     */
    private SchoolPaimingAdapter schoolPaimingAdapter;
    @Bind(R.id.zhoubianMap)
    View zhoubianMap;
    @Bind(R.id.navigation)
    View navigation;
    /**
     * The four school categories from the last successful nearby-school response, in the same
     * order as the tabs school1 to school4; they stay null until that response arrives.
     */
    private NearBySchoolResult.DataBean.TopBean topBean;
    private NearBySchoolResult.DataBean.CollegeBean collegeBean;
    private NearBySchoolResult.DataBean.MiddleBean middleBean;
    private NearBySchoolResult.DataBean.ElementaryBean elementaryBean;
    @Bind(R.id.abaut_des)
    ExpandableTextView abautDes;
    @Bind(R.id.abautDesTran)
    Button abautDesTran;
    @Bind(R.id.moreAbautDes)
    Button moreAbautDes;
    @Bind(R.id.placeholder_neighborhood_map)
    View placeholder_neighborhood_map;
    @Bind(R.id.nearbyHouse)
    View nearbyHouse;
    @Bind(R.id.map_nearbyfacilities)
    ExpandableTextView map_nearbyfacilities;
    @Bind(R.id.map_nearbyfacilities_more_btn)
    Button map_nearbyfacilities_more_btn;
    @Bind(R.id.translationBtn)
    Button translationBtn;
    @Bind(R.id.mapAddress)
    TextView mapAddress;
    @Bind(R.id.zixun_phone)
    Button zixunPhone;
    @Bind(R.id.zixun_online)
    Button zixunOnline;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.short_rent_rooms_layout)
    View shortRentRoomsLayout;
    @Bind(R.id.short_rent_rooms_list)
    MyListView shortRentRoomsList;

    /**
     * Binds the views and starts the MapView, then sets a provisional bottom bar from type before
     * any data arrives; requestHouseData later decides that bar again from the price, deposit and
     * rooms. This step reads type, so the extras must already be stored by initData.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_and_rent_xq);
        ButterKnife.bind(this);
        // The access token is set before the MapView's own onCreate, which gets the saved state so
        // the map can restore itself; the remaining lifecycle calls are forwarded at the end of
        // the class.
        neighborhoodMap.setAccessToken(mApplication.mapbox_access_token);
        neighborhoodMap.onCreate(savedInstanceState);
        mAdapter = new SimilarAdapter(mContext);
        // Facility icon slots that requestHouseData fills by index; the loop there touches only
        // indices 0 to 3, which are the ones assigned here.
        peitaos[0] = (MySimpleDraweeView) findViewById(R.id.peitao1);
        peitaos[1] = (MySimpleDraweeView) findViewById(R.id.peitao2);
        peitaos[2] = (MySimpleDraweeView) findViewById(R.id.peitao3);
        peitaos[3] = (MySimpleDraweeView) findViewById(R.id.peitao4);
        zbfyListView1.setAdapter(mAdapter);
        zixunPhone.setOnClickListener(this);
        rightBtn1.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        zixunOnline.setOnClickListener(this);
        // For both known types the booking bar starts visible and only the button text differs;
        // any other type keeps the visibility set in the layout.
        if (TextUtils.equals(type, "2")) {
            layoutSecondHandHouseBookingBottom.setVisibility(View.VISIBLE);
            layoutErshouBottomButton.setVisibility(View.GONE);
            bookingSecondHand.setText(R.string.zhifu_text_ZhiFuDingJinActivity);
        } else if (TextUtils.equals(type, "1")) {
            layoutSecondHandHouseBookingBottom.setVisibility(View.VISIBLE);
            layoutErshouBottomButton.setVisibility(View.GONE);
            bookingSecondHand.setText(R.string.book_online);
        }
        title.setOnClickListener(this);
        placeholder_neighborhood_map.setOnClickListener(this);
        schoolPaimingAdapter = new SchoolPaimingAdapter(mActivity);
        school_list.setAdapter(schoolPaimingAdapter);
        CheckFirstRequest(0);
    }

    /**
     * Reads the two extras from the launching intent; if there is no intent, both stay null and
     * every type comparison then falls through to its default branch.
     */
    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            type = mIntent.getStringExtra("type");
            hid = mIntent.getStringExtra("id");
        }
    }

    @Override
    public void initView() {

    }


    /**
     * One dispatcher for every view that has this activity as its listener. The branches compare
     * view identity, and several of them can only be reached after requestHouseData or
     * requestNearBySchool has registered the view, which keeps their reads of mResult and the
     * school beans away from null.
     */
    @Override
    public void onClick(View view) {
        if (backBtn == view) {
            //任务栈底部是主页时直接关闭，否则先打开主页再关闭
            ActivityManager mManager = (ActivityManager) mActivity.getSystemService(mActivity.ACTIVITY_SERVICE);
            // getRunningTasks lists the most recent task first, so entry 0 is this task and its
            // baseActivity is the bottom of the stack. If that is MainActivity, finish is enough;
            // if not, MainActivity is started first so that closing this page lands there. A null
            // list makes the button do nothing.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = mManager.getRunningTasks(10);
            if (runningTaskInfos != null) {
                if (TextUtils.equals(runningTaskInfos.get(0).baseActivity.getClassName(), "com.braredex.norbeza.activitys.MainActivity")) {
                    finish();
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);
                    finish();
                }
            }
        } else if (heart == view) {
            //如果没有登录则跳转到登录界面,如果登录了则收藏或取消
            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mContext);
            } else {
                // This branch runs only after requestHouseData registers the activity on heart,
                // and mData is set by then; setFavouriteHouse gets the heart view itself along
                // with the listing id.
                mApplication.setFavouriteHouse(mData.id, heart);
            }
        } else if (zixunPhone == view) {
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        } else if (zixunOnline == view) {
            // Collects extra user info for the online-support session: listing title, sku, the
            // detail link built from hid, and getTitleString as the source. This button is wired
            // in onCreate, before any response, so a null mResult gives an empty title and sku.
            Map<String, String> userInfoExtra = new HashMap<>();
            userInfoExtra.put("房源名称", mResult == null ? "" : mResult.data.title);
            userInfoExtra.put("房源编号", mResult == null ? "" : mResult.data.sku);
            userInfoExtra.put("房源链接", "http://www.housing.example/houses/detail-house?hid=" + hid);
            userInfoExtra.put("来源", getTitleString());
            mApplication.onlineSupportURL(userInfoExtra, mActivity);
        } else if (view == serviceCenterSecondHand) {
            // The four callbacks match the dialog labels in order: phone, online support with the
            // same info map as above, leaving a message about hid, and a chat with the listing's
            // host. The dialog below is built with either three or four labels and the same number
            // of callbacks.
            MultiChoiceDialog.OnClickListener test1 = new MultiChoiceDialog.OnClickListener() {
                @Override
                public void test() {
                    mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
                }
            };
            MultiChoiceDialog.OnClickListener test2 = new MultiChoiceDialog.OnClickListener() {
                @Override
                public void test() {
                    Map<String, String> userInfoExtra = new HashMap<>();
                    userInfoExtra.put("房源名称", mResult == null ? "" : mResult.data.title);
                    userInfoExtra.put("房源编号", mResult == null ? "" : mResult.data.sku);
                    userInfoExtra.put("房源链接", "http://www.housing.example/houses/detail-house?hid=" + hid);
                    userInfoExtra.put("来源", getTitleString());
                    mApplication.onlineSupportURL(userInfoExtra, mActivity);
                }
            };
            MultiChoiceDialog.OnClickListener test3 = new MultiChoiceDialog.OnClickListener() {
                @Override
                public void test() {
                    Intent intent = new Intent(mActivity, LeaveMessageActivity.class);
                    intent.putExtra("object", hid);
                    startActivity(intent);
                }
            };
            MultiChoiceDialog.OnClickListener test4 = new MultiChoiceDialog.OnClickListener() {
                @Override
                public void test() {
                    if (mApplication.isLogin()) {
                        // Opens the chat only when the login's IM user id equals ChatManager's own
                        // id; if they differ, no chat is opened and a connect-failed toast is
                        // shown.
                        if (mApplication.isLogin() && ObjectUtils.isEquals(mApplication.getLogin().im.userId, ChatManager.getInstance().getSelfId())) {
                            UserInfo userInfo = mApplication.mUserInfo;
                            // Both participants are cached with id, name and avatar before the
                            // chat opens. The listing's fields travel in the attr map, and
                            // MEMBER_ID carries the host's custid.
                            ThirdPartDataCache.getInstance().cacheUser(userInfo.id, new ThirdPartUserUtils.ThirdPartUser(userInfo.id, userInfo.username, userInfo.profileimgurl));

                            ThirdPartDataCache.getInstance().cacheUser(mResult.data.nestUserInfo.custid, new ThirdPartUserUtils.ThirdPartUser(mResult.data.nestUserInfo.custid, mResult.data.nestUserInfo.username, mResult.data.nestUserInfo.profileimgurl));
                            Intent intent = new Intent(mActivity, AVChatActivity.class);
                            intent.putExtra("name", mResult.data.nestUserInfo.username);
                            HashMap<String, String> attr = new HashMap<>();
                            attr.put("id", hid);
                            attr.put("schoolid", mResult.data.schoolid);
                            attr.put("thumburl", mResult.data.thumburl);
                            attr.put("price", mResult.data.price);
                            attr.put("sign", mResult.data.sign);
                            attr.put("title", mResult.data.title);
                            attr.put("status", mResult.data.status);
                            attr.put("nestID", mResult.data.nestUserInfo.nestid);
                            intent.putExtra("attr", attr);
                            intent.putExtra(Constants.MEMBER_ID, mResult.data.nestUserInfo.custid);
                            startActivity(intent);
                        } else {
                            ToastFactory.showToast(mActivity, getString(R.string.connect_server_failed));
                        }
                    } else {
                        mApplication.toLoginView(mActivity);
                    }
                }
            };
            MultiChoiceDialog serviceDialog;
            // The host-chat option is offered only when the listing has nestUserInfo and its
            // custid differs from the logged-in IM user id; with the three-label dialog, test4 is
            // never passed.
            if (mResult.data.nestUserInfo != null && !TextUtils.equals(mResult.data.nestUserInfo.custid, mApplication.getLogin().im.userId)) {
                serviceDialog = new MultiChoiceDialog(mActivity, new String[]{getString(R.string.phone_consult), getString(R.string.online_consult), getString(R.string.online_message), getString(R.string.contact_host)}, test1, test2, test3, test4);
            } else {
                serviceDialog = new MultiChoiceDialog(mActivity, new String[]{getString(R.string.phone_consult), getString(R.string.online_consult), getString(R.string.online_message)}, test1, test2, test3);
            }
            serviceDialog.show();
        } else if (view == bookingSecondHand) {
            // This branch is reachable only after requestHouseData registers bookingSecondHand, so
            // mResult.data is present. Type "2" books with the deposit, type "1" with the rent,
            // and other types do nothing.
            if (TextUtils.equals(type, "2")) {
                StatisticsManager.onEvent(mContext, "book", "buy_second-hand");
                Intent intent;
                // If the USERINFO_NAME, USERINFO_EMAIL or USERINFO_QUHAOPHONE preference is empty,
                // PersonalInfoActivity opens first and gets the booking activity's class name in
                // object3; otherwise the booking screen opens directly. Both intents carry the
                // same extras.
                if (TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_NAME", "")) || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_EMAIL", "")) || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QUHAOPHONE", ""))) {
                    intent = new Intent(mActivity, PersonalInfoActivity.class);
                    intent.putExtra("object3", BuyHouseBokingActivity.class.getName());
                } else {
                    intent = new Intent(mActivity, BuyHouseBokingActivity.class);
                }
                // The booking screen receives a HouseDetailResult whose price is the deposit, not
                // the listing price, plus object1 "7". Without a login, the finished intent goes
                // to toLoginView instead of being started.
                HouseDetailResult houseDetailResult = new HouseDetailResult();
                houseDetailResult.description = mResult.data.abstractX;
                houseDetailResult.title = mResult.data.title;
                houseDetailResult.sku = mResult.data.sku;
                houseDetailResult.housetype = mResult.data.housetype;
                houseDetailResult.price = mResult.data.deposit;//定金
                houseDetailResult.hid = mResult.data.id;
                houseDetailResult.thumburl = mResult.data.thumburl;
                houseDetailResult.typeid = mResult.data.typeid;
                intent.putExtra("object", houseDetailResult);
                intent.putExtra("object1", "7");
                if (mApplication.isLogin()) {
                    startActivity(intent);
                } else {
                    mApplication.toLoginView(mActivity, intent);
                }

            } else if (TextUtils.equals(type, "1")) {
                StatisticsManager.onEvent(mContext, "book", "rent");
                Intent intent;
                if (TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_NAME", "")) || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_EMAIL", "")) || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QUHAOPHONE", ""))) {
                    intent = new Intent(mActivity, PersonalInfoActivity.class);
                    intent.putExtra("object3", RentHouseBookingActivity.class.getName());
                } else {
                    intent = new Intent(mActivity, RentHouseBookingActivity.class);
                }
                HouseDetailResult houseDetailResult = new HouseDetailResult();
                // For rent, the description is the house type, two spaces, then the abstract. The
                // price joins sign and price, so "$" and "1200" give "$1200". The rent unit and
                // maximum rent time are added, and object1 is "4".
                houseDetailResult.description = mResult.data.housetype + "  " + mResult.data.abstractX;
                houseDetailResult.title = mResult.data.title;
                houseDetailResult.sku = mResult.data.sku;
                houseDetailResult.housetype = mResult.data.housetype;
                houseDetailResult.price = mResult.data.sign + mResult.data.price;//租金
                houseDetailResult.rentunit = mResult.data.rentunit;
                houseDetailResult.maxrenttime = mResult.data.maxrenttime;
                houseDetailResult.hid = mResult.data.id;
                houseDetailResult.thumburl = mResult.data.thumburl;
                houseDetailResult.typeid = mResult.data.typeid;
                intent.putExtra("object", houseDetailResult);
                intent.putExtra("object1", "4");
                if (mApplication.isLogin()) {
                    startActivity(intent);
                } else {
                    mApplication.toLoginView(mActivity, intent);
                }
            }
        } else if (view == school1) {
            // Each tab branch selects its own count and name and deselects the other three. It
            // then shows that category's list, or hides the list when the category is empty, and
            // resizes the list from its children after the swap.
            schoolPaiming1.setSelected(true);
            schoolName1.setSelected(true);
            schoolPaiming2.setSelected(false);
            schoolName2.setSelected(false);
            schoolPaiming3.setSelected(false);
            schoolName3.setSelected(false);
            schoolPaiming4.setSelected(false);
            schoolName4.setSelected(false);
            if (topBean.data != null && topBean.data.size() > 0) {
                school_list.setVisibility(View.VISIBLE);
                schoolPaimingAdapter.mList = topBean.data;
                schoolPaimingAdapter.notifyDataSetChanged();
                ZZApplication.setListViewdHeightBaseOnChildren(school_list);
            } else {
                school_list.setVisibility(View.GONE);
            }
        } else if (view == school2) {
            schoolPaiming1.setSelected(false);
            schoolName1.setSelected(false);
            schoolPaiming2.setSelected(true);
            schoolName2.setSelected(true);
            schoolPaiming3.setSelected(false);
            schoolName3.setSelected(false);
            schoolPaiming4.setSelected(false);
            schoolName4.setSelected(false);
            MMLog.v((collegeBean.data == null ? 0 : collegeBean.data.size()) + "");
            if (collegeBean.data != null && collegeBean.data.size() > 0) {
                school_list.setVisibility(View.VISIBLE);
                schoolPaimingAdapter.mList = collegeBean.data;
                schoolPaimingAdapter.notifyDataSetChanged();
                ZZApplication.setListViewdHeightBaseOnChildren(school_list);
            } else {
                school_list.setVisibility(View.GONE);
            }
        } else if (view == school3) {
            schoolPaiming1.setSelected(false);
            schoolName1.setSelected(false);
            schoolPaiming2.setSelected(false);
            schoolName2.setSelected(false);
            schoolPaiming3.setSelected(true);
            schoolName3.setSelected(true);
            schoolPaiming4.setSelected(false);
            schoolName4.setSelected(false);
            if (middleBean.data != null && middleBean.data.size() > 0) {
                school_list.setVisibility(View.VISIBLE);
                schoolPaimingAdapter.mList = middleBean.data;
                schoolPaimingAdapter.notifyDataSetChanged();
                ZZApplication.setListViewdHeightBaseOnChildren(school_list);
            } else {
                school_list.setVisibility(View.GONE);
            }
        } else if (view == school4) {
            schoolPaiming1.setSelected(false);
            schoolName1.setSelected(false);
            schoolPaiming2.setSelected(false);
            schoolName2.setSelected(false);
            schoolPaiming3.setSelected(false);
            schoolName3.setSelected(false);
            schoolPaiming4.setSelected(true);
            schoolName4.setSelected(true);
            if (elementaryBean.data != null && elementaryBean.data.size() > 0) {
                school_list.setVisibility(View.VISIBLE);
                schoolPaimingAdapter.mList = elementaryBean.data;
                schoolPaimingAdapter.notifyDataSetChanged();
                ZZApplication.setListViewdHeightBaseOnChildren(school_list);
            } else {
                school_list.setVisibility(View.GONE);
            }
        } else if (translationBtn == view) {
            // Asks the translation service for the listing's nearbyfacilities field, in the
            // language saved under "language" with "zh" as the default. The progress dialog opened
            // here is closed on every path: success, non-zero code, parse failure and network
            // error.
            Map<String, String> params = new HashMap<>();
            params.put("field", "nearbyfacilities");
            params.put("hid", mResult.data.id);
            params.put("tolang", (String) SharedPreferencesUtils.getParam(mContext, "language", "zh"));
            showDialog();
            MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest("http://api.housing.example/index.php/bservice/translate/comply", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        // This local mResult is a TranslationResult and shadows the activity's
                        // field only inside the callback. Code 0 shows the translated text in a
                        // TranslationDialog; any other code just closes the progress dialog.
                        TranslationResult mResult = new Gson().fromJson(response.toString(), TranslationResult.class);
                        if (mResult.code == 0) {
                            TranslationDialog dialog = new TranslationDialog(mActivity, mResult.data.text);
                            dialog.show();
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
                public void onErrorResponse(VolleyError volleyError) {
                    showNetError(1);
                    cancelDialog();
                }
            });
            mApplication.getRequestQueue().add(mJsonObjectRequest);
        } else if (abautDesTran == view) {
            // Same request and handling as the facilities translation above, with field "about" so
            // the description text is translated instead.
            Map<String, String> params = new HashMap<>();
            params.put("field", "about");
            params.put("hid", mResult.data.id);
            params.put("tolang", (String) SharedPreferencesUtils.getParam(mContext, "language", "zh"));
            showDialog();
            MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest("http://api.housing.example/index.php/bservice/translate/comply", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        TranslationResult mResult = new Gson().fromJson(response.toString(), TranslationResult.class);
                        if (mResult.code == 0) {
                            TranslationDialog dialog = new TranslationDialog(mActivity, mResult.data.text);
                            dialog.show();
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
                public void onErrorResponse(VolleyError volleyError) {
                    showNetError(1);
                    cancelDialog();
                }
            });
            mApplication.getRequestQueue().add(mJsonObjectRequest);
        }
    }

    private SimilarAdapter mAdapter;

    /**
     * Asks the server whether hid is a favourite and sets heart's selected state from isfavourite,
     * where 1 means favourited. It then gives heart a listener that shows a waiting dialog and
     * calls setFavRequest when the user is logged in, or opens login otherwise. A non-zero code
     * toasts the server message; parse or network failures toast a generic error and leave heart
     * unchanged.
     */
    private void isFavRequest(String hid) {

        Map<String, String> params = new HashMap();
        params.put("hid", hid);

        MyJsonObjectRequest mJsonObjectRequest = null;
        mJsonObjectRequest = new MyJsonObjectRequest("http://api.housing.example/app3.7/index.php/wechatapp/Favourite/isFavouriteHouse", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String json = response.toString();
                MMLog.v(json);
                try {
                    IsFavResult mData = new Gson().fromJson(response.toString(), IsFavResult.class);
                    // A "collection" statistics event, like or dislike, is recorded on every
                    // status check, not only when the user taps.
                    if (mData.code == 0) {
                        int isFav = mData.data.getIsfavourite();
                        if (isFav == 1) {
                            StatisticsManager.onEvent(mContext, "collection", "like");
                            //收藏了
                            heart.setSelected(true);
                        } else {
                            //未收藏
                            StatisticsManager.onEvent(mContext, "collection", "dislike");
                            heart.setSelected(false);
                        }
                        heart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //如果没有登录则跳转到登录界面,如果登录了则收藏或取消
                                if (mApplication.isLogin()) {
                                    showDialog(getString(R.string.waiting));
                                    setFavRequest(hid);
                                } else {
                                    mApplication.toLoginView(mActivity);
                                }
                            }
                        });
                    } else {
                        ToastFactory.showToast(mContext, mData.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
            }
        });
        mApplication.addToRequestQueue(mJsonObjectRequest);
    }

    /**
     * Toggles the favourite on the server. On code 0 it flips heart locally instead of reading the
     * status again, so heart stays correct only if it matched the server before; for example,
     * unselected plus success becomes selected and shows the favourited toast.
     * UpdateCollectionEvent then goes out on mEventBus. The waiting dialog opened by the caller is
     * closed on all four outcomes.
     */
    private void setFavRequest(String hid) {
        Map<String, String> params = new HashMap();
        params.put("hid", hid);

        MyJsonObjectRequest mJsonObjectRequest = null;
        mJsonObjectRequest = new MyJsonObjectRequest("http://api.housing.example/app3.7/index.php/wechatapp/Favourite/setFavouriteHouse", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    BaseData mData = new Gson().fromJson(response.toString(), BaseData.class);
                    if (mData.code == 0) {
                        heart.setSelected(!heart.isSelected());
                        if (heart.isSelected()) {
                            ToastFactory.showToast(mActivity, getString(R.string.successfully_favorited));
                        } else {
                            ToastFactory.showToast(mActivity, getString(R.string.unfavorite));
                        }
                        mEventBus.post(new UpdateCollectionEvent());
                        cancelDialog();
                    } else {
                        ToastFactory.showToast(mContext, mData.message);
                        cancelDialog();
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                cancelDialog();
            }
        });
        mApplication.addToRequestQueue(mJsonObjectRequest);
    }

    /**
     * Sends both requests one after the other without waiting for either. Only the detail request
     * gets mState, which it passes to showNetError on failure.
     */
    @Override
    public void firstRequest(int mState) {
        requestNearBySchool();
        requestHouseData(mState);
    }

    /**
     * GETs the listing detail for hid. On code 0 it stores mResult and mData, then fills, in
     * order: header images, tags, price, school card, map, description, attribute rows,
     * facilities, broker, similar houses, share and bottom bar. A non-zero code toasts the server
     * message. A parse failure, any exception thrown while filling, or a network error goes to
     * showNetError with mState.
     */
    private void requestHouseData(int mState) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        MyJsonObjectRequest mJsonObjectRequest = null;
        mJsonObjectRequest = new MyJsonObjectRequest(Request.Method.GET, "http://api.housing.example/app3.7/index.php/wechatapp/House/houseDetail", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String json = response.toString();
                MMLog.v(json);
                try {
                    mResult = new Gson().fromJson(response.toString(), BuyAndRentXQResult.class);
                    if (mResult.code == 0) {
                        // rightBtn1 is pointed at this activity first; the share listener set
                        // further down replaces it.
                        rightBtn1.setOnClickListener(XQBuyAndRentActivity.this);
                        mData = mResult.data;

                        // The header list mixes types: the videos object goes first when present,
                        // then every head image, and ImageViewPageAdapter receives both kinds.
                        List<Object> headImages = new LinkedList<>();
                        if (mData.videos != null) {
                            headImages.add(mData.videos);
                        }
                        if (mData.headimglist != null) {
                            headImages.addAll(mData.headimglist);
                        }

                        if (headImages != null && headImages.size() > 0) {
                            ImageViewPageAdapter imageViewPageAdapter = new ImageViewPageAdapter(mActivity, headImages);
                            // Looping and five-second auto scroll are turned on only with more
                            // than one item. A single item stays still, and with none the pager
                            // gets no adapter.
                            imageViewPageAdapter.setInfiniteLoop(headImages.size() > 1);
                            viewPager.setAdapter(imageViewPageAdapter);
                            if (headImages.size() > 1) {
                                viewPager.setInterval(5000);
                                viewPager.startAutoScroll();
                            }
                        }
                        if (!StringUtils.isKong(mData.title)) {
                            fyName.setText(mData.title.trim());
                        }
                        if (!StringUtils.isKong(mData.sku)) {
                            fyNum.setText(String.format(getString(R.string.dingdan_bianhao_text_activity_liuxue_ddxq), mData.sku.trim()));
                        }
                        if (!StringUtils.isKong(mData.zipcode)) {
                            fyPostcode.setVisibility(View.VISIBLE);
                            fyPostcode.setText(String.format(getResources().getString(R.string.youbian_text_activity_liuxue_xq), mData.zipcode));
                        } else {
                            fyPostcode.setVisibility(View.GONE);
                        }
                        // For a logged-in user the favourite status is fetched here; its response
                        // arrives after this callback and installs heart's final click listener.
                        if (mApplication.isLogin()) {
                            isFavRequest(mData.id);
                        } else {
                            heart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //如果没有登录则跳转到登录界面,如果登录了则收藏或取消
                                    if (mApplication.isLogin()) {
                                        setFavRequest(mData.id);
                                    } else {
                                        mApplication.toLoginView(mActivity);
                                    }
                                }
                            });
                        }
                        if (mData.broker != null) {
                            icon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    StatisticsManager.onEvent(mContext, "viewBrokers", TAG);
                                    Intent intent = new Intent(mContext, JingJiRenActivity.class);
                                    intent.putExtra("bid", mData.broker.id);
                                    intent.putExtra("title", mData.title);
                                    intent.putExtra("sku", mData.sku);
                                    intent.putExtra("url", "http://www.housing.example/houses/detail-house?hid=" + mData.id);
                                    mContext.startActivity(intent);
                                }
                            });
                            if (!StringUtils.isKong(mData.broker.profileimgurl)) {
                                icon.setImageURI(Uri.parse(mData.broker.profileimgurl));
                            }
                        }
                        // Tags with an empty name or colour are skipped. Labels are added left to
                        // right until the running width would reach the screen edge, and the first
                        // label that does not fit ends the loop, so the tags after it are never
                        // shown, even narrower ones.
                        if (mData.housetag != null && mData.housetag.size() != 0) {
                            List<BuyAndRentXQResult.DataEntity.HousetagEntity> housetag = mData.housetag;
                            containerLabel.removeAllViews();

                            // widthLabel starts with 32 dp reserved and grows by each label's
                            // measured width; the 6 dp right margin is not counted, because
                            // measure excludes margins. Example on a 1080 px screen at 3x density:
                            // start at 96, and 200 px labels give 296, 496, 696 and 896, each plus
                            // 50 below 1080, so four are added; the fifth reaches 1096 and stops
                            // the loop.
                            int widthScreen = DeviceUtil.getScreensize(mContext)[0];
                            int widthLabel = ScreenUtils.dpToPxInt(mContext, 32);

                            for (int i = 0; i < housetag.size(); i++) {
                                BuyAndRentXQResult.DataEntity.HousetagEntity entity1 = housetag.get(i);
                                if (!TextUtils.isEmpty(entity1.tagname) && !TextUtils.isEmpty(entity1.tag_color)) {
                                    if (containerLabel.getVisibility() == View.GONE) {
                                        containerLabel.setVisibility(View.VISIBLE);
                                    }

                                    TextView label = (TextView) mInflater.inflate(R.layout.label_view, null);
                                    // mutate gives this label its own background drawable, so
                                    // setting its colour does not recolour other labels.
                                    // parseColor throws on an unreadable tag_color, and that
                                    // exception ends the whole fill in the outer catch.
                                    GradientDrawable myGrad = (GradientDrawable) label.getBackground().mutate();
                                    int color = Color.parseColor(entity1.tag_color);
                                    myGrad.setColor(color);
                                    label.setText(entity1.tagname);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    layoutParams.rightMargin = ScreenUtils.dpToPxInt(mContext, 6);
                                    label.setLayoutParams(layoutParams);

                                    // UNSPECIFIED specs let the detached label report its natural
                                    // width before it is added.
                                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                                            View.MeasureSpec.UNSPECIFIED);
                                    label.measure(widthMeasureSpec, heightMeasureSpec);
                                    widthLabel += label.getMeasuredWidth();
                                    if (widthLabel + 50 >= widthScreen) {
                                        break;
                                    } else {
                                        containerLabel.addView(label);
                                    }
                                }
                            }
                        }
                        price.setText(mData.sign + mData.price);
                        // heart now goes to onClick's heart branch; for a logged-in user, the
                        // isFavRequest response queued above replaces this with its own listener
                        // when it arrives.
                        heart.setOnClickListener(XQBuyAndRentActivity.this);
                        // The first school fills the single-school card: its names, its image, its
                        // address rendered as HTML, and its info with spaces removed and "|"
                        // turned into a line break, so "Rank 12 | Top 50" shows "Rank12" over
                        // "Top50". zbsXq opens AboutSchoolActivity with that school's id.
                        if (mData.schools != null && mData.schools.size() > 0) {
                            BuyAndRentXQResult.DataEntity.SchoolsEntity mSchool = mData.schools.get(0);
                            zbsName.setText(mSchool.chinesename);
                            zbsNameEs.setText(mSchool.englishname);
                            if (!StringUtils.isKong(mSchool.imgjson)) {
                                zbsImage.setImageURI(Uri.parse(mSchool.imgjson));
                            }
                            if (!StringUtils.isKong(mSchool.address)) {
                                zbsAddress.setText(Html.fromHtml(mSchool.address));
                            }
                            zbsPaiming.setText(mSchool.info.replace(" ", "").replace("|", "\n"));
                            zbsXq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent mIntent = new Intent(mContext, AboutSchoolActivity.class);
                                    mIntent.putExtra("sid", mData.schools.get(0).id);
                                    startActivity(mIntent);
                                }
                            });
                        }

                        // invokeInitNeighborhoodMap reads mResult.data directly, so it must run
                        // after mResult is stored. Anything it throws goes to this callback's
                        // catch, and the sections below are then left unfilled.
                        invokeInitNeighborhoodMap();

                        if (!StringUtils.isKong(mData.about)) {
                            abautDes.setText(Html.fromHtml(mData.about));
                            // A vertical gradient over the first 160 px fades the collapsed
                            // description from the first colour to the second, and CLAMP keeps the
                            // end colour below that. moreAbautDes expands the text once, hides
                            // itself, and removes the shader so the full text draws normally.
                            Shader shader = new LinearGradient(0, 0, 0, 160,
                                    Color.parseColor("#666666"), Color.parseColor("#22000000"),
                                    Shader.TileMode.CLAMP);
                            abautDes.getPaint().setShader(shader);
                        } else {
                            abautDes.setVisibility(View.GONE);
                        }
                        moreAbautDes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                abautDes.toggle();
                                moreAbautDes.setVisibility(View.GONE);
                                abautDes.getPaint().setShader(null);
                            }
                        });
                        abautDesTran.setOnClickListener(XQBuyAndRentActivity.this);
                        // Type "2" fills seven label and value rows, including area in square
                        // metres and unit price. Every other type fills six rows, picks the
                        // furniture label by whether furniture is "0", hides the seventh row, and
                        // may show the short-rent room list.
                        if (type.equals("2")) {
                            title1.setText(getString(R.string.house_type));
                            title2.setText(getString(R.string.constant8_YulanFanyuanActivity));
                            title3.setText(getString(R.string.constant9_YulanFanyuanActivity));
                            title4.setText(getString(R.string.constant10_YulanFanyuanActivity));
                            title5.setText(getString(R.string.constant11_YulanFanyuanActivity));
                            title6.setText(getString(R.string.constant12_YulanFanyuanActivity));
                            title7.setText(getString(R.string.constant13_YulanFanyuanActivity));

                            value1.setText(mData.housetype);
                            value2.setText(mData.sign + mData.price);
                            value21.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rate_bg,
                                    0, 0, 0);
                            value21.setText(mData.rate);
                            value3.setText(mData.area + "㎡");
                            value4.setText(mData.sign + mData.unitprice);
                            value5.setText(mData.bedroom);
                            value6.setText(mData.washingroom);
                            value7.setText(mData.parking);
                        } else {
                            title1.setText(getString(R.string.constant7_YulanFanyuanActivity));
                            title2.setText(getString(R.string.constant15_YulanFanyuanActivity));
                            title3.setText(getString(R.string.constant16_YulanFanyuanActivity));
                            title4.setText(getString(R.string.constant11_YulanFanyuanActivity));
                            title5.setText(getString(R.string.constant12_YulanFanyuanActivity));
                            title6.setText(getString(R.string.constant13_YulanFanyuanActivity));

                            value1.setText(mData.housetype);
                            value2.setText(mData.sign + mData.price);
                            value21.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rate_bg,
                                    0, 0, 0);
                            value21.setText(mData.rate);
                            if (mData.furniture.equals("0")) {
                                value3.setText(getString(R.string.constant21_YulanFanyuanActivity));
                            } else {
                                value3.setText(getString(R.string.numbers_identity_items_character));
                            }
                            value4.setText(mData.bedroom);
                            value5.setText(mData.washingroom);
                            value6.setText(mData.parking);
                            rlayout7.setVisibility(View.GONE);

                            // Rooms, when present, fill shortRentRoomsList through a new
                            // RoomAdapter. The list is made non-focusable inside the scroll view,
                            // and its height is set from its children so every room row is
                            // visible.
                            if (mResult.data != null && mResult.data.rooms != null && mResult.data.rooms.size() > 0) {
                                RoomAdapter roomAdapter = new RoomAdapter();
                                shortRentRoomsList.setFocusable(false);
                                shortRentRoomsList.setAdapter(roomAdapter);
                                shortRentRoomsList.setVisibility(View.VISIBLE);
                                roomAdapter.mList = mResult.data.rooms;
                                shortRentRoomsList.setListViewHeightBasedOnChildren();
                                roomAdapter.notifyDataSetChanged();

                                shortRentRoomsLayout.setVisibility(View.VISIBLE);
                            } else {
                                shortRentRoomsLayout.setVisibility(View.GONE);
                            }
                        }

                        // size is how many of the four icon slots get an image: four once there
                        // are five or more facilities, otherwise the count. With 3 facilities,
                        // slots 0 to 2 fill, slot 3 and peitao5 hide; with 4, all slots fill and
                        // peitao5 hides; with 7, all four fill and peitao5 reads "+3".
                        int size = 0;
                        if (mData.facilities != null) {
                            if (mData.facilities.size() > 0 && mData.facilities.size() >= 5) {
                                size = 4;
                            } else {
                                size = mData.facilities.size();
                            }
                        }

                        if (mData.facilities != null && mData.facilities.size() > 0) {
                            for (int i = 0; i < 4; i++) {
                                if (i >= 0 && i <= size - 1) {
                                    FacilitiesEntity entity1 = mData.facilities.get(i);
                                    peitaos[i].setImageURI(Uri.parse(entity1.url));
                                    peitaos[i].setVisibility(View.VISIBLE);
                                } else {
                                    peitaos[i].setVisibility(View.GONE);
                                }
                            }
                            if (mData.facilities.size() - 4 > 0) {
                                peitao5.setText("+" + (mData.facilities.size() - 4));
                                peitao5.setVisibility(View.VISIBLE);
                            } else {
                                peitao5.setVisibility(View.GONE);
                            }
                        } else {
                            peitaoLayout.setVisibility(View.GONE);
                        }
                        // peitaoXq wraps the full facilities list, not only the four shown, in a
                        // Facilities object for SheBeiXQActivity.
                        peitaoXq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent mIntent = new Intent(mContext, SheBeiXQActivity.class);
                                List<FacilitiesEntity> mFacilities = mData.facilities;
                                Facilities facilities = new Facilities(mFacilities);
                                mIntent.putExtra("object", facilities);
                                startActivity(mIntent);
                            }
                        });
                        // Each broker field is applied only when it is not empty, so missing
                        // fields keep the layout defaults; star is parsed as a float rating. jjrXq
                        // gets its listener only when broker.info is not empty, and opens the same
                        // JingJiRenActivity screen as the icon above.
                        if (mData.broker != null) {
                            if (!StringUtils.isKong(mData.broker.profileimgurl)) {
                                jjrIcon.setImageURI(Uri.parse(mData.broker.profileimgurl));
                            }
                            if (!StringUtils.isKong(mData.broker.star)) {
                                jjrStar.setRating(Float.parseFloat(mData.broker.star));
                            }
                            if (!StringUtils.isKong(mData.broker.name)) {
                                jjrName.setText(mData.broker.name);
                            }
                            if (!StringUtils.isKong(mData.broker.language)) {
                                jjrInfo.setText(mData.broker.language);
                            }
                            if (!StringUtils.isKong(mData.broker.description)) {
                                jjrDes.setText(mData.broker.description);
                            }
                            if (!StringUtils.isKong(mData.broker.info)) {
                                jjrXq.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        StatisticsManager.onEvent(mContext, "viewBrokers", TAG);
                                        Intent intent = new Intent(mContext, JingJiRenActivity.class);
                                        intent.putExtra("bid", mData.broker.id);
                                        intent.putExtra("title", mData.title);
                                        intent.putExtra("sku", mData.sku);
                                        intent.putExtra("url", "http://www.housing.example/houses/detail-house?hid=" + mData.id);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                        }

                        // Similar houses are copied into an array and shuffled once.
                        // SimilarAdapter shows only the first three, and zbfyChange reshuffles the
                        // same array in place to bring up another three; 8 houses give 3 random
                        // ones per shuffle. With none, the nearbyHouse section is hidden.
                        if (mData.similarHouses != null && mData.similarHouses.size() > 0) {
                            SimilarHousesEntity[] mSimilarHouses = new SimilarHousesEntity[mData.similarHouses.size()];
                            mSimilarHouses = mData.similarHouses.toArray(mSimilarHouses);
                            RandomUtils.shuffle(mSimilarHouses);

                            mAdapter.mList = mSimilarHouses;
                            mAdapter.notifyDataSetChanged();
                            zbfyListView1.setFocusable(false);
                            zbfyListView1.setListViewHeightBasedOnChildren();
                            zbfyChange.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    RandomUtils.shuffle(mAdapter.mList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            });

                        } else {
                            nearbyHouse.setVisibility(View.GONE);
                        }

                        shareItem = new ShareItem();
                        shareItem.title = mResult.data.title;
                        shareItem.targetUrl = "http://www.housing.example/houses/detail-house?hid=" + mResult.data.id;
                        // The share text is the about field as it is, followed directly by the
                        // detail link, with the thumbnail as the image; rightBtn1 then opens the
                        // share panel.
                        shareItem.shareContent = mResult.data.about + shareItem.targetUrl;
                        shareItem.umImage = new UMImage(mActivity, mResult.data.thumburl);
                        shareManager = new ShareManager(mActivity, shareItem);
                        rightBtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareManager.openShare();
                            }
                        });


                        // The bottom bar is decided again now that prices are known. Rent shows
                        // the booking bar only when StringUtils.hasDigit accepts the price and
                        // there is no room list, since each room row has its own booking button.
                        // Buy shows it whenever hasDigit accepts the deposit. Otherwise the other
                        // bottom layout is shown.
                        if (type.equals("1")) {
                            if (StringUtils.hasDigit(mResult.data.price) && ListUtils.isEmpty(mData.rooms)) {//有租金且没有房间列表时显示预订
                                layoutErshouBottomButton.setVisibility(View.GONE);
                                layoutSecondHandHouseBookingBottom.setVisibility(View.VISIBLE);
                            } else {
                                layoutErshouBottomButton.setVisibility(View.VISIBLE);
                                layoutSecondHandHouseBookingBottom.setVisibility(View.GONE);
                            }
                        } else if (type.equals("2")) {
                            if (StringUtils.hasDigit(mResult.data.deposit)) {//二手只要有定金就是显示预定
                                layoutErshouBottomButton.setVisibility(View.GONE);
                                layoutSecondHandHouseBookingBottom.setVisibility(View.VISIBLE);
                            } else {
                                layoutErshouBottomButton.setVisibility(View.VISIBLE);
                                layoutSecondHandHouseBookingBottom.setVisibility(View.GONE);
                            }
                        }

                        showData(1, "");
                        // These two buttons get their listener only here, after success, so their
                        // onClick branches can read mResult.data without a null check.
                        serviceCenterSecondHand.setOnClickListener(XQBuyAndRentActivity.this);
                        bookingSecondHand.setOnClickListener(XQBuyAndRentActivity.this);

                        // With a room list, the share button and the header price are hidden, and
                        // each room row shows its own price instead.
                        if (!ListUtils.isEmpty(mData.rooms)) {
                            rightBtn1.setVisibility(View.GONE);
                            price.setVisibility(View.GONE);
                        }
                        translationBtn.setOnClickListener(XQBuyAndRentActivity.this);
                        scrollView1.scrollTo(0, 0);
                    } else {
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    // Reached for parse errors and for exceptions thrown while filling views, so
                    // views filled before the throw keep their content.
                    e.printStackTrace();
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showNetError(mState);
            }
        });
        // Volley delivers both callbacks on the main thread, so they can update views directly.
        mApplication.addToRequestQueue(mJsonObjectRequest);
    }

    /**
     * 周边房源
     */
    private class SimilarAdapter extends BaseAdapter {
        /**
         * Starts as an empty array so getCount is 0 before data arrives; requestHouseData replaces
         * it with the shuffled array.
         */
        public SimilarHousesEntity[] mList = new SimilarHousesEntity[0];

        private Context mContext;

        private LayoutInflater mInflater;

        public SimilarAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Caps the list at three rows: 2 items give 2 rows, 5 give 3.
            return mList.length < 3 ? mList.length : 3;
        }

        @Override
        public SimilarHousesEntity getItem(int position) {
            return mList[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.zhoubian_fangyuan_item, null);
                holder.image = (MySimpleDraweeView) convertView.findViewById(R.id.image);
                holder.address = (TextView) convertView.findViewById(R.id.address);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each row shows the thumbnail when present, the address, and the sign joined to the
            // price. A tap opens another instance of this activity for that house and passes on
            // the current type.
            final SimilarHousesEntity mItem = getItem(position);
            if (!StringUtils.isKong(mItem.thumburl)) {
                holder.image.setImageURI(Uri.parse(mItem.thumburl));
            }
            holder.address.setText(mItem.address);

            if (type.equals("2")) {
                holder.price.setText(mItem.sign + mItem.price);
            } else {
                holder.price.setText(mItem.sign + mItem.price);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, XQBuyAndRentActivity.class);
                    intent.putExtra("id", mItem.id);
                    intent.putExtra("type", type);// 房源类型
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }

        private class ViewHolder {
            public MySimpleDraweeView image;
            public TextView address, price;
        }
    }

    private MySimpleDraweeView[] peitaos = new MySimpleDraweeView[5];

    //----------------------------------------附近学校--------------------------------
    private void requestNearBySchool() {
        // Fetches the schools near hid in four categories and keeps them in the bean fields for
        // the tab clicks. If the only school nearby is one college, the tabs are hidden and
        // zbs_layout is shown instead, filled from the detail response. Otherwise the tabs show
        // the four counts with the first one selected and its list displayed. A non-zero code, a
        // parse failure or a network error is ignored, leaving both layouts as the XML sets them.
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        MyJsonObjectRequest mJsonObjectRequest = null;
        mJsonObjectRequest = new MyJsonObjectRequest("http://api.housing.example/app3.7/index.php/house/nearBySchoolByHid", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NearBySchoolResult mResult = new Gson().fromJson(response.toString(), NearBySchoolResult.class);
                    if (mResult.code == 0) {
                        topBean = mResult.data.top;
                        collegeBean = mResult.data.college;
                        middleBean = mResult.data.middle;
                        elementaryBean = mResult.data.elementary;
                        // Counts 0, 1, 0, 0 pick the single-school card; counts 0, 2, 0, 0 or 1,
                        // 1, 0, 0 show the tabs.
                        if (Integer.valueOf(topBean.count) == 0 && Integer.valueOf(collegeBean.count) == 1 && Integer.valueOf(middleBean.count) == 0 && Integer.valueOf(elementaryBean.count) == 0) {
                            //周边只有一所大学时，展示该学校的信息
                            zbs_layout.setVisibility(View.VISIBLE);
                            school_info_layout.setVisibility(View.GONE);
                        } else {
                            zbs_layout.setVisibility(View.GONE);
                            school_info_layout.setVisibility(View.VISIBLE);
                            // Tab listeners are attached only here, after the condition above has
                            // read the count of all four beans, so onClick's tab branches never
                            // find a null bean.
                            school1.setOnClickListener(XQBuyAndRentActivity.this);
                            school2.setOnClickListener(XQBuyAndRentActivity.this);
                            school3.setOnClickListener(XQBuyAndRentActivity.this);
                            school4.setOnClickListener(XQBuyAndRentActivity.this);

                            schoolPaiming1.setText(String.valueOf(topBean.count));
                            schoolPaiming2.setText(String.valueOf(collegeBean.count));
                            schoolPaiming3.setText(String.valueOf(middleBean.count));
                            schoolPaiming4.setText(String.valueOf(elementaryBean.count));

                            schoolPaiming1.setSelected(true);
                            schoolName1.setSelected(true);
                            schoolPaiming2.setSelected(false);
                            schoolName2.setSelected(false);
                            schoolPaiming3.setSelected(false);
                            schoolName3.setSelected(false);
                            schoolPaiming4.setSelected(false);
                            schoolName4.setSelected(false);


                            // The first tab starts selected, so its list is loaded now; an empty
                            // top category hides the list until another tab is tapped.
                            if (mResult.data.top.data != null && mResult.data.top.data.size() > 0) {
                                schoolPaimingAdapter.mList.clear();
                                schoolPaimingAdapter.mList = topBean.data;
                                schoolPaimingAdapter.notifyDataSetChanged();
                                school_list.setVisibility(View.VISIBLE);
                                ZZApplication.setListViewdHeightBaseOnChildren(school_list);
                            } else {
                                school_list.setVisibility(View.GONE);
                            }

                        }
                    }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        mApplication.addToRequestQueue(mJsonObjectRequest);
    }

    /**
     * 绘制路线
     */
    private void drawRoute(DirectionsRoute route) {
        // Decodes the route's encoded polyline geometry at precision 5 into Positions. Each one
        // becomes a LatLng, latitude first, while Position stores longitude first. The points are
        // then added to the map as one polyline of width 5.
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 5);
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(
                    coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude());
        }

        // Draw the route on the MapView
        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#3887be"))
                .width(5));
    }

    /**
     * First route of the last directions response; drawRoute is its only reader.
     */
    private DirectionsRoute currentRoute = null;

    /**
     * 请求驾车路线，返回后绘制
     *
     * @throws ServicesException
     */
    private void getRoute(Position origin, Position destination) throws ServicesException {
        // Requests a driving route with steps from origin to destination through the Mapbox
        // Directions API and draws the first route returned. The call is asynchronous; a null
        // body, a null or empty route list, or a failure draws nothing. The caller passes the
        // house as origin and the school as destination.
        ArrayList<Position> positions = new ArrayList<>();
        positions.add(origin);
        positions.add(destination);
        MapboxDirections client = new MapboxDirections.Builder()
                .setAccessToken(mApplication.mapbox_access_token)
                .setCoordinates(positions)
                .setProfile("driving")
                .setSteps(true)
                .build();
        client.enqueueCall(new retrofit2.Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, retrofit2.Response<DirectionsResponse> response) {
                if (response.body() == null) {
                    return;
                }
                List<DirectionsRoute> directionsRoutes = response.body().getRoutes();
                if (directionsRoutes != null) {
                    if (directionsRoutes.size() > 0) {
                        currentRoute = response.body().getRoutes().get(0);
                        drawRoute(currentRoute);
                    }
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * 初始化附近地图
     */
    private void invokeInitNeighborhoodMap() {
        // Parses the house posx and posy. A missing or non-numeric value leaves addressLatlng
        // null, and then no camera, markers, route or map click handlers are set up. The address
        // and nearby-facilities text further down are filled in either case.
        JWDBean mJwdBean = new JWDBean();
        try {
            mJwdBean.posx = Double.parseDouble(mResult.data.posx);
            mJwdBean.posy = Double.parseDouble(mResult.data.posy);
            // Position.fromCoordinates takes longitude first, so posy serves as longitude and posx
            // as latitude.
            addressLatlng = Position.fromCoordinates(mJwdBean.posy, mJwdBean.posx);
        } catch (NumberFormatException | NullPointerException e) {
            addressLatlng = null;
        }
        if (addressLatlng != null && mResult.data.schools != null && mResult.data.schools.size() > 0) {
            BuyAndRentXQResult.DataEntity.SchoolsEntity schoolsEntity = mResult.data.schools.get(0);
            // The school coordinates are parsed the same way but outside the try, so a bad value
            // throws through to requestHouseData's catch.
            schoolLatlng = Position.fromCoordinates(Double.parseDouble(schoolsEntity.posy),
                    Double.parseDouble(schoolsEntity.posx));
            // The centroid is the plain average of the two points: house 40.0, -74.0 and school
            // 40.2, -74.4 give 40.1, -74.2, which the camera targets at zoom 10.
            centroid = new LatLng((addressLatlng.getLatitude() + schoolLatlng.getLatitude()) / 2,
                    (addressLatlng.getLongitude() + schoolLatlng.getLongitude()) / 2);
            placeholder_neighborhood_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // zhoubianMap opens MapJuliActivity with one PointInfo for the house and one for the
            // first school, passed as object and object1.
            zhoubianMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatisticsManager.onEvent(mContext, "viewMap", TAG);
                    Intent intent = new Intent(mActivity, MapJuliActivity.class);
                    PointInfo roomPoint = new PointInfo();
                    roomPoint.lat = addressLatlng.getLatitude();
                    roomPoint.lng = addressLatlng.getLongitude();
                    roomPoint.title = mResult.data.title;
                    roomPoint.content = mResult.data.address;
                    PointInfo schoolPoint = new PointInfo();
                    schoolPoint.lat = schoolLatlng.getLatitude();
                    schoolPoint.lng = schoolLatlng.getLongitude();
                    schoolPoint.title = schoolsEntity.chinesename;
                    schoolPoint.content = schoolsEntity.address;
                    intent.putExtra("object", roomPoint);
                    intent.putExtra("object1", schoolPoint);
                    startActivity(intent);
                }
            });

            // navigation passes the house as a "lat,lng" string, for example "40.0,-74.0", to
            // googleNavigation.
            navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mApplication.googleNavigation(mActivity, addressLatlng.getLatitude() + "," + addressLatlng.getLongitude());
                }
            });

            // Runs once the map is ready. The house and school icons come from drawables, the
            // camera moves to the centroid, both markers are added, and only then does the route
            // request start, so drawRoute already has mapboxMap.
            neighborhoodMap.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(MapboxMap mapboxMapReady) {
                    mapboxMap = mapboxMapReady;
                    mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");

                    IconFactory iconFactory = IconFactory.getInstance(mActivity);
                    Drawable iconhouseDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_house);
                    Icon map_house = iconFactory.fromDrawable(iconhouseDrawable);
                    Drawable iconschoolDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_school);
                    Icon map_school = iconFactory.fromDrawable(iconschoolDrawable);

                    if (centroid != null && addressLatlng != null && schoolLatlng != null) {
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(centroid)
                                .zoom(10)
                                .build();
                        mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        mapboxMap.addMarker(new MarkerOptions()
                                .icon(map_house)
                                .position(new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude())));
                        mapboxMap.addMarker(new MarkerOptions()
                                .icon(map_school)
                                .position(new LatLng(schoolLatlng.getLatitude(), schoolLatlng.getLongitude())));
                        try {
                            getRoute(addressLatlng, schoolLatlng);
                        } catch (ServicesException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // The address line is hidden when the address is empty.
        if (!TextUtils.isEmpty(mResult.data.address)) {
            mapAddress.setText(mResult.data.address);
        } else {
            mapAddress.setVisibility(View.GONE);
        }
        // Shown only when nearbyfacilities is not empty, joining four parts with blank lines: the
        // address, the school name and distance in a format string, transportation, and
        // nearbyfacilities. It gets the same fade shader as the description, and its more button
        // removes the shader and expands it once.
        if (!TextUtils.isEmpty(mResult.data.nearbyfacilities)) {
            map_nearbyfacilities.setText(mResult.data.address + "\n\n" + String.format(getString(R.string.constant4_SCLiuXiuFragment), mResult.data.chinesename, mResult.data.distance) + "\n\n" + mResult.data.transportation + "\n\n" + mResult.data.nearbyfacilities);
            Shader shader = new LinearGradient(0, 0, 0, 160,
                    Color.parseColor("#666666"), Color.parseColor("#22000000"),
                    Shader.TileMode.CLAMP);
            map_nearbyfacilities.getPaint().setShader(shader);
        } else {
            map_nearbyfacilities.setVisibility(View.GONE);
        }
        map_nearbyfacilities_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map_nearbyfacilities.toggle();
                map_nearbyfacilities_more_btn.setVisibility(View.GONE);
                map_nearbyfacilities.getPaint().setShader(null);
            }
        });
    }

    /**
     * After a login elsewhere, fetches the favourite status again so heart shows the new user's
     * state and gets the listener that calls setFavRequest; it reads mData.id, which is set only
     * after the detail loads.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof LoginSuccessEvent) {
            //登录后重新请求收藏状态
            isFavRequest(mData.id);
        }
    }

    /**
     * Sharing results reach shareManager only after the detail has loaded; before that, results
     * stop at super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareManager != null) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Names the page by type: "2" gives one title, and every other type, null included, gives the
     * other; the support info map uses it as the source.
     */
    @Override
    public String getTitleString() {
        return TextUtils.equals(type,"2")?getString(R.string.search_type_txt_5):getString(R.string.search_type_txt_1);
    }

    /**
     * Routes the first press of the back key through backBtn, so hardware back follows the same
     * MainActivity check as the on-screen button; repeated events from a held key go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flat = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            backBtn.performClick();
            flat = true;
        } else {
            flat = super.onKeyDown(keyCode, event);
        }
        return flat;
    }

    /**
     * Rows for the listing's short-rent rooms. As an inner class it uses the activity's mInflater,
     * and uses mResult for the currency sign, sku, house type, maximum rent time and typeid.
     */
    public class RoomAdapter extends BaseAdapter {

        public List<BuyAndRentXQResult.DataEntity.RoomsEntity> mList = new ArrayList<>();

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public BuyAndRentXQResult.DataEntity.RoomsEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.room_list_item1, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final BuyAndRentXQResult.DataEntity.RoomsEntity mItem = getItem(position);
            holder.name.setText(mItem.title);


            holder.tag.setVisibility(View.GONE);
            // Bed counts fill a format string, doubleX first and single second. The price is the
            // listing's sign joined to this room's amount, and fangshi puts a booking label before
            // the capacity.
            holder.riqi.setText(getString(R.string.short_rent_rooms_bed, mItem.doubleX + "", mItem.single + ""));
            holder.price.setText(mResult.data.sign + mItem.amount);
            holder.fangshi.setText(getString(R.string.rent_hous_booking_text) + mItem.capacity);


            // Booking a room uses the same profile check as the whole-house booking, with
            // ShortRentHouseBookingActivity as the target. The room's title, description, amount,
            // rent unit, capacity, id and hid are combined with the listing's sku, house type,
            // maximum rent time and typeid, and object1 is "2". Any exception is printed and the
            // tap does nothing further.
            holder.yuding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        StatisticsManager.onEvent(mContext,"book","shortRent");
                        Intent intent;
                        if (TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_NAME", "")) || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_EMAIL", "")) || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QUHAOPHONE", ""))) {
                            intent = new Intent(mActivity, PersonalInfoActivity.class);
                            intent.putExtra("object3", ShortRentHouseBookingActivity.class.getName());
                        } else {
                            intent = new Intent(mActivity, ShortRentHouseBookingActivity.class);
                        }
                        HouseDetailResult houseDetailResult = new HouseDetailResult();
                        houseDetailResult.description = mItem.description;
                        houseDetailResult.title = mItem.title;
                        houseDetailResult.sku = mResult.data.sku;
                        houseDetailResult.housetype = mResult.data.housetype;
                        houseDetailResult.price = mResult.data.sign + mItem.amount;//租金
                        houseDetailResult.rentunit = mItem.rentunit;//租金单位
                        houseDetailResult.capacity = mItem.capacity;//居住人数
                        houseDetailResult.maxrenttime = mResult.data.maxrenttime;
                        houseDetailResult.roomId = mItem.id;
                        houseDetailResult.hid = mItem.hid;
                        houseDetailResult.typeid = mResult.data.typeid;
                        // The room's image list is passed only when its first entry is not empty;
                        // otherwise an empty list is sent, so imglist is never null.
                        if (mItem.imglist != null && mItem.imglist.size() > 0 && !StringUtils.isKong(mItem.imglist.get(0))) {
                            houseDetailResult.imglist = mItem.imglist;
                        } else {
                            houseDetailResult.imglist = new ArrayList<>();
                        }
                        intent.putExtra("object", houseDetailResult);
                        intent.putExtra("object1", "2");
                        if (mApplication.isLogin()) {
                            startActivity(intent);
                        } else {
                            mApplication.toLoginView(mActivity, intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.des.setText(mItem.description);
            holder.icon.setImageURI(mItem.thumburl);
            return convertView;
        }

        /**
         * Binds one row's views through ButterKnife once per inflated row; reused rows get the
         * holder back from the view's tag.
         */
        class ViewHolder {
            @Bind(R.id.icon)
            MySimpleDraweeView icon;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.tag)
            TextView tag;
            @Bind(R.id.des)
            TextView des;
            @Bind(R.id.riqi)
            TextView riqi;
            @Bind(R.id.fangshi)
            TextView fangshi;
            @Bind(R.id.price)
            TextView price;
            @Bind(R.id.yuding)
            Button yuding;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The MapView needs its host to forward resume, pause, low-memory, destroy and save-state
     * calls; onDestroy tears the map down before the activity's own teardown.
     */
    @Override
    public void onResume() {
        super.onResume();
        neighborhoodMap.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        neighborhoodMap.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        neighborhoodMap.onLowMemory();
    }

    @Override
    public void onDestroy() {
        neighborhoodMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        neighborhoodMap.onSaveInstanceState(outState);
    }
}
