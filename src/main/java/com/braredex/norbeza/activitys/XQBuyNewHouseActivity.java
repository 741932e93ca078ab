/*
 * Shows the detail screen for one house whose id arrives as the "id" intent extra. The initial
 * load fires a nearby-school request and a house-detail request together. The detail response
 * fills mResult and mData and renders almost every section: image pager, price, labels, developer,
 * property terms, layout pager, decoration, school card, map, similar houses and the share item.
 * It also chains the comment request, the favourite-status request and the map setup. Click
 * handling goes through one onClick that compares the clicked view with bound fields, and several
 * branches there read state those responses fill in, so their listeners are only attached after
 * the data arrives. Lifecycle callbacks are forwarded to the MapView, and comments are reloaded
 * whenever the screen comes back from a pause.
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
import android.support.v4.view.ViewPager;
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
import android.widget.ScrollView;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.braredex.norbeza.dialog.ThreeChoiceDialog;
import com.braredex.norbeza.dialog.TranslationDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.UpdateCollectionEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.HouseDetailResult;
import com.braredex.norbeza.model.IsFavResult;
import com.braredex.norbeza.model.NearBySchoolResult;
import com.braredex.norbeza.model.NewCommentResult;
import com.braredex.norbeza.model.TranslationResult;
import com.braredex.norbeza.model.bean.JWDBean;
import com.braredex.norbeza.model.bean.NewHouseDetailResult;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.DeviceUtil;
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
 * Besides being the screen, the activity is the shared View.OnClickListener. Buttons wired in
 * initView and buttons wired after each response all route to onClick, which tells them apart by
 * object identity.
 */
public class XQBuyNewHouseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * House id read from the "id" extra in initData. It is sent as the hid parameter of the
     * detail, nearby-school and comment requests and is embedded in the support links. It stays
     * null when the extra is absent.
     */
    private String hid;

    @Bind(R.id.watch_all_comment)
    TextView watchAllComment;
    @Bind(R.id.critic_name)
    TextView criticName;
    @Bind(R.id.critic_time)
    TextView criticTime;
    @Bind(R.id.critic_comment)
    TextView criticComment;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.zixun_phone)
    Button zixunPhone;
    @Bind(R.id.zixun_online)
    Button zixunOnline;
    @Bind(R.id.critic_pic)
    MySimpleDraweeView criticPic;
    /**
     * Collapsed expandable text for the project description. While collapsed it is drawn with a
     * fading gradient shader, and project_des_more_btn expands it once and removes the shader.
     */
    @Bind(R.id.project_des)
    ExpandableTextView project_des;
    @Bind(R.id.evaluation_num)
    TextView evaluationNum;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.tv_price)
    TextView price;
    @Bind(R.id.mapTranslationBtn)
    Button mapTranslationBtn;
    @Bind(R.id.kfsTranslationBtn)
    Button kfsTranslationBtn;
    @Bind(R.id.decorationTranslationBtn)
    Button decorationTranslationBtn;
    @Bind(R.id.project_des_more_btn)
    Button project_des_more_btn;
    @Bind(R.id.second_hand_house_booking_bottom_layout)
    LinearLayout layoutSecondHandHouseBookingBottom;
    @Bind(R.id.layout_new_bottom_button)
    LinearLayout layoutNewBottomButton;
    @Bind(R.id.decorationMoreBtn)
    Button decorationMoreBtn;
    @Bind(R.id.decorationStyleTxt)
    ExpandableTextView decorationStyleTxt;
    /**
     * A new ShareManager is created on every share tap, built from the current shareItem.
     */
    private ShareManager shareManager;
    /**
     * Parsed detail response. It is null until the first detail response is parsed, so the contact
     * handlers in onClick test it before reading title and sku.
     */
    private NewHouseDetailResult mResult;
    /**
     * Latest parsed comment response. It is replaced every time invokeInitComment gets an answer,
     * including the refresh in onResume.
     */
    public NewCommentResult mNewCommentResult;
    /**
     * Built only after a detail response with code 0. The share button ignores taps while it is
     * still null.
     */
    private ShareItem shareItem;
    @Bind(R.id.rightBtn1)
    ImageButton rightBtn1;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    /**
     * The same object as mResult.data once the detail call succeeds. The favourite, translation
     * and login-event code reads its id, so that code must not run before the detail response.
     */
    private NewHouseDetailResult.DataEntity mData;
    @Bind(R.id.image_heart)
    ImageView heart;
    @Bind(R.id.tv_housename)
    TextView tvHousename;
    @Bind(R.id.tv_postcode)
    TextView tvPostcode;
    @Bind(R.id.container_label)
    LinearLayout containerLabel;
    @Bind(R.id.tv_sku)
    TextView tvSku;
    @Bind(R.id.tv_country)
    TextView tvCountry;
    @Bind(R.id.image_kfs)
    MySimpleDraweeView imageKfs;
    @Bind(R.id.tv_kfsName)
    TextView tvKfsName;
    @Bind(R.id.tv_kfs_des)
    ExpandableTextView tv_kfs_des;
    @Bind(R.id.kfsMoreBtn)
    Button kfsMoreBtn;
    @Bind(R.id.jiaofangshijian)
    TextView jiaofangshijian;
    @Bind(R.id.ll_jiaofangshijian)
    LinearLayout ll_jiaofangshijian;
    @Bind(R.id.chanquanleixing)
    TextView chanquanleixing;
    @Bind(R.id.ll_chanquanleixing)
    LinearLayout ll_chanquanleixing;
    @Bind(R.id.chanquannianxian)
    TextView chanquannianxian;
    @Bind(R.id.ll_chanquannianxian)
    LinearLayout ll_chanquannianxian;
    @Bind(R.id.zhoubianMap)
    View zhoubianMap;

    /**
     * Assigned in onMapReady. drawRoute uses it and runs only from the directions callback that
     * onMapReady itself starts, so it is already set whenever a route is drawn.
     */
    private MapboxMap mapboxMap;
    @Bind(R.id.zhoubian_map)
    MapView mapView;
    @Bind(R.id.mapAddress)
    TextView mapAddress;
    @Bind(R.id.mapMoreInfo)
    ExpandableTextView mapMoreInfo;
    @Bind(R.id.mapMoreBtn)
    Button mapMoreBtn;
    @Bind(R.id.houseInfoLayout)
    View houseInfoLayout;
    @Bind(R.id.decorationLayout)
    View decorationLayout;
    @Bind(R.id.commentLayout)
    View commentLayout;
    @Bind(R.id.watch_more)
    Button btnWatchMore;
    @Bind(R.id.container_single_evaluation)
    LinearLayout containerSingleEvaluation;
    @Bind(R.id.want_evaluate)
    Button btnWantEvaluate;
    private NewHouseDetailResult.DataEntity.DeveloperEntity mDeveloper;
    private NewHouseDetailResult.DataEntity.SchoolsEntity mSchool;

    @Bind(R.id.zbs_image)
    MySimpleDraweeView zbsImage;
    @Bind(R.id.zbs_name)
    TextView zbsName;
    @Bind(R.id.zbs_name_es)
    TextView zbsNameEs;
    @Bind(R.id.zbs_address)
    TextView zbsAddress;
    @Bind(R.id.zbs_paiming)
    TextView zbsPaiming;
    @Bind(R.id.zbs_xq)
    Button zbsXq;
    @Bind(R.id.school_list)
    ListView school_list;
    @Bind(R.id.ll_dot_group)
    LinearLayout ll_dot_group;
    @Bind(R.id.service_center_second_hand)
    TextView serviceCenterSecondHand;
    @Bind(R.id.booking_second_hand)
    Button bookingSecondHand;
    @Bind(R.id.ll_zhoubianfangyuan)
    View ll_zhoubianfangyuan;
    @Bind(R.id.lv_zhoubianfangyuan)
    MyListView lvZhoubianfangyuan;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;
    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.vp_huxing)
    AutoScrollViewPager vpHuxing;
    @Bind(R.id.zbs_layout)
    View zbs_layout;
    @Bind(R.id.school_info_layout)
    View school_info_layout;
    /**
     * Backs the layout pager. Index i of this list matches dot i in ll_dot_group and image i in
     * mImageList.
     */
    private List<NewHouseDetailResult.DataEntity.LayoutEntity> mLayoutList;
    /**
     * Holds one image per layout entry: the first URL from that entry's imglist, in the same order
     * as mLayoutList.
     */
    private List<Object> mImageList;
    private View dotView = null;
    /**
     * Index of the dot that is currently enabled. It starts at 0, so the first dot is lit after
     * the dots are built, and onPageSelected moves it.
     */
    private int previousPosition = 0;
    @Bind(R.id.map2)
    ImageView map2;
    @Bind(R.id.navigation)
    View navigation;
    @Bind(R.id.zbs_shengxuelv)
    TextView zbsShengxuelv;
    @Bind(R.id.tv_fangjianshu)
    TextView tvFangjianshu;
    @Bind(R.id.tv_mianji)
    TextView tvMianji;
    @Bind(R.id.tv_jiage)
    TextView tvJiage;
    @Bind(R.id.school1)
    View school1;
    @Bind(R.id.school2)
    View school2;
    @Bind(R.id.school3)
    View school3;
    @Bind(R.id.school4)
    View school4;
    @Bind(R.id.schoolPaiming1)
    TextView schoolPaiming1;
    @Bind(R.id.schoolPaiming2)
    TextView schoolPaiming2;
    @Bind(R.id.schoolPaiming3)
    TextView schoolPaiming3;
    @Bind(R.id.schoolPaiming4)
    TextView schoolPaiming4;
    @Bind(R.id.schoolName1)
    TextView schoolName1;
    @Bind(R.id.schoolName2)
    TextView schoolName2;
    @Bind(R.id.schoolName3)
    TextView schoolName3;
    @Bind(R.id.schoolName4)
    TextView schoolName4;
    /**
     * The four school categories from the nearby-school response. They stay null until that
     * response succeeds, and only then are the school tab listeners that read them attached.
     */
    private NearBySchoolResult.DataBean.TopBean topBean;
    private NearBySchoolResult.DataBean.CollegeBean collegeBean;
    private NearBySchoolResult.DataBean.MiddleBean middle;
    private NearBySchoolResult.DataBean.ElementaryBean elementary;
    private SchoolPaimingAdapter schoolPaimingAdapter;
    /**
     * House position. It is built with Position.fromCoordinates, which takes longitude first and
     * latitude second.
     */
    Position addressLatlng;
    /**
     * Position of the first school in the detail data, built the same way as addressLatlng. It
     * stays null when the house has no schools.
     */
    Position schoolLatlng;
    /**
     * Midpoint between house and school, used as the camera target. It stays null without a
     * school, and then onMapReady skips the camera move, the markers and the route.
     */
    private LatLng centroid;
    /**
     * First route of the most recent directions response, kept after it is drawn.
     */
    private DirectionsRoute currentRoute = null;
    /**
     * Value of the "type" extra. SimilarAdapter reads it when pricing rows and passes it on when
     * it opens a similar house.
     */
    private String type;
    /**
     * Set in onPause and cleared in onResume. The comment list is therefore reloaded each time the
     * screen returns, but not on the very first resume.
     */
    private boolean shouldRefreshComment;

    /**
     * mapView is used right after setContentView, so it must already be bound when that call
     * returns. The access token is set before the MapView's own onCreate, and the MapView receives
     * the saved state so it can restore the camera.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinfang_zhanshi);
        mapView.setAccessToken(mApplication.mapbox_access_token);
        mapView.onCreate(savedInstanceState);
        // Starts the initial load through the base class with state 0, the value that later
        // reaches showNetError if the detail request fails.
        CheckFirstRequest(0);
    }

    /**
     * Reads the two extras. If the intent is missing, both type and hid stay null, and the
     * requests then send a null hid.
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
    public String getTitleString() {
        return getString(R.string.search_type_txt_6);
    }

    /**
     * Binds the views and attaches the listeners that do not depend on server data. The
     * similar-house and school adapters are created empty here and filled later by the responses.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        zixunPhone.setOnClickListener(this);
        zixunOnline.setOnClickListener(this);
        rightBtn1.setVisibility(View.VISIBLE);
        rightBtn1.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        mAdapter = new SimilarAdapter(mContext);
        lvZhoubianfangyuan.setAdapter(mAdapter);
        scrollView1.smoothScrollTo(0, 20);
        // The booking bottom bar is shown by default. The detail response later picks either it or
        // the new-house buttons, depending on whether the deposit has digits.
        layoutSecondHandHouseBookingBottom.setVisibility(View.VISIBLE);
        layoutNewBottomButton.setVisibility(View.GONE);
        schoolPaimingAdapter = new SchoolPaimingAdapter(mActivity);
        school_list.setAdapter(schoolPaimingAdapter);
    }

    /**
     * Both requests are queued at once and their responses may arrive in either order. The two do
     * not share state, so neither one waits for the other.
     */
    @Override
    public void firstRequest(int mState) {
        requestNearBySchool();
        requestHouseData(mState);
    }

    /**
     * Requests the house detail by hid with GET and renders the whole page from the answer. A
     * server code other than 0 only shows the server message. Any exception thrown while
     * rendering, such as a missing field or a bad number, jumps to the catch, skips all remaining
     * sections and reports a network error with the original state.
     */
    private void requestHouseData(final int mState) {

        String urlthis = "http://api.house-app.example/app3.7/index.php/wechatapp/House/houseDetail";

        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(Request.Method.GET, urlthis, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                String json = response.toString();
                MMLog.v(json);

                try {
                    mResult = new Gson().fromJson(response.toString(), NewHouseDetailResult.class);
                    if (mResult.code == 0) {
                        mData = mResult.data;
                        // The head pager mixes object types. The video entry, when present, goes
                        // first at index 0, followed by every head image. For example, a video
                        // plus two images gives three pages, with the video shown first.
                        List<Object> headImages = new LinkedList<>();
                        if (mData.videos != null) {
                            headImages.add(0, mData.videos);
                        }
                        if (mData.headimglist != null) {
                            headImages.addAll(mData.headimglist);
                        }
                        if (!headImages.isEmpty()) {
                            ImageViewPageAdapter imageViewPageAdapter = new ImageViewPageAdapter(mActivity, headImages);
                            // Looping and auto-scroll are turned on only with more than one page.
                            // A single image stays still, while three pages loop and advance every
                            // 5000 ms.
                            imageViewPageAdapter.setInfiniteLoop(headImages.size() > 1);
                            viewPager.setAdapter(imageViewPageAdapter);
                            if (headImages.size() > 1) {
                                viewPager.setInterval(5000);
                                viewPager.startAutoScroll();
                            }
                        }
                        // A deposit that contains a digit selects the booking bottom bar. Any
                        // other deposit text shows the new-house button row instead.
                        if (StringUtils.hasDigit(mResult.data.deposit)) {
                            layoutNewBottomButton.setVisibility(View.GONE);
                            layoutSecondHandHouseBookingBottom.setVisibility(View.VISIBLE);
                        } else {
                            layoutNewBottomButton.setVisibility(View.VISIBLE);
                            layoutSecondHandHouseBookingBottom.setVisibility(View.GONE);
                        }
                        // When logged in, isFavRequest loads the current state and attaches the
                        // heart listener itself. Otherwise a listener is attached now that checks
                        // login again at tap time, so a user who logs in later and then taps
                        // toggles the favourite directly.
                        if (mApplication.isLogin()) {
                            isFavRequest(mData.id);
                        } else {
                            heart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mApplication.isLogin()) {
                                        showDialog(getString(R.string.waiting));
                                        setFavRequest(mData.id);
                                    } else {
                                        mApplication.toLoginView(mActivity);
                                    }
                                }
                            });
                        }

                        // A price without digits, such as a plain word, is shown trimmed as it is.
                        // A numeric price gets the currency sign in front and the qi string after
                        // it: sign "$" and price " 500000 " become "$500000" followed by that
                        // suffix.
                        if (!StringUtils.hasDigit(mData.price)) {
                            price.setText(mData.price.trim());
                        } else {
                            price.setText(mData.sign + mData.price.trim() + getString(R.string.qi));
                        }
                        tvHousename.setText(mData.title);
                        // The zip code is inserted into a format string. The field is hidden when
                        // the zip code is empty, and it stays hidden for the rest of the screen's
                        // life.
                        if (!TextUtils.isEmpty(mData.zipcode)) {
                            tvPostcode.setText(String.format(getResources().getString(R.string.youbian_text_activity_liuxue_xq), mData.zipcode));
                        } else {
                            tvPostcode.setVisibility(View.GONE);
                        }

                        // labels
                        if (mData.housetag != null && mData.housetag.size() != 0) {
                            List<NewHouseDetailResult.DataEntity.HousetagEntity> housetag = mData.housetag;
                            // The old labels are cleared first so that a repeated render does not
                            // stack duplicates.
                            containerLabel.removeAllViews();
                            // widthLabel starts at 0 px and adds up each label's measured width.
                            // It is compared with the screen width in pixels so the labels stay on
                            // one line.
                            int widthScreen = DeviceUtil.getScreensize(mContext)[0];
                            int widthLabel = ScreenUtils.dpToPxInt(mContext, 0);
                            for (int i = 0; i < housetag.size(); i++) {
                                NewHouseDetailResult.DataEntity.HousetagEntity entity1 = housetag.get(i);
                                // Tags without a name or without a color are skipped. The
                                // container is revealed on the first valid tag.
                                if (!StringUtils.isKong(entity1.tagname) && !StringUtils.isKong(entity1.tag_color)) {
                                    if (containerLabel.getVisibility() == View.GONE) {
                                        containerLabel.setVisibility(View.VISIBLE);
                                    }
                                    TextView label = (TextView) mInflater.inflate(R.layout.label_view, null);
                                    // mutate gives this label its own drawable state, so setting
                                    // the tag color does not recolor other views that share the
                                    // same background resource.
                                    GradientDrawable myGrad = (GradientDrawable) label.getBackground().mutate();
                                    myGrad.setColor(Color.parseColor(entity1.tag_color));
                                    label.setText(entity1.tagname);

                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.rightMargin = ScreenUtils.dpToPxInt(mContext, 6.0f);

                                    label.setLayoutParams(layoutParams);

                                    // Measuring with UNSPECIFIED specs gives the label's natural
                                    // width before layout. That width is what the running total
                                    // adds up.
                                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    label.measure(w, h);
                                    widthLabel += label.getMeasuredWidth();
                                    // The loop stops at the first label that would bring the total
                                    // to within 50 px of the screen width, and that label is not
                                    // added. For example, on a 1080 px screen with 300 px labels,
                                    // three fit (total 900), and the fourth pushes the total to
                                    // 1200 and ends the loop. The 6 dp right margins are not
                                    // counted in the total.
                                    if (widthLabel + 50 >= widthScreen) {
                                        break;
                                    }
                                    containerLabel.addView(label);
                                }
                            }
                        }
                        tvSku.setText(String.format(getString(R.string.dingdan_bianhao_text_activity_liuxue_ddxq), mData.sku));
                        tvCountry.setText(mData.address);

                        // The developer block is filled only when a developer object is present.
                        // The description is rendered from HTML with a vertical gradient shader
                        // over the first 160 px, which fades the collapsed text.
                        if (mData.developer != null) {
                            mDeveloper = mData.developer;
                            if (!StringUtils.isKong(mDeveloper.thumburl)) {
                                imageKfs.setImageURI(Uri.parse(mDeveloper.thumburl));
                            }
                            if (!StringUtils.isKong(mDeveloper.description)) {
                                tv_kfs_des.setText(Html.fromHtml(mDeveloper.description));
                                Shader shader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);
                                tv_kfs_des.getPaint().setShader(shader);
                            } else {
                                tv_kfs_des.setVisibility(View.GONE);
                            }

                            // The more button is one-way. It expands the text, hides itself and
                            // removes the fade shader, so it cannot be used to collapse the text
                            // again.
                            kfsMoreBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tv_kfs_des.toggle();
                                    kfsMoreBtn.setVisibility(View.GONE);
                                    tv_kfs_des.getPaint().setShader(null);
                                }
                            });

                            // The developer translation button gets its click listener only when a
                            // developer exists, because the request it sends concerns that
                            // description.
                            kfsTranslationBtn.setOnClickListener(XQBuyNewHouseActivity.this);

                        }
                        if (!StringUtils.isKong(mData.avaiabletime)) {
                            jiaofangshijian.setText(mData.avaiabletime);
                        } else {
                            ll_jiaofangshijian.setVisibility(View.GONE);
                        }
                        // A propertytime of "0" selects the text4 type label and hides the years
                        // row. Any other non-empty value selects text5 and shows the value as the
                        // years. An empty value hides both rows.
                        if (!StringUtils.isKong(mData.propertytime)) {
                            if (TextUtils.equals("0", mData.propertytime)) {
                                chanquanleixing.setText(getString(R.string.text4_xinfang_zhanshi));
                                ll_chanquannianxian.setVisibility(View.GONE);
                            } else {
                                chanquanleixing.setText(getString(R.string.text5_xinfang_zhanshi));
                                chanquannianxian.setText(mData.propertytime);
                            }

                        } else {
                            ll_chanquannianxian.setVisibility(View.GONE);
                            ll_chanquanleixing.setVisibility(View.GONE);
                        }
                        // The comment request is chained here, after the detail request has
                        // succeeded, and it uses the same hid.
                        invokeInitComment(hid);
                        if (!StringUtils.isKong(mData.morelink)) {

                            // With isZh true, morelink is set as plain text. Otherwise it is
                            // parsed as HTML. In both cases it then gets the same fade shader as
                            // the other expandable blocks.
                            if (mApplication.isZh()) {
                                project_des.setText(mData.morelink);
                            } else {
                                if (!StringUtils.isKong(mData.morelink)) {
                                    project_des.setText(Html.fromHtml(mData.morelink));
                                }
                            }

                            Shader shader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);
                            project_des.getPaint().setShader(shader);

                        } else {
                            project_des.setVisibility(View.GONE);
                        }
                        // This listener is attached even when project_des is hidden. Tapping then
                        // only toggles and hides the button.
                        project_des_more_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                project_des.toggle();
                                project_des_more_btn.setVisibility(View.GONE);
                                project_des.getPaint().setShader(null);

                            }
                        });


                        // The layout section is built only when at least one layout exists.
                        // Otherwise houseInfoLayout is hidden.
                        if (mData.layout != null && mData.layout.size() > 0) {
                            mLayoutList = mData.layout;
                            mImageList = new LinkedList<Object>();
                            for (int i = 0; i < mLayoutList.size(); i++) {
                                List<String> retList;
                                Gson mGson = new Gson();
                                // Each layout's imglist field is itself a JSON array of strings.
                                // It is parsed with a TypeToken, and only its first element is
                                // used as that layout's pager image.
                                retList = mGson.fromJson(mLayoutList.get(i).imglist, new TypeToken<List<String>>() {
                                }.getType());
                                mImageList.add(retList.get(0));
                                // The three texts are rewritten on every loop pass, but always
                                // from index 0. After the loop they therefore show the first
                                // layout, which matches the dot lit at previousPosition 0.
                                if (mApplication.isZh()) {
                                    tvFangjianshu.setText(mLayoutList.get(0).house_type);
                                } else {
                                    tvFangjianshu.setText(mLayoutList.get(0).bedroom + "-bedroom");
                                }
                                tvMianji.setText(mLayoutList.get(0).size + "\u33a1");
                                tvJiage.setText(mLayoutList.get(0).sign + mLayoutList.get(0).price);
                                // One 8x8 px dot is added per layout. Every dot after the first
                                // gets a 5 px left and a 10 px bottom margin. Each dot starts
                                // disabled, which is the inactive look in selector_dot.
                                dotView = new View(getApplicationContext());
                                dotView.setBackgroundResource(R.drawable.selector_dot);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(8, 8);
                                if (i != 0) {
                                    params.leftMargin = 5;
                                    params.bottomMargin = 10;
                                }
                                dotView.setLayoutParams(params);
                                dotView.setEnabled(false);
                                ll_dot_group.addView(dotView);
                            }
                            // Lights the dot for the starting page, which is dot 0 on a first
                            // render.
                            ll_dot_group.getChildAt(previousPosition).setEnabled(true);
                            ImageViewPageAdapter imageViewPageAdapter = new ImageViewPageAdapter(mActivity, mImageList);
                            imageViewPageAdapter.setInfiniteLoop(mImageList.size() > 1);
                            vpHuxing.setAdapter(imageViewPageAdapter);
                            if (mImageList.size() > 1) {
                                vpHuxing.setInterval(5000);
                                vpHuxing.startAutoScroll();
                            }
                            vpHuxing.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // The pager position is reduced modulo the layout count so
                                    // that positions past the end map back into the list. With 3
                                    // layouts, position 7 selects layout 1.
                                    int newposition = position % mLayoutList.size();
                                    if (mApplication.isZh()) {
                                        tvFangjianshu.setText(mLayoutList.get(newposition).house_type);
                                    } else {
                                        tvFangjianshu.setText(mLayoutList.get(newposition).bedroom + "-bedroom");
                                    }
                                    tvMianji.setText(mLayoutList.get(newposition).size + "\u33a1");
                                    tvJiage.setText(mLayoutList.get(newposition).sign + mLayoutList.get(newposition).price);
                                    // Lights the dot for the new page and unlights the one stored
                                    // in previousPosition, then stores the new index for the next
                                    // page change.
                                    ll_dot_group.getChildAt(newposition).setEnabled(true);
                                    ll_dot_group.getChildAt(previousPosition).setEnabled(false);
                                    previousPosition = newposition;
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            houseInfoLayout.setVisibility(View.VISIBLE);
                        } else {
                            houseInfoLayout.setVisibility(View.GONE);
                        }

                        // The decoration section depends only on about. If about is empty, the
                        // whole layout is hidden and none of its listeners are attached.
                        if (StringUtils.isKong(mData.about)) {
                            decorationLayout.setVisibility(View.GONE);
                        } else {
                            decorationLayout.setVisibility(View.VISIBLE);
                            if (!StringUtils.isKong(mData.about)) {
                                decorationStyleTxt.setText(mData.about);
                                Shader shader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);
                                decorationStyleTxt.getPaint().setShader(shader);
                            } else {
                                decorationStyleTxt.setVisibility(View.GONE);
                            }
                            decorationMoreBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    decorationStyleTxt.toggle();
                                    decorationMoreBtn.setVisibility(View.GONE);
                                    decorationStyleTxt.getPaint().setShader(null);
                                }
                            });
                        }
                        // Only the first school in the detail data fills the single-school card.
                        // This is the card that requestNearBySchool shows when its counts are 0,
                        // 1, 0, 0.
                        if (mData.schools != null && mData.schools.size() > 0) {
                            final NewHouseDetailResult.DataEntity.SchoolsEntity schoolsEntity = mData.schools.get(0);
                            zbsName.setText(schoolsEntity.chinesename);
                            zbsNameEs.setText(schoolsEntity.englishname);
                            if (!StringUtils.isKong(schoolsEntity.imgjson)) {
                                zbsImage.setImageURI(Uri.parse(schoolsEntity.imgjson));
                            }
                            if (!StringUtils.isKong(schoolsEntity.address)) {
                                zbsAddress.setText(Html.fromHtml(schoolsEntity.address));
                            }
                            // The info text loses every space, and each "|" becomes a line break.
                            // For example, "Rank 5 | Top 10" becomes "Rank5" and "Top10" on two
                            // lines.
                            zbsPaiming.setText(schoolsEntity.info.replace(" ", "").replace("|", "\n"));
                            // Opens AboutSchoolActivity for the first school, passing its id under
                            // the "sid" key.
                            zbsXq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent mIntent = new Intent(mContext, AboutSchoolActivity.class);
                                    mIntent.putExtra("sid", mData.schools.get(0).id);
                                    startActivity(mIntent);
                                }
                            });
                        }
                        // Must run after mResult is assigned, because it reads coordinates,
                        // address and school data from it. A non-numeric posx or posy throws here,
                        // which is caught by the surrounding catch.
                        invokeInitNeighborhoodMap();
                        // The similar houses are copied into an array and shuffled, and the
                        // adapter shows at most the first 3. Each load therefore shows a random
                        // subset of up to three houses.
                        if (mData.similarHouses != null && mData.similarHouses.size() > 0) {
                            ll_zhoubianfangyuan.setVisibility(View.VISIBLE);
                            NewHouseDetailResult.DataEntity.SimilarHousesEntity arr[] = new NewHouseDetailResult.DataEntity.SimilarHousesEntity[mData.similarHouses.size()];
                            arr = mData.similarHouses.toArray(arr);
                            RandomUtils.shuffle(arr);
                            mAdapter.mList = arr;
                            mAdapter.notifyDataSetChanged();
                            // The list is made non-focusable so it does not take focus. Its height
                            // is then set from its children so the whole list shows inside the
                            // scroll view.
                            lvZhoubianfangyuan.setFocusable(false);
                            lvZhoubianfangyuan.setListViewHeightBasedOnChildren();
                        } else {
                            ll_zhoubianfangyuan.setVisibility(View.GONE);
                        }
                        // The share item combines the title, a detail link built from the house id
                        // and schoolid, the about text followed by that link, and the house
                        // thumbnail as the image.
                        shareItem = new ShareItem();
                        shareItem.title = mResult.data.title;
                        shareItem.targetUrl = "http://www.house-app.example/houses/detail-new?hid=" + mResult.data.id + "&schoolId=" + mResult.data.schoolid;

                        shareItem.shareContent = mResult.data.about + shareItem.targetUrl;
                        shareItem.umImage = new UMImage(mActivity, mResult.data.thumburl);
                        // These buttons are wired only now because their branches in onClick read
                        // mResult, mData and hid. Before a successful load, taps on them do
                        // nothing.
                        serviceCenterSecondHand.setOnClickListener(XQBuyNewHouseActivity.this);
                        bookingSecondHand.setOnClickListener(XQBuyNewHouseActivity.this);
                        mapTranslationBtn.setOnClickListener(XQBuyNewHouseActivity.this);
                        decorationTranslationBtn.setOnClickListener(XQBuyNewHouseActivity.this);
                        // Returns to the top after all sections have changed size, then tells the
                        // base class that data was shown.
                        scrollView1.scrollTo(0, 0);
                        showData(1, "");
                    } else {
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    // Any rendering exception falls back to the network error state, using the
                    // state value that was passed in.
                    showNetError(mState);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                showNetError(mState);
            }
        }));
    }

    private SimilarAdapter mAdapter;

    /**
     * Adapter for the similar-house list. Its array starts empty, so the list has 0 rows until the
     * detail response swaps in the shuffled array.
     */
    private class SimilarAdapter extends BaseAdapter {
        private Context mContext;
        public NewHouseDetailResult.DataEntity.SimilarHousesEntity[] mList = new NewHouseDetailResult.DataEntity.SimilarHousesEntity[0];
        private LayoutInflater mInflater;

        public SimilarAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // Caps the row count at 3. Five houses give 3 rows and two houses give 2.
            return mList.length < 3 ? mList.length : 3;
        }

        @Override
        public NewHouseDetailResult.DataEntity.SimilarHousesEntity getItem(int position) {
            return mList[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. Clicks are handled by each row's own listener, not by item
            // ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the holder pattern: a recycled row keeps its looked-up child views in its tag,
            // and only new rows are inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.zhoubian_fangyuan_item_newhouse, null);
                holder.image = (MySimpleDraweeView) convertView.findViewById(R.id.image);
                holder.address = (TextView) convertView.findViewById(R.id.address);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                holder.developer = (TextView) convertView.findViewById(R.id.developer);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final NewHouseDetailResult.DataEntity.SimilarHousesEntity mItem = getItem(position);
            if (!StringUtils.isKong(mItem.thumburl)) {
                holder.image.setImageURI(Uri.parse(mItem.thumburl));
            }
            holder.address.setText(mItem.address);
            holder.developer.setText(mItem.developername);
            // The price follows the same rule as the header price: text without digits is shown as
            // it is, and numbers get the sign and the qi suffix.
            if (type.equals("2")) {
                if (!StringUtils.hasDigit(mItem.price)) {
                    holder.price.setText(mItem.price);
                } else {
                    holder.price.setText(mItem.sign + mItem.price + getString(R.string.qi));
                }
            } else {
                if (!StringUtils.hasDigit(mItem.price)) {
                    holder.price.setText(mItem.price);
                } else {
                    holder.price.setText(mItem.sign + mItem.price + getString(R.string.qi));
                }
            }
            // A tap opens a new instance of this same screen for the chosen house, passing its id
            // and the current type along.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, XQBuyNewHouseActivity.class);
                    intent.putExtra("id", mItem.id);
                    intent.putExtra("type", type);
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Holds the four child views of one similar-house row, so they are looked up once when the row
     * is inflated.
     */
    private class ViewHolder {
        public MySimpleDraweeView image;
        public TextView address;
        public TextView price;
        public TextView developer;
    }

    /**
     * Loads the school counts and ranking lists for this hid. The four beans are stored in fields
     * for the tab clicks. Any parse or field error is swallowed, and network errors are ignored,
     * so the school section then keeps its layout defaults.
     */
    private void requestNearBySchool() {
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.house-app.example/app3.7/index.php/house/nearBySchoolByHid", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NearBySchoolResult mResult = new Gson().fromJson(response.toString(), NearBySchoolResult.class);
                    if (mResult.code == 0) {
                        topBean = mResult.data.top;
                        collegeBean = mResult.data.college;
                        middle = mResult.data.middle;
                        elementary = mResult.data.elementary;

                        // Only the exact count pattern 0, 1, 0, 0 shows the single-school card.
                        // Counts 0, 1, 2, 0 or any other mix show the four tabs instead.
                        if (Integer.valueOf(topBean.count) == 0 && Integer.valueOf(collegeBean.count) == 1 && Integer.valueOf(middle.count) == 0 && Integer.valueOf(elementary.count) == 0) {
                            zbs_layout.setVisibility(View.VISIBLE);
                            school_info_layout.setVisibility(View.GONE);
                        } else {
                            zbs_layout.setVisibility(View.GONE);
                            school_info_layout.setVisibility(View.VISIBLE);
                            // Tab listeners are attached only in the tab branch, after all four
                            // beans are assigned. The later tab clicks can therefore read them.
                            school1.setOnClickListener(XQBuyNewHouseActivity.this);
                            school2.setOnClickListener(XQBuyNewHouseActivity.this);
                            school3.setOnClickListener(XQBuyNewHouseActivity.this);
                            school4.setOnClickListener(XQBuyNewHouseActivity.this);
                            schoolPaiming1.setText(String.valueOf(topBean.count));
                            schoolPaiming2.setText(String.valueOf(collegeBean.count));
                            schoolPaiming3.setText(String.valueOf(middle.count));
                            schoolPaiming4.setText(String.valueOf(elementary.count));

                            // Starts with the first tab selected and its list shown. This mirrors
                            // exactly what a click on school1 does.
                            schoolPaiming1.setSelected(true);
                            schoolName1.setSelected(true);
                            schoolPaiming2.setSelected(false);
                            schoolName2.setSelected(false);
                            schoolPaiming3.setSelected(false);
                            schoolName3.setSelected(false);
                            schoolPaiming4.setSelected(false);
                            schoolName4.setSelected(false);
                            if (mResult.data.top.data != null && mResult.data.top.data.size() > 0) {
                                school_list.setVisibility(View.VISIBLE);
                                schoolPaimingAdapter.mList = topBean.data;
                                schoolPaimingAdapter.notifyDataSetChanged();
                                // The list height is recalculated after each data change because
                                // the list sits inside the scroll view.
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
        }));
    }

    /**
     * Decodes the route geometry as an encoded polyline with precision 5. Each Position is
     * converted to a LatLng, and the result is drawn as a 5-width blue line. It relies on
     * mapboxMap already being set.
     */
    private void drawRoute(DirectionsRoute route) {
        // Convert LineString coordinates into LatLng[]
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 5);
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(coordinates.get(i).getLatitude(), coordinates.get(i).getLongitude());
        }

        // Draw Points on MapView
        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#3887be"))
                .width(5));
    }

    /**
     * Asks the directions service for a driving route with steps from origin to destination, in
     * that order. The call is asynchronous. Only the first returned route is stored and drawn,
     * while an empty body, an empty route list or a failure leaves the map without a line.
     */
    private void getRoute(Position origin, Position destination) throws ServicesException {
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
                if (directionsRoutes != null && directionsRoutes.size() > 0) {
                    currentRoute = response.body().getRoutes().get(0);
                    drawRoute(currentRoute);
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
            }
        });
    }

    /**
     * Builds the neighbourhood map and its texts from mResult. posx and posy are parsed with
     * Double.parseDouble, so a missing or non-numeric value throws up to requestHouseData's catch.
     * The school-dependent parts are set up only when at least one school exists.
     */
    private void invokeInitNeighborhoodMap() {
        JWDBean mJwdBean = new JWDBean();
        mJwdBean.posx = Double.parseDouble(mResult.data.posx);
        mJwdBean.posy = Double.parseDouble(mResult.data.posy);

        // posy is passed first and posx second. Because fromCoordinates takes longitude then
        // latitude, posy is read as longitude and posx as latitude.
        addressLatlng = Position.fromCoordinates(mJwdBean.posy, mJwdBean.posx);
        if (mResult.data.schools != null && mResult.data.schools.size() > 0) {
            final NewHouseDetailResult.DataEntity.SchoolsEntity schoolsEntity = mResult.data.schools.get(0);
            schoolLatlng = Position.fromCoordinates(Double.parseDouble(schoolsEntity.posy), Double.parseDouble(schoolsEntity.posx));

            // The centroid is the plain average of the two coordinates. A house at latitude 40 and
            // a school at 42 put the camera at latitude 41, and longitude is averaged the same
            // way.
            centroid = new LatLng((addressLatlng.getLatitude() + schoolLatlng.getLatitude()) / 2,
                    (addressLatlng.getLongitude() + schoolLatlng.getLongitude()) / 2);

            map2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                }

            });
            // Opens MapJuliActivity with the house as "object" and the school as "object1", each
            // sent as a PointInfo with position, title and address. A statistics event is logged
            // first.
            zhoubianMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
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
            // Passes the house position as a "lat,lng" string to the application's navigation
            // helper.
            navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mApplication.googleNavigation(mActivity, addressLatlng.getLatitude() + "," + addressLatlng.getLongitude());
                }
            });
        }
        // Runs once the map is ready. It stores the map, applies the streets style and builds both
        // marker icons. The camera move at zoom 10, the two markers and the route request happen
        // only when a school position exists.
        mapView.getMapAsync(new OnMapReadyCallback() {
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
                    mapboxMap.addMarker(new MarkerOptions().icon(map_house).position(new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude())));
                    mapboxMap.addMarker(new MarkerOptions().icon(map_school).position(new LatLng(schoolLatlng.getLatitude(), schoolLatlng.getLongitude())));
                    // Get route
                    try {
                        getRoute(addressLatlng, schoolLatlng);
                    } catch (ServicesException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if (!StringUtils.isKong(mResult.data.address)) {
            mapAddress.setText(mResult.data.address);
        } else {
            mapAddress.setVisibility(View.GONE);
        }
        // The extra map text is built only when nearbyfacilities is present. It joins the address,
        // a formatted line with the school name and distance, the transportation text and the
        // facilities, separated by blank lines. Otherwise the block is hidden.
        if (!StringUtils.isKong(mResult.data.nearbyfacilities)) {
            mapMoreInfo.setText(mResult.data.address + "\n\n"
                    + String.format(getString(R.string.constant4_SCLiuXiuFragment), mResult.data.chinesename, mResult.data.distance) + "\n\n"
                    + mResult.data.transportation + "\n\n"
                    + mResult.data.nearbyfacilities);
            Shader shader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);
            mapMoreInfo.getPaint().setShader(shader);
        } else {
            mapMoreInfo.setVisibility(View.GONE);
        }
        mapMoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapMoreInfo.toggle();
                mapMoreBtn.setVisibility(View.GONE);
                mapMoreInfo.getPaint().setShader(null);
            }
        });

    }

    /**
     * Loads the comment summary for the given hid. It runs after the detail load and again on each
     * resume that follows a pause. The response is parsed without a try block, and network errors
     * are ignored.
     */
    public void invokeInitComment(final String hid) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.house-app.example/app3.7/index.php/comment/listForHouse", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                mNewCommentResult = new Gson().fromJson(response.toString(), NewCommentResult.class);
                if (mNewCommentResult.code == 0) {
                    // The average star value arrives as a string and is parsed to a float for the
                    // rating bar.
                    ratingBar.setRating(Float.parseFloat(mNewCommentResult.data.star_avg));
                    // A count of "0" hides the see-all link. Any other count shows it and makes
                    // the whole comment layout open the full comment list.
                    if (mNewCommentResult.data.count.equals("0")) {
                        watchAllComment.setVisibility(View.GONE);
                    } else {
                        watchAllComment.setVisibility(View.VISIBLE);
                        watchAllComment.setText(String.format(mApplication.getString(R.string.num_text), mNewCommentResult.data.count));
                        commentLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, LiuXuePingJiaActivity.class);
                                intent.putExtra("object", hid);
                                startActivity(intent);
                            }
                        });
                    }
                    // With no comments, the screen invites the user to write one. A logged-in user
                    // goes straight to PublishEvaluationActivity, while others are sent to
                    // toLoginView with that same intent.
                    if ("0".equals(mNewCommentResult.data.count)) {
                        evaluationNum.setText(getString(R.string.zero_reviews));
                        btnWantEvaluate.setVisibility(View.VISIBLE);
                        btnWantEvaluate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mApplication.isLogin()) {
                                    Intent intent = new Intent(mContext, PublishEvaluationActivity.class);
                                    intent.putExtra("object", hid);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, PublishEvaluationActivity.class);
                                    intent.putExtra("object", hid);
                                    mApplication.toLoginView(mActivity, intent);
                                }
                            }
                        });
                        containerSingleEvaluation.setVisibility(View.GONE);
                    } else {
                        evaluationNum.setText(String.format(mApplication.getString(R.string.review_num_text), mNewCommentResult.data.count));

                        btnWantEvaluate.setVisibility(View.GONE);
                        containerSingleEvaluation.setVisibility(View.VISIBLE);
                        btnWatchMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, LiuXuePingJiaActivity.class);
                                intent.putExtra("object", hid);
                                startActivity(intent);
                            }
                        });
                        // The most-upvoted comment is used only when it exists and its name, time
                        // and text are all non-null. Otherwise the first entry of the list
                        // supplies all four displayed values.
                        boolean isNull = mNewCommentResult.data.up_max_count_data == null || mNewCommentResult.data.up_max_count_data.username == null || mNewCommentResult.data.up_max_count_data.insert_time == null || mNewCommentResult.data.up_max_count_data.comments == null;
                        String url = isNull ? mNewCommentResult.data.list.get(0).profile_img_url : mNewCommentResult.data.up_max_count_data.profile_img_url;
                        String name = isNull ? mNewCommentResult.data.list.get(0).username : mNewCommentResult.data.up_max_count_data.username;
                        String time = isNull ? mNewCommentResult.data.list.get(0).insert_time : mNewCommentResult.data.up_max_count_data.insert_time;
                        String comment = isNull ? mNewCommentResult.data.list.get(0).comments : mNewCommentResult.data.up_max_count_data.comments;
                        // The time is split on "-". A value shaped like "Y-M-D h" gives three
                        // parts: part 0 is shown with the year string and part 1 with the month
                        // string.
                        String[] temp = time.split("-");
                        if (temp.length < 2) {
                            // fall back to a default year and month when the time has no date part
                            temp = new String[]{"2016", "2"};
                        }
                        criticPic.setImageURI(url);
                        criticName.setText(name);
                        criticTime.setText(temp[0] + getString(R.string.year) + temp[1] + getString(R.string.month));
                        criticComment.setText(comment);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }));
    }

    /**
     * Reads whether this house is a favourite. It selects the heart when isfavourite is 1, logs a
     * like or dislike statistic, and attaches the heart click listener. That listener rechecks
     * login and toggles through setFavRequest with the same id.
     */
    private void isFavRequest(final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", id);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.house-app.example/app3.7/index.php/wechatapp/Favourite/isFavouriteHouse", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // This local mData shadows the field of the same name, so nothing here changes
                    // the screen's detail data.
                    IsFavResult mData = new Gson().fromJson(response.toString(), IsFavResult.class);
                    if (mData.code == 0) {
                        int isFav = mData.data.getIsfavourite();
                        if (isFav == 1) {
                            StatisticsManager.onEvent(mContext, "collection", "like");
                            heart.setSelected(true);
                        } else {
                            StatisticsManager.onEvent(mContext, "collection", "dislike");
                            heart.setSelected(false);
                        }

                        heart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (mApplication.isLogin()) {
                                    showDialog(getString(R.string.waiting));
                                    setFavRequest(id);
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
        }));
    }

    /**
     * Sends the favourite toggle for the house. On code 0 it flips the heart locally instead of
     * reading the state back, shows a toast matching the new state, and posts
     * UpdateCollectionEvent. Every path, including errors, closes the waiting dialog that the
     * heart listener opened.
     */
    private void setFavRequest(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", id);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.house-app.example/app3.7/index.php/wechatapp/Favourite/setFavouriteHouse", params, new Response.Listener<JSONObject>() {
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
        }));
    }

    /**
     * Dispatches clicks by comparing the view with each bound field. The order matters only where
     * a view could match more than one branch, and none do.
     */
    @Override
    public void onClick(View v) {
        if (backBtn == v) {
            // Looks at the base activity of the first running task. If MainActivity is the base,
            // the screen just finishes. Otherwise MainActivity is started before finishing, so
            // going back always lands on the main screen.
            ActivityManager am = (ActivityManager) mActivity.getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
            if (null == list) {
                return;
            }
            if (TextUtils.equals(list.get(0).baseActivity.getClassName(), "com.braredex.norbeza.activitys.MainActivity")) {
                finish();
            } else {
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                finish();
            }
        } else if (heart == v) {
            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mContext);
            } else {
                mApplication.setFavouriteHouse(mData.id, heart);
            }
        } else if (zixunPhone == v) {
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        } else if (zixunOnline == v) {
            // The extras for the online support page carry the house title, sku, a detail link and
            // a source label. Title and sku fall back to empty strings before the detail response
            // arrives.
            Map<String, String> userInfoExtra = new HashMap<>();
            userInfoExtra.put("房源名称", mResult == null ? "" : mResult.data.title);
            userInfoExtra.put("房源编号", mResult == null ? "" : mResult.data.sku);
            userInfoExtra.put("房源链接", "http://www.house-app.example/houses/detail-new?hid=" + hid);
            userInfoExtra.put("来源", "海外新房");
            mApplication.onlineSupportURL(userInfoExtra, mActivity);
        } else if (rightBtn1 == v) {
            // Sharing does nothing until the detail response has built shareItem.
            if (shareItem != null) {
                shareManager = new ShareManager(mActivity, shareItem);
                shareManager.openShare();
            }
        } else if (v == serviceCenterSecondHand) {
            // A three-choice dialog: test1 offers the phone number, test2 opens online support
            // labelled with this screen's title, and test3 opens LeaveMessageActivity for this
            // hid.
            ThreeChoiceDialog serviceDialog = new ThreeChoiceDialog(mActivity, new ThreeChoiceDialog.OnClickListener() {
                @Override
                public void test1() {
                    mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));

                }

                @Override
                public void test2() {
                    Map<String, String> userInfoExtra = new HashMap<>();
                    userInfoExtra.put("房源名称", mResult == null ? "" : mResult.data.title);
                    userInfoExtra.put("房源编号", mResult == null ? "" : mResult.data.sku);
                    userInfoExtra.put("房源链接", "http://www.house-app.example/houses/detail-house?hid=" + hid);
                    userInfoExtra.put("来源", getTitleString());
                    mApplication.onlineSupportURL(userInfoExtra, mActivity);
                }

                @Override
                public void test3() {
                    Intent intent = new Intent(mActivity, LeaveMessageActivity.class);
                    intent.putExtra("object", hid);
                    startActivity(intent);
                }
            }, getString(R.string.phone_consult), getString(R.string.online_consult), getString(R.string.online_message));
            serviceDialog.show();
        } else if (v == bookingSecondHand) {
            StatisticsManager.onEvent(mContext, "book", "buy_new");
            Intent intent;
            // If the stored name, email or phone is empty, the user first goes to
            // PersonalInfoActivity, with "object3" naming the booking screen to continue to.
            // Otherwise the booking screen opens directly.
            if (StringUtils.isKong((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_NAME", "")) || StringUtils.isKong((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_EMAIL", ""))
                    || StringUtils.isKong((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QUHAOPHONE", ""))) {
                intent = new Intent(mActivity, PersonalInfoActivity.class);
                intent.putExtra("object3", BuyHouseBokingActivity.class.getName());
            } else {
                intent = new Intent(mActivity, BuyHouseBokingActivity.class);
            }

            // Packs the fields the booking screen needs into a HouseDetailResult. The price slot
            // carries the deposit, not the listing price. The "object1" extra is the fixed value
            // "6".
            HouseDetailResult houseDetailResult = new HouseDetailResult();
            houseDetailResult.description = mResult.data.abstractX;
            houseDetailResult.title = mResult.data.title;
            houseDetailResult.sku = mResult.data.sku;
            houseDetailResult.housetype = mResult.data.housetype;
            houseDetailResult.price = mResult.data.deposit;
            houseDetailResult.hid = mResult.data.id;
            houseDetailResult.thumburl = mResult.data.thumburl;
            houseDetailResult.typeid = mResult.data.typeid;
            intent.putExtra("object", houseDetailResult);
            intent.putExtra("object1", "6");
            // A logged-in user starts the intent at once. Otherwise the prepared intent is handed
            // to toLoginView.
            if (mApplication.isLogin()) {
                startActivity(intent);
            } else {
                mApplication.toLoginView(mActivity, intent);
            }

        } else if (v == school1) {
            // Each school tab selects its own number and name pair, clears the other three, and
            // swaps that category's list into the shared adapter. An empty or null list hides the
            // list view.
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
        } else if (v == school2) {
            schoolPaiming1.setSelected(false);
            schoolName1.setSelected(false);
            schoolPaiming2.setSelected(true);
            schoolName2.setSelected(true);
            schoolPaiming3.setSelected(false);
            schoolName3.setSelected(false);
            schoolPaiming4.setSelected(false);
            schoolName4.setSelected(false);
            if (collegeBean.data != null && collegeBean.data.size() > 0) {
                school_list.setVisibility(View.VISIBLE);
                schoolPaimingAdapter.mList = collegeBean.data;
                schoolPaimingAdapter.notifyDataSetChanged();
                ZZApplication.setListViewdHeightBaseOnChildren(school_list);
            } else {
                school_list.setVisibility(View.GONE);
            }
        } else if (v == school3) {
            schoolPaiming1.setSelected(false);
            schoolName1.setSelected(false);
            schoolPaiming2.setSelected(false);
            schoolName2.setSelected(false);
            schoolPaiming3.setSelected(true);
            schoolName3.setSelected(true);
            schoolPaiming4.setSelected(false);
            schoolName4.setSelected(false);
            if (middle.data != null && middle.data.size() > 0) {
                school_list.setVisibility(View.VISIBLE);
                schoolPaimingAdapter.mList = middle.data;
                schoolPaimingAdapter.notifyDataSetChanged();
                ZZApplication.setListViewdHeightBaseOnChildren(school_list);
            } else {
                school_list.setVisibility(View.GONE);
            }
        } else if (v == school4) {
            schoolPaiming1.setSelected(false);
            schoolName1.setSelected(false);
            schoolPaiming2.setSelected(false);
            schoolName2.setSelected(false);
            schoolPaiming3.setSelected(false);
            schoolName3.setSelected(false);
            schoolPaiming4.setSelected(true);
            schoolName4.setSelected(true);
            if (elementary.data != null && elementary.data.size() > 0) {
                school_list.setVisibility(View.VISIBLE);
                schoolPaimingAdapter.mList = elementary.data;
                schoolPaimingAdapter.notifyDataSetChanged();
                ZZApplication.setListViewdHeightBaseOnChildren(school_list);
            } else {
                school_list.setVisibility(View.GONE);
            }
        } else if (decorationTranslationBtn == v) {
            // The three translation branches differ only in the field name: "about" here,
            // "nearbyfacilities" for the map and "develop_des" for the developer. Each sends the
            // house id and the preferred language, which defaults to "zh". A code-0 answer shows
            // the text in a TranslationDialog. Parse and network failures show the network error
            // with state 1, and every path closes the progress dialog.
            Map<String, String> params = new HashMap<>();
            params.put("field", "about");
            params.put("hid", mData.id);
            params.put("tolang", (String) SharedPreferencesUtils.getParam(mContext, "language", "zh"));
            showDialog();
            mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.house-app.example/index.php/bservice/translate/comply", params, new Response.Listener<JSONObject>() {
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
            }));
        } else if (mapTranslationBtn == v) {
            Map<String, String> params = new HashMap<>();
            params.put("field", "nearbyfacilities");
            params.put("hid", mData.id);
            params.put("tolang", (String) SharedPreferencesUtils.getParam(mContext, "language", "zh"));
            showDialog();
            mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.house-app.example/index.php/bservice/translate/comply", params, new Response.Listener<JSONObject>() {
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
            }));
        } else if (kfsTranslationBtn == v) {
            Map<String, String> params = new HashMap<>();
            params.put("field", "develop_des");
            params.put("hid", mData.id);
            params.put("tolang", (String) SharedPreferencesUtils.getParam(mContext, "language", "zh"));
            showDialog();
            mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.house-app.example/index.php/bservice/translate/comply", params, new Response.Listener<JSONObject>() {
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
            }));
        }
    }

    /**
     * A back press that is not a key repeat is routed through the back button, so it follows the
     * same task check and finish logic. The press is consumed.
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
     * After a login event, the favourite state is reloaded for the loaded house, which also
     * replaces the heart listener.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof LoginSuccessEvent) {
            isFavRequest(mData.id);
        }
    }

    /**
     * Forwards resume to the MapView. Then, if the screen was paused before, it reloads the
     * comments so a comment posted elsewhere shows up.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (shouldRefreshComment) {
            invokeInitComment(hid);
            shouldRefreshComment = false;
        }
    }

    /**
     * Pausing the MapView with the activity is required by the map lifecycle. The flag makes the
     * next resume refresh the comments.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        shouldRefreshComment = true;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * The MapView is destroyed before the activity's own teardown runs.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Lets the MapView add its state to the same bundle that onCreate hands back to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
