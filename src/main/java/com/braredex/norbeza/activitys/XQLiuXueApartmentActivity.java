/*
 * Shows one apartment listing, picked by the "id" intent extra, and wires up each section of the
 * page once the detail request succeeds. firstRequest parses the response into mResult and data.
 * It fills the carousel, tags, description, facilities, rooms, similar houses and broker, then
 * starts the comment, map and roommate requests, which all read those fields later. Favourite,
 * roommate and translation actions are further Volley requests whose callbacks update the same
 * bound views. The MapView gets every lifecycle call forwarded to it, and pausing marks the
 * comment section to be reloaded on the next resume.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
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
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.braredex.norbeza.adapters.ImageViewPageAdapter;
import com.braredex.norbeza.dialog.TranslationDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.ToRoommateViewEvent;
import com.braredex.norbeza.events.UpdateCollectionEvent;
import com.braredex.norbeza.events.UpdateRoomMateEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.HouseDetailResult;
import com.braredex.norbeza.model.IsApplayResult;
import com.braredex.norbeza.model.IsFavResult;
import com.braredex.norbeza.model.LiuXueXQResult;
import com.braredex.norbeza.model.NewCommentResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.RoomMateResult;
import com.braredex.norbeza.model.bean.RecommendRoommateBean;
import com.braredex.norbeza.model.TranslationResult;
import com.braredex.norbeza.model.bean.Broker;
import com.braredex.norbeza.model.bean.Facilities;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.JWDBean;
import com.braredex.norbeza.model.bean.LiuXueXQData;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.model.bean.Room;
import com.braredex.norbeza.model.bean.SchoolsEntity;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.SimilarHousesEntity;
import com.braredex.norbeza.model.bean.UserInfo;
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
 * Acts as the click listener for the phone, online-consult, back and both translation buttons.
 * onClick tells them apart by comparing the clicked view by identity against the bound fields, so
 * any new button routed here needs its own branch there.
 */
public class XQLiuXueApartmentActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.backBtn)
    ImageButton backBtn;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.rightBtn1)
    ImageButton rightBtn1;

    @Bind(R.id.scrollView1)
    ScrollView scrollView1;

    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;

    @Bind(R.id.fyNum)
    TextView fyNum;

    /**
     * Its selected state mirrors whether the listing is a favourite. setFavRequest flips it
     * locally after a successful toggle rather than fetching the state again.
     */
    @Bind(R.id.heart)
    ImageView heart;

    @Bind(R.id.name)
    TextView name;

    @Bind(R.id.juli)
    TextView juli;

    @Bind(R.id.address)
    TextView address;

    @Bind(R.id.youbian)
    TextView youbian;

    @Bind(R.id.zixun_phone)
    Button zixunPhone;

    @Bind(R.id.zixun_online)
    Button zixunOnline;

    /**
     * Collapsed description text. A gradient shader fades it until moreDes expands it and clears
     * the shader.
     */
    @Bind(R.id.gongyu_des)
    ExpandableTextView gongyuDes;

    /**
     * One-shot expand button. It hides itself after the first tap, so the description can't be
     * collapsed again from here.
     */
    @Bind(R.id.moreDes)
    Button moreDes;
    /**
     * Opens SheBeiXQActivity with the listing's full facility list wrapped in a Facilities object
     * under the "object" extra.
     */
    @Bind(R.id.chakan2)
    Button chakan2;

    /**
     * Only slots 0 to 3 are assigned in onCreate and read by the facility loop. The fifth facility
     * position is shown through mPeitao5 as a "+N" overflow count instead.
     */
    private MySimpleDraweeView[] peitaos = new MySimpleDraweeView[5];

    @Bind(R.id.listView1)
    MyListView listView1;

    @Bind(R.id.listView2)
    MyListView listView2;

    /**
     * Reshuffles the similar-house array in place. Because SimilarHouseAdapter shows at most three
     * entries, each tap can bring different houses into view.
     */
    @Bind(R.id.change2)
    Button change2;

    @Bind(R.id.pic)
    MySimpleDraweeView pic;

    @Bind(R.id.ratingBar)
    RatingBar ratingBar;

    @Bind(R.id.watch_all_comment)
    TextView watchAllComment;

    @Bind(R.id.evaluation_num)
    TextView evaluationNum;

    @Bind(R.id.container_label)
    LinearLayout containerLabel;

    @Bind(R.id.broker_pic)
    MySimpleDraweeView mBrokerPic;

    @Bind(R.id.broker_ratingBar)
    RatingBar mBrokerRatingBar;

    @Bind(R.id.broker_name)
    TextView mBrokerName;

    @Bind(R.id.broker_comment)
    TextView mBrokerComment;

    /**
     * Map view whose lifecycle methods this activity forwards one by one. Skipping any of those
     * forwards would leave the map out of step with the activity.
     */
    @Bind(R.id.neighborhood_map)
    MapView mapView;

    @Bind(R.id.broker_detail)
    Button mBrokerDetail;

    /**
     * Shows "+N", where N is the number of facilities that did not fit into the four icon slots.
     */
    @Bind(R.id.peitao5)
    TextView mPeitao5;

    @Bind(R.id.broker_lan)
    TextView mBrokerLan;
    @Bind(R.id.peitaoLayout)
    CardView mPeitaoLayout;

    /**
     * Laid out as a single horizontal row. requestRoommate sets its width and column count from
     * the number of roommates.
     */
    @Bind(R.id.findRoommateList)
    GridView findRoommateList;

    @Bind(R.id.findRoommateTitle)
    TextView findRoommateTitle;

    /**
     * Its label and click listener switch between "find" and "cancel search" depending on the
     * checkApplay result and on the add and cancel requests.
     */
    @Bind(R.id.findRoommateBtn)
    Button findRoommateBtn;

    @Bind(R.id.moreRoommateBtn)
    TextView moreRoommateBtn;

    /**
     * Listing id taken from the intent. It is sent as "hid" by firstRequest and by the comment
     * reload in onResume.
     */
    public String id;
    /**
     * Parsed detail response. The room adapter, map setup, share item and online-consult click all
     * read mResult.data directly, so they depend on firstRequest having run.
     */
    public LiuXueXQResult mResult;
    /**
     * Same object as mResult.data. It stays null until the detail request returns code 0, and the
     * event handler and translation clicks dereference it.
     */
    public LiuXueXQData data;
    public RoomAdapter roomAdapter;
    public RoomMateAdapter roomMateAdapter;
    /**
     * Set on every pause and cleared on resume, so comments reload whenever the page comes back to
     * the foreground, for example after posting a review.
     */
    private boolean shouldRefreshComment;
    public SimilarHouseAdapter similarHouseAdapter;
    public Broker broker;
    /**
     * Latest comment-list response, replaced on each invokeInitComment call.
     */
    public NewCommentResult mNewCommentResult;

    /**
     * Created only after a successful detail load. The share button and onActivityResult both
     * depend on it being non-null.
     */
    public ShareManager shareManager;
    public ShareItem shareItem;
    Bundle savedInstanceState;
    @Bind(R.id.mapAddress)
    TextView mapAddress;

    @Bind(R.id.mapMoreInfo)
    ExpandableTextView mapMoreInfo;

    @Bind(R.id.moreBtn)
    Button moreBtn;

    /**
     * Assigned in the getMapAsync callback. drawRoute uses it, and the route request is started
     * from that same callback, so it is already set when a route arrives.
     */
    private MapboxMap mapboxMap;

    /**
     * Midpoint between the apartment and the first school, used as the camera target. It stays
     * null when the listing has no schools, and then the map gets no camera move, markers or
     * route.
     */
    private LatLng centroid;
    /**
     * Apartment coordinate in Mapbox services form, built from posx and posy of the detail
     * response.
     */
    private Position addressLatlng;
    private Position schoolLatlng;
    /**
     * First route returned by the directions request. It is kept after it has been drawn as a
     * polyline.
     */
    private DirectionsRoute currentRoute = null;

    @Bind(R.id.navigation)
    View navigation;

    @Bind(R.id.zhoubian_apartment)
    View zhoubian_apartment;

    @Bind(R.id.zhoubianMap)
    View zhoubianMap;

    /**
     * Gets a no-op click listener when schools exist. That makes it clickable, so taps on it are
     * consumed there.
     */
    @Bind(R.id.placeholder_neighborhood_map)
    ImageView placeholderNeighborhoodMap;

    @Bind(R.id.want_evaluate)
    Button btnWantEvaluate;

    @Bind(R.id.watch_more)
    Button btnWatchMore;

    @Bind(R.id.container_single_evaluation)
    LinearLayout containerSingleEvaluation;

    @Bind(R.id.critic_pic)
    MySimpleDraweeView criticPic;

    @Bind(R.id.critic_name)
    TextView criticName;

    @Bind(R.id.critic_time)
    TextView criticTime;

    @Bind(R.id.critic_comment)
    TextView criticComment;
    @Bind(R.id.aboutApaertmentTran)
    Button mAboutApaertmentTran;
    @Bind(R.id.translationBtn)
    Button translationBtn;

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;


    /**
     * Inflates the layout, collects the facility icon views, starts the map and asks for the first
     * data load. The order matters: the map setup uses the bound mapView, so binding must already
     * have happened.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liuxue_xq);

        // These four views are looked up by hand instead of through @Bind and fill the peitaos
        // array that the facility loop indexes from 0 to 3.
        peitaos[0] = (MySimpleDraweeView) findViewById(R.id.peitao1);
        peitaos[1] = (MySimpleDraweeView) findViewById(R.id.peitao2);
        peitaos[2] = (MySimpleDraweeView) findViewById(R.id.peitao3);
        peitaos[3] = (MySimpleDraweeView) findViewById(R.id.peitao4);

        // 初始化地图相关
        mapView.setAccessToken(mApplication.mapbox_access_token);
        // The MapView has to receive onCreate with the saved state before getMapAsync is called
        // from invokeInitNeighborhoodMap.
        mapView.onCreate(savedInstanceState);

        // Requests the first load with state 0. firstRequest passes its state on to showNetError
        // when parsing or the network fails.
        CheckFirstRequest(0);
    }

    /**
     * Reads the listing id from the "id" extra. With no intent, id stays null and the detail
     * request is sent with a null hid.
     */
    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            id = mIntent.getStringExtra("id");
        }
    }

    /**
     * Handles bus events on the main thread. Both branches read data, so they assume the detail
     * request has already succeeded.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof LoginSuccessEvent) {
            // After a login, the favourite state is fetched again so the heart reflects the new
            // user.
            isFavRequest(data.id);
        } else if (mEvent instanceof UpdateRoomMateEvent) {
            // UpdateRoomMateEvent is posted by requestCancelRoommate. This call rebuilds the
            // roommate grid and re-checks the applied state after a cancel.
            requestRoommate(data.id, data.schoolid);
        }
    }

    /**
     * Loads the listing detail and populates every section from it. Success needs code 0. Any
     * exception while parsing or binding, such as a null field or a bad colour string, lands in
     * the catch and shows the network error for mState. showData(1, "") runs after the try body
     * whether or not code was 0.
     */
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        // The listing is identified only by "hid", taken from the id field filled in initData.
        params.put("hid", id);

        mApplication.addToRequestQueue(new MyJsonObjectRequest(Request.Method.GET, "http://api.rentals.example/app3.7/index.php/wechatapp/House/houseDetail", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // The whole listing is parsed into mResult, and data and broker are aliases
                    // into it that the later steps share.
                    mResult = new Gson().fromJson(response.toString(), LiuXueXQResult.class);

                    if (mResult.code == 0) {
                        data = mResult.data;
                        broker = data.broker;
                        // The roommate request is started before the view binding below, so its
                        // callback may arrive at any point after this.
                        requestRoommate(data.id, data.schoolid);

                        // 找相似
                        List<SimilarHousesEntity> similarHouses = mResult.data.similarHouses;

                        /**初始化头部轮滚图片*/
                        List list = new LinkedList();
                        // A video, when present, goes first, so it becomes page 0 of the carousel
                        // ahead of the image list.
                        if (null != data.videos) { // 有视频
                            list.add(0, data.videos);
                        }
                        if (null != data.headimglist) { // 有图片链接
                            list.addAll(data.headimglist);
                        }

                        // The carousel gets an adapter only when there is at least one item.
                        // Infinite looping and the 5-second auto-scroll are enabled only for two
                        // or more items, so a single image stays still.
                        if (null != list && list.size() > 0) {
                            ImageViewPageAdapter mAdapter = new ImageViewPageAdapter(mActivity, list);

                            mAdapter.setInfiniteLoop(list.size() > 1 ? true : false);
                            viewPager.setAdapter(mAdapter);
                            if (list.size() > 1) {
                                viewPager.setInterval(5 * 1000);
                                viewPager.startAutoScroll();
                            }
                        }

                        // The listing number is formatted into a resource string only when sku is
                        // present. Otherwise fyNum keeps its layout text.
                        if (!StringUtils.isKong(data.sku)) {
                            fyNum.setText(String.format(getString(R.string.dingdan_bianhao_text_activity_liuxue_ddxq), data.sku));
                        }

                        // A logged-in user gets the heart listener after isFavRequest returns. A
                        // guest gets it at once, and it sends them to login until they sign in.
                        if (mApplication.isLogin()) {
                            isFavRequest(data.id);
                        } else {
                            // The listener checks the login state again on each tap, because the
                            // user may have logged in since the page loaded.
                            heart.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mApplication.isLogin()) {
                                        showDialog(getString(R.string.waiting));
                                        setFavRequest(data.id);
                                    } else {
                                        mApplication.toLoginView(mActivity);
                                    }
                                }
                            });
                        }

                        /**初始化经纪人信息*/
                        if (null != broker) {
                            // The broker avatar near the top loads only when a profile URL exists.
                            // Its click handler is set regardless and opens JingJiRenActivity with
                            // the listing title, sku and detail URL.
                            if (!StringUtils.isKong(broker.profileimgurl)) {
                                pic.setImageURI(Uri.parse(broker.profileimgurl));
                            }
                            pic.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    StatisticsManager.onEvent(mContext, "viewBrokers", TAG);
                                    Intent intent = new Intent(mContext, JingJiRenActivity.class);
                                    intent.putExtra("bid", broker.id);
                                    intent.putExtra("title", data.title);
                                    intent.putExtra("sku", data.sku);
                                    intent.putExtra("url", "http://www.rentals.example/houses/detail-house?hid=" + data.id);
                                    mContext.startActivity(intent);
                                }
                            });
                        }

                        // 获取标签
                        if (null != data.housetag && data.housetag.size() != 0) {
                            List<LiuXueXQData.HousetagEntity> tags = data.housetag;
                            // Clears earlier label views so a reload does not stack tags twice.
                            containerLabel.removeAllViews();

                            // Element 0 is used as the screen width in pixels to decide how many
                            // tags fit on one line.
                            int[] widthAndHeight = DeviceUtil.getScreensize(mContext);
                            // 标签中view的视图
                            TextView mLabelView;
                            // 是否有效，因为有效标签才显示
                            boolean isLegitimacy;
                            // 用于判断标签view的总长度
                            int labelwidths = ScreenUtils.dpToPxInt(mContext, 32);

                            // Each label gets a 6dp right margin. The running width below adds
                            // only the measured widths, not these margins.
                            int labelView_rightMargin = ScreenUtils.dpToPxInt(mContext, 6);

                            for (int i = 0; i < tags.size(); i++) {
                                LiuXueXQData.HousetagEntity labelData = tags.get(i);

                                // A tag is shown only when both its name and its colour are
                                // non-empty. Skipped tags don't count toward the width.
                                isLegitimacy = !TextUtils.isEmpty(labelData.tagname) && !TextUtils.isEmpty(labelData.tag_color);
                                if (!isLegitimacy) continue;

                                // 如果是第一个合格标签，就显示标签container
                                if (containerLabel.getVisibility() == View.GONE)
                                    containerLabel.setVisibility(View.VISIBLE);

                                // Each label is inflated from label_view with no parent, so it
                                // takes the layout params set below.
                                mLabelView = (TextView) mInflater.inflate(R.layout.label_view, null);

                                // The background is mutated before recolouring so that each
                                // label's colour doesn't change the shared drawable used by other
                                // labels.
                                GradientDrawable myGrad = (GradientDrawable) mLabelView.getBackground().mutate();
                                myGrad.setColor(Color.parseColor(labelData.tag_color));
                                mLabelView.setText(labelData.tagname);
                                LinearLayout.LayoutParams layoutParams =
                                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.rightMargin = labelView_rightMargin;
                                mLabelView.setLayoutParams(layoutParams);

                                // Measuring with UNSPECIFIED specs gives each label's natural
                                // width before it is attached, which is what the fit test needs.
                                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                mLabelView.measure(w, h);

                                // The width starts at 32dp in pixels and grows by each label's
                                // width. For example, with a 1080px screen and density 3 it starts
                                // at 96. Three 300px labels bring it to 396, 696 and 996, and all
                                // three pass the +50 test, but a fourth gives 1296 and stops the
                                // loop.
                                labelwidths += mLabelView.getMeasuredWidth();

                                // Stops at the first label that would overflow, so later tags
                                // never show even if they are shorter.
                                if (labelwidths + 50 < widthAndHeight[0]) {
                                    containerLabel.addView(mLabelView);
                                } else {// 到头就已经不再显示了
                                    break;
                                }
                            }
                        }

                        /**初始化描述
                         * */
                        name.setText(data.title);
                        // When isZh() returns true, the school name and distance go into the
                        // localized template. Otherwise they are joined with " kilometers"
                        // appended.
                        if (mApplication.isZh())
                            juli.setText(String.format(getString(R.string.constant4_SCLiuXiuFragment), data.schoolname, data.distance));
                        else
                            juli.setText(data.schoolname + data.distance + "  kilometers");
                        address.setText(getString(R.string.address_text_activity_liuxue_xq) + ":" + data.address);

                        // An empty about text hides the description view. The moreDes button is
                        // still wired below.
                        if (!StringUtils.isKong(data.about)) {

                            gongyuDes.setText(data.about);
                            // A vertical gradient over the first 160 pixels changes the text
                            // colour from the first colour to the second, translucent one. With
                            // CLAMP, every line below that point is drawn in the end colour until
                            // the shader is removed.
                            Shader mShader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"), Color.parseColor("#22000000"), Shader.TileMode.CLAMP);
                            gongyuDes.getPaint().setShader(mShader);

                        } else {
                            gongyuDes.setVisibility(View.GONE);
                        }

                        // Registered only after data is set, because the about-translation branch
                        // of onClick reads data.id.
                        mAboutApaertmentTran.setOnClickListener(XQLiuXueApartmentActivity.this);

                        youbian.setText(String.format(getResources().getString(R.string.youbian_text_activity_liuxue_xq), data.zipcode));

                        // Expanding also removes the fade shader, so the full text is drawn
                        // normally.
                        moreDes.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                gongyuDes.toggle();
                                gongyuDes.getPaint().setShader(null);
                                moreDes.setVisibility(View.GONE);
                            }
                        });

                        /**查看设备按钮
                         * */
                        chakan2.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Reads mResult at click time, so it always sends the most
                                // recently parsed facility list.
                                Intent mIntent = new Intent(mContext,
                                        SheBeiXQActivity.class);
                                Facilities mFa = new Facilities();
                                mFa.item = mResult.data.facilities;
                                mIntent.putExtra("object", mFa);
                                startActivity(mIntent);
                            }
                        });

                        // The facility list null gives 0 icons, 5 or more gives 4, otherwise one
                        // per facility. For 7 facilities, 4 icons show and mPeitao5 shows "+3".
                        // For exactly 4, all show and no count appears.
                        int viewNum; // 展示的图片数量
                        if (data.facilities != null) {
                            if (data.facilities.size() > 0 && data.facilities.size() >= 5)
                                viewNum = 4;
                            else
                                viewNum = data.facilities.size();
                        } else
                            viewNum = 0;

                        if (null != data.facilities && data.facilities.size() > 0) {
                            // Hides the unused slots. With 2 facilities, slots 2 and 3 are set to
                            // GONE.
                            for (int i = 0; i < 4; i++) {
                                if (i >= 0 && i <= viewNum - 1) {
                                    FacilitiesEntity bean = data.facilities.get(i);
                                    peitaos[i].setImageURI(Uri.parse(bean.url));
                                    peitaos[i].setVisibility(View.VISIBLE);
                                } else {
                                    peitaos[i].setVisibility(View.GONE);
                                }
                            }
                            // The overflow count is non-zero only when there are at least 5
                            // facilities, since viewNum then caps at 4.
                            if (data.facilities.size() - viewNum > 0) {
                                mPeitao5.setText("+" + (data.facilities.size() - viewNum));
                                mPeitao5.setVisibility(View.VISIBLE);
                            } else {
                                mPeitao5.setVisibility(View.GONE);
                            }
                        } else {
                            // Facilities null or empty hides the whole facilities card.
                            mPeitaoLayout.setVisibility(View.GONE);
                        }


                        /** 初始化 可租房源列表 */
                        roomAdapter = new RoomAdapter(mActivity);
                        // The adapter is attached before its list is assigned.
                        // setListViewHeightBasedOnChildren then sizes the list for the room rows
                        // inside the scroll view.
                        listView1.setAdapter(roomAdapter);
                        // The raw rooms list goes in without a copy, and RoomAdapter casts each
                        // element to Room.
                        roomAdapter.mList = mResult.data.rooms;
                        listView1.setListViewHeightBasedOnChildren();
                        roomAdapter.notifyDataSetChanged();

                        /**初始化周边房源列表*/
                        if (similarHouses != null && similarHouses.size() > 0) {

                            // The list is copied into an array so RandomUtils.shuffle can reorder
                            // it without touching the response list.
                            SimilarHousesEntity[] mList = new SimilarHousesEntity[similarHouses.size()];
                            SimilarHousesEntity[] mList1 = similarHouses.toArray(mList);

                            // Shuffled before display, so the three houses shown differ between
                            // visits.
                            RandomUtils.shuffle(mList1);

                            similarHouseAdapter = new SimilarHouseAdapter(mActivity);
                            listView2.setAdapter(similarHouseAdapter);
                            similarHouseAdapter.mList = mList1;
                            similarHouseAdapter.notifyDataSetChanged();
                            listView2.setListViewHeightBasedOnChildren();

                            // 重新打乱周边房源
                            change2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reshuffles the same array the adapter holds and redraws. The
                                    // row count stays capped at three, so the list height needs no
                                    // update.
                                    RandomUtils.shuffle(similarHouseAdapter.mList);
                                    similarHouseAdapter.notifyDataSetChanged();
                                }
                            });

                            // The similar-houses section shows only when the response had at least
                            // one entry.
                            zhoubian_apartment.setVisibility(View.VISIBLE);
                        } else {
                            zhoubian_apartment.setVisibility(View.GONE);
                        }

                        /**初始化经纪人信息*/
                        if (null != broker) {
                            if (!StringUtils.isKong(broker.profileimgurl)) {
                                mBrokerPic.setImageURI(Uri.parse(broker.profileimgurl));
                            }
                            // The star rating is parsed as a float. A non-numeric value throws
                            // into the outer catch and turns the whole load into a network error.
                            if (!StringUtils.isKong(broker.star))
                                mBrokerRatingBar.setRating(Float.parseFloat(broker.star));

                            if (!StringUtils.isKong(broker.name))
                                mBrokerName.setText(broker.name);

                            if (!StringUtils.isKong(broker.language))
                                mBrokerLan.setText(broker.language);

                            if (!StringUtils.isKong(broker.description))
                                mBrokerComment.setText(broker.description);

                            // The detail button is wired only when the broker has info text.
                            // Without it the button has no click listener from this code.
                            if (!StringUtils.isKong(broker.info)) {
                                mBrokerDetail.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        StatisticsManager.onEvent(mContext, "viewBrokers", TAG);
                                        Intent intent = new Intent(mContext, JingJiRenActivity.class);
                                        intent.putExtra("bid", broker.id);
                                        intent.putExtra("title", data.title);
                                        intent.putExtra("sku", data.sku);
                                        intent.putExtra("url", "http://www.rentals.example/houses/detail-house?hid=" + data.id);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                        }

                        // 初始化评论
                        invokeInitComment(data.id);
                        // 初始化周边地图
                        invokeInitNeighborhoodMap();

                        // 初始化分享sdk，供title与content界面上的share键调用
                        shareItem = new ShareItem();
                        // The share item is built from the parsed listing. Its content is the
                        // about text followed directly by the listing URL.
                        shareItem.title = mResult.data.title;
                        shareItem.targetUrl =
                                "http://www.rentals.example/houses/detail-apartment?hid=" + mResult.data.id;
                        shareItem.shareContent = mResult.data.about + shareItem.targetUrl;
                        shareItem.umImage = new UMImage(mApplication, mResult.data.thumburl);
                        shareManager = new ShareManager(mActivity, shareItem);

                        // 展示分享按钮
                        rightBtn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                shareManager.openShare();
                            }
                        });

                        // Registered here rather than in initView, because the
                        // facilities-translation branch of onClick reads data.id.
                        translationBtn.setOnClickListener(XQLiuXueApartmentActivity.this);

                        // Jumps back to the top after content has been inserted, in case the
                        // scroll position moved.
                        scrollView1.scrollTo(0, 0);
                    }
                    showData(1, "");
                } catch (Exception e) {
                    // A parsing or binding failure is treated the same as a network failure, using
                    // the state passed to firstRequest.
                    ToastFactory.showNetToast(mActivity);
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastFactory.showNetToast(mActivity);
                showNetError(mState);
            }
        }));
    }

    /**
     * Decodes the route geometry and draws it as one polyline. It needs mapboxMap to be set, which
     * holds because the route is only requested from the map-ready callback.
     */
    private void drawRoute(DirectionsRoute route) {
        // Convert LineString coordinates into LatLng[]
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 5);
        // The decoded geometry is an encoded polyline read with precision 5. Each Position is
        // converted to a map LatLng in order, so the line follows the route's point order.
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(
                    coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude());
        }

        // A fixed colour and a width of 5 are used for every route. Each call adds a new polyline
        // without removing earlier ones.
        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#3887be"))
                .width(5));
    }

    /**
     * Requests a driving route from the apartment to the school through Mapbox Directions v5. It
     * runs asynchronously and draws the first route, if any, when the response arrives.
     */
    private void getRoute(Position origin, Position destination) throws ServicesException {
        ArrayList<Position> coordinates = new ArrayList<>();
        coordinates.add(origin);
        coordinates.add(destination);

        // Steps are requested, but only the overall geometry of the first route is used.
        MapboxDirections client = new MapboxDirections.Builder()
                .setAccessToken(mApplication.mapbox_access_token)
                .setCoordinates(coordinates)
                .setProfile("driving")
                .setSteps(true)
                .build();

        // Runs on the client's Retrofit callback. Failures and empty bodies end silently, and the
        // map keeps its markers with no line.
        client.enqueueCall(new retrofit2.Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, retrofit2.Response<DirectionsResponse> response) {

                // An empty body, such as from an error status, leaves the map without a route.
                if (response.body() == null) {
                    return;
                }
                List<DirectionsRoute> routes = response.body().getRoutes();
                // Only routes.get(0) is drawn, even when the service returns alternatives.
                if (null != routes && routes.size() > 0) {
                    currentRoute = response.body().getRoutes().get(0);
                    drawRoute(currentRoute);
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Sets up the neighbourhood map section from mResult.data: coordinates, click targets, the
     * async map with markers and route, and the address and nearby text. Parsing posx and posy
     * throws if they are missing or not numeric, and that exception reaches firstRequest's catch.
     */
    private void invokeInitNeighborhoodMap() {
        JWDBean address = new JWDBean();
        // JWDBean only holds the parsed pair before it is converted into a Position.
        address.posx = Double.parseDouble(mResult.data.posx);
        address.posy = Double.parseDouble(mResult.data.posy);

        // Position.fromCoordinates takes longitude first, so posy is used as the longitude and
        // posx as the latitude.
        addressLatlng = Position.fromCoordinates(address.posy, address.posx);

        // The map click-through, navigation and route are set up only when the listing has at
        // least one school. Only the first school is used.
        if (null != mResult.data.schools && mResult.data.schools.size() > 0) {

            final SchoolsEntity schoolData = mResult.data.schools.get(0);

            // The school coordinate uses the same ordering, posy as longitude and posx as
            // latitude.
            schoolLatlng = Position.fromCoordinates(
                    Double.parseDouble(schoolData.posy), Double.parseDouble(schoolData.posx));

            // The camera centre is the plain average of the two coordinates. For example, an
            // apartment at (51.50, -0.12) and a school at (51.52, -0.10) give a centre of (51.51,
            // -0.11).
            centroid = new LatLng(
                    (addressLatlng.getLatitude() + schoolLatlng.getLatitude()) / 2,
                    (addressLatlng.getLongitude() + schoolLatlng.getLongitude()) / 2);

            placeholderNeighborhoodMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // do nothing
                }
            });

            // Opens MapJuliActivity with two PointInfo extras, the apartment as "object" and the
            // school as "object1", holding coordinates, titles and addresses.
            zhoubianMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.onEvent(mContext, "viewMap", TAG);

                    Intent intent = new Intent(mActivity, MapJuliActivity.class);

                    PointInfo data1 = new PointInfo();
                    data1.lat = addressLatlng.getLatitude();
                    data1.lng = addressLatlng.getLongitude();
                    data1.title = mResult.data.title;
                    data1.content = mResult.data.address;
                    PointInfo data2 = new PointInfo();
                    data2.lat = schoolLatlng.getLatitude();
                    data2.lng = schoolLatlng.getLongitude();
                    data2.title = schoolData.chinesename;
                    data2.content = schoolData.address;
                    intent.putExtra("object", data1);
                    intent.putExtra("object1", data2);
                    startActivity(intent);
                }
            });

            // Passes the apartment position as a "lat,lng" string to the application's
            // googleNavigation helper.
            navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mApplication.googleNavigation(mActivity,
                            addressLatlng.getLatitude() + "," + addressLatlng.getLongitude());
                }
            });
        }

        // The map loads asynchronously. The callback uses centroid and both positions set above,
        // and they are only all non-null when a school existed.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMapReady) {
                mapboxMap = mapboxMapReady;
                // The style URL is set before any marker is added, and each activity instance uses
                // the same streets style.
                mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");

                // Add markers
                IconFactory iconFactory = IconFactory.getInstance(mActivity);

                Drawable iconhouseDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_house);
                Icon houseIcon = iconFactory.fromDrawable(iconhouseDrawable);
                Drawable iconschoolDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_school);
                Icon schoolIcon = iconFactory.fromDrawable(iconschoolDrawable);

                // Set the map camera position
                if (null != centroid && null != addressLatlng && null != schoolLatlng) {

                    // Zoom 10 is fixed and is not fitted to the distance between the two points,
                    // so far-apart points may fall off screen.
                    CameraPosition position = new CameraPosition.Builder()
                            .target(centroid)
                            .zoom(10.0)
                            .build();

                    mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

                    mapboxMap.addMarker(new MarkerOptions().icon(houseIcon).position(new LatLng(
                            addressLatlng.getLatitude(), addressLatlng.getLongitude())));
                    mapboxMap.addMarker(new MarkerOptions().icon(schoolIcon).position(new LatLng(
                            schoolLatlng.getLatitude(), schoolLatlng.getLongitude())));

                    // The route request is started only after the markers are placed. A
                    // ServicesException from building the request is printed, and the map keeps
                    // its markers.
                    try {
                        getRoute(addressLatlng, schoolLatlng);
                    } catch (ServicesException servicesException) {
                        servicesException.printStackTrace();
                    }
                }
            }
        });

        // An empty address hides the address line under the map.
        if (!TextUtils.isEmpty(mResult.data.address)) {
            mapAddress.setText(mResult.data.address);
        } else {
            mapAddress.setVisibility(View.GONE);
        }
        // The detail text is built only when nearbyfacilities is present. It joins address, the
        // formatted school-distance line, transportation and nearby facilities with blank lines,
        // and otherwise the whole text view is hidden.
        if (!TextUtils.isEmpty(mResult.data.nearbyfacilities)) {//附近设备可能为空
            mapMoreInfo.setText(mResult.data.address
                    + "\n\n" + String.format(getString(
                    R.string.constant4_SCLiuXiuFragment), mResult.data.chinesename, mResult.data.distance)
                    + "\n\n" + mResult.data.transportation
                    + "\n\n" + mResult.data.nearbyfacilities);
            Shader mShader = new LinearGradient(0, 0, 0, 160, Color.parseColor("#666666"),
                    Color.parseColor("#22000000"), Shader.TileMode.CLAMP);
            mapMoreInfo.getPaint().setShader(mShader);
        } else {
            mapMoreInfo.setVisibility(View.GONE);
        }

        // Same one-shot expand as moreDes: it toggles the text, hides the button and removes the
        // fade shader.
        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapMoreInfo.toggle();
                moreBtn.setVisibility(View.GONE);
                mapMoreInfo.getPaint().setShader(null);
            }
        });
    }

    /**
     * Fetches up to 300 people looking for roommates for this house and school and rebuilds the
     * horizontal grid. It also wires the find and more buttons and, for logged-in users, checks
     * whether the user has already applied. It is called on the first load and again after
     * UpdateRoomMateEvent.
     */
    public void requestRoommate(final String hid, final String schoolId) {
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("hid", hid);
        params.put("course", "0");
        // course "0" and pageSize "300" are fixed, so at most 300 people are ever shown.
        params.put("pageSize", "300");
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rentals.example/app3.7/index.php/wechatapp/roommate/getList", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        // Parsing happens outside any try block, so malformed JSON throws straight
                        // out of the Volley callback.
                        RoomMateResult mResult = new Gson().fromJson(response.toString(), RoomMateResult.class);

                        if (mResult.code == 0) {
                            // A null list returns early. The grid and both buttons then keep their
                            // layout defaults with no listeners set from here.
                            if (null == mResult.data.data) {
                                return;
                            }

                            roomMateAdapter = new RoomMateAdapter(mActivity);
                            roomMateAdapter.mList = mResult.data.data;

                            // Each call builds a new adapter. requestRoommateAdd later updates
                            // this instance's list, so that method depends on this method having
                            // run first.
                            int size = roomMateAdapter.mList.size();
                            int length = 64;

                            DisplayMetrics dm = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(dm);
                            float density = dm.density;
                            // Each cell is 64dp wide plus 4dp of room, converted to pixels. For 5
                            // people at density 2 the grid is 5*68*2 = 680px wide with 128px
                            // columns, which leaves 40px after the last column.
                            int gridviewWidth = (int) (size * (length + 4) * density);
                            int itemWidth = (int) (length * density);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

                            // Turning off focus on the grid stops it from taking focus inside the
                            // scroll view.
                            findRoommateList.setFocusable(false);

                            findRoommateList.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
                            findRoommateList.setColumnWidth(itemWidth); // 设置列表项宽
                            findRoommateList.setHorizontalSpacing(0); // 设置列表项水平间距
                            findRoommateList.setStretchMode(GridView.NO_STRETCH);
                            findRoommateList.setNumColumns(size); // 设置列数量=列表集合数
                            findRoommateList.setAdapter(roomMateAdapter); // 设置数据适配器

                            // Any avatar tap in the grid, as well as the "more" button, posts
                            // ToRoommateViewEvent and then starts MainActivity. The event is
                            // posted before the activity starts.
                            findRoommateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    mEventBus.post(new ToRoommateViewEvent());
                                    Intent intent = new Intent(mActivity, MainActivity.class);
                                    startActivity(intent);
                                }
                            });

                            // Guests are sent to login. Logged-in users submit an application for
                            // this house and school.
                            findRoommateBtn.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (!mApplication.isLogin()) {
                                        mApplication.toLoginView(mActivity);
                                    } else {
                                        requestRoommateAdd(hid, schoolId);
                                    }
                                }
                            });

                            moreRoommateBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mEventBus.post(new ToRoommateViewEvent());
                                    Intent intent = new Intent(mActivity, MainActivity.class);
                                    startActivity(intent);
                                }
                            });

                            // The title shows a "nobody yet" string for an empty list, and
                            // otherwise the count formatted into the hint.
                            if (roomMateAdapter.mList.size() == 0) {
                                findRoommateTitle.setText(R.string.no_person_find_roommate);
                            } else {
                                findRoommateTitle.setText(getString(R.string.present_find_roommate_hint, "" + (roomMateAdapter.mList.size())));
                            }

                            // 判断是否已经在寻找了
                            if (mApplication.isLogin()) {
                                // Only logged-in users are checked. A guest's button keeps the
                                // find action set above.
                                requestIsRoommate(hid, schoolId);
                            }
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));

    }

    /**
     * Applies the user as looking for a roommate, then fetches the list again so the grid includes
     * them, and switches the button to cancel. It uses roomMateAdapter, so requestRoommate must
     * have built it first.
     */
    public void requestRoommateAdd(final String hid, final String schoolId) {
        Map<String, String> params = new HashMap<>();
        params.put("school_id", schoolId);
        params.put("hid", hid);
        // Every exit that follows the add response, or a failure of it, calls cancelDialog, except
        // a non-zero add code, which issues no further request and no dismissal.
        showDialog();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rentals.example/app3.7/index.php/wechatapp/roommate/add", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                            // The list is fetched again only when the add succeeded, using the
                            // same fixed parameters as requestRoommate.
                            if (mResult.code == 0) {
                                Map<String, String> params = new HashMap<>();
                                params.put("schoolId", schoolId);
                                params.put("hid", hid);
                                params.put("course", "0");
                                params.put("pageSize", "300");
                                mApplication
                                        .addToRequestQueue(new MyJsonObjectRequest("http://api.rentals.example/app3.7/index.php/wechatapp/roommate/getList",
                                                params, new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                MMLog.v(response.toString());

                                                RoomMateResult mResult = new Gson().fromJson(
                                                        response.toString(), RoomMateResult.class);

                                                // A null list skips the grid update but still
                                                // dismisses the dialog below.
                                                if (mResult.code == 0 && null != mResult.data.data) {
                                                    StatisticsManager.onEvent(mActivity, "findRoommate", "success");
                                                    // The list is swapped on the existing adapter and
                                                    // the grid geometry is recomputed with the same 64dp
                                                    // + 4dp rule, so the new person gets a column.
                                                    roomMateAdapter.mList = mResult.data.data;

                                                    int size = roomMateAdapter.mList.size();
                                                    int length = 64;

                                                    DisplayMetrics dm = new DisplayMetrics();
                                                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                                                    float density = dm.density;
                                                    int gridviewWidth = (int) (size * (length + 4) * density);
                                                    int itemWidth = (int) (length * density);

                                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                                    findRoommateList.setLayoutParams(params); // 设置GirdView布局参数,横向布局的关键
                                                    findRoommateList.setColumnWidth(itemWidth); // 设置列表项宽
                                                    findRoommateList.setHorizontalSpacing(0); // 设置列表项水平间距
                                                    findRoommateList.setStretchMode(GridView.NO_STRETCH);
                                                    findRoommateList.setNumColumns(size); // 设置列数量=列表集合数
                                                    roomMateAdapter.notifyDataSetChanged();

                                                    // After a successful add, the button cancels the
                                                    // application instead.
                                                    findRoommateBtn.setText(R.string.cancel_search);
                                                    findRoommateBtn.setOnClickListener(new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View v) {
                                                            requestCancelRoommate(hid, schoolId);
                                                        }
                                                    });

                                                    if (roomMateAdapter.mList.size() == 0) {
                                                        findRoommateTitle.setText(R.string.no_person_find_roommate);
                                                    } else {
                                                        findRoommateTitle.setText(getString(R.string.present_find_roommate_hint, "" + (roomMateAdapter.mList.size())));
                                                    }

                                                }
                                                // Runs whether or not the list update succeeded, so
                                                // the dialog closes after the second response.
                                                cancelDialog();
                                            }
                                        }, new Response.ErrorListener() {

                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                cancelDialog();
                                            }
                                        }));
                            }
                        } catch (Exception e) {
                            // Covers a parse failure of the add response.
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure of the add request shows the network toast and closes the
                // dialog.
                ToastFactory.showNetToast(mContext);
                cancelDialog();
            }
        }));
    }

    /**
     * Withdraws the user's roommate application. On success it posts UpdateRoomMateEvent so
     * onEventMainThread reruns requestRoommate, which rebuilds the grid and re-checks the applied
     * state.
     */
    public void requestCancelRoommate(final String hid, final String schoolId) {
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("hid", hid);
        showDialog();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rentals.example/app3.7/index.php/wechatapp/roommate/cancel",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                    // Only code 0 counts as cancelled. Otherwise the dialog closes and the button
                    // is left as it was.
                    if (mResult.code == 0) {
                        StatisticsManager.onEvent(mActivity, "findRoommate", "cancel");
                        // The label returns to the find text here. The listener set on the next
                        // line calls requestCancelRoommate.
                        findRoommateBtn.setText(R.string.find_roommate);
                        findRoommateBtn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                requestCancelRoommate(hid, schoolId);
                            }
                        });
                        // The rebuild happens through the event bus rather than a direct call, so
                        // any other subscriber to UpdateRoomMateEvent also refreshes.
                        mEventBus.post(new UpdateRoomMateEvent());
                    }
                    // The dialog closes on both the success and the non-zero-code paths.
                    cancelDialog();
                } catch (Exception e) {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastFactory.showNetToast(mContext);
                cancelDialog();
            }
        }));
    }

    /**
     * Asks whether the logged-in user already applied for this house and school. Status 1 switches
     * the button to the cancel action, and any other status leaves the find action from
     * requestRoommate.
     */
    public void requestIsRoommate(final String hid, final String schoolId) {
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("hid", hid);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rentals.example/app3.7/index.php/wechatapp/roommate/checkApplay", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            IsApplayResult mResult = new Gson().fromJson(response.toString(), IsApplayResult.class);
                            // Non-zero codes and parse errors are ignored, so the button keeps its
                            // find action.
                            if (mResult.code != 0) {
                                return;
                            }

                            // Only status 1 changes anything. The button is never switched back to
                            // find from this method.
                            if (mResult.data.status == 1) {
                                findRoommateBtn.setText(R.string.cancel_search);
                                findRoommateBtn.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        requestCancelRoommate(hid, schoolId);
                                    }
                                });
                            }
                        } catch (Exception e) {

                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastFactory.showNetToast(mContext);
            }
        }));
    }

    /**
     * Reads the favourite flag for the listing, sets the heart's selected state and installs the
     * heart click listener. A non-zero code shows the server message and leaves the heart without
     * a listener from this call.
     */
    public void isFavRequest(final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", id);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rentals.example/app3.7/index.php/wechatapp/Favourite/isFavouriteHouse", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    IsFavResult mData = new Gson().fromJson(response.toString(), IsFavResult.class);
                    if (mData.code == 0) {
                        // An isfavourite of 1 means favourited, and any other value is treated as
                        // not favourited. Each branch also reports a "collection" statistics
                        // event.
                        int isFav = mData.data.getIsfavourite();
                        if (isFav == 1) {
                            StatisticsManager.onEvent(mContext, "collection", "like");
                            heart.setSelected(true);
                        } else {
                            StatisticsManager.onEvent(mContext, "collection", "dislike");
                            heart.setSelected(false);
                        }

                        // The listener is installed only after the state is known, so a tap
                        // toggles from the correct starting value.
                        heart.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mApplication.isLogin()) {
                                    showDialog(getString(R.string.waiting));
                                    setFavRequest(id);
                                } else {
                                    mApplication.toLoginView(mActivity);
                                }
                            }
                        });

                    } else {
                        // Shows the server's message text as given, with no local fallback.
                        ToastFactory.showToast(mContext, mData.message);
                    }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastFactory.showNetToast(mActivity);
            }
        }));
    }

    /**
     * Toggles the favourite on the server. On success it flips the heart locally and posts
     * UpdateCollectionEvent. Callers open the waiting dialog first, and every path here closes it.
     */
    public void setFavRequest(final String id) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", id);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rentals.example/app3.7/index.php/wechatapp/Favourite/setFavouriteHouse", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            BaseData mData = new Gson().fromJson(response.toString(), BaseData.class);
                            if (mData.code == 0) {
                                // The heart is flipped locally instead of reading back the new
                                // state. For example, a selected heart becomes unselected and the
                                // "unfavorite" toast shows.
                                heart.setSelected(!heart.isSelected());
                                if (heart.isSelected()) {
                                    ToastFactory.showToast(mActivity, getString(R.string.successfully_favorited));
                                } else {
                                    ToastFactory.showToast(mActivity, getString(R.string.unfavorite));
                                }

                                // Posted after the local flip so other screens showing favourites
                                // can refresh.
                                mEventBus.post(new UpdateCollectionEvent());
                                cancelDialog();
                            } else {
                                ToastFactory.showToast(mContext, mData.message);
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cancelDialog();
            }
        }));
    }

    /**
     * Loads the comment summary for the listing: the average star rating, the count, and one
     * featured comment. Called from firstRequest and again from onResume after a pause. Errors are
     * ignored, and the previous display stays.
     */
    public void invokeInitComment(final String hid) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);

        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rentals.example/app3.7/index.php/comment/listForHouse", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v("房源详情页面 单条评论\n" + response.toString());

                // Parsing and binding here are not wrapped in try, so a malformed response or a
                // non-numeric star_avg throws from the Volley callback.
                mNewCommentResult = new Gson().fromJson(response.toString(), NewCommentResult.class);
                if (mNewCommentResult.code == 0) {
                    ratingBar.setRating(Float.parseFloat(mNewCommentResult.data.star_avg));
                    // The count is compared as the string "0". With no reviews, the all-comments
                    // link and the single-comment card are hidden and the write-a-review button
                    // appears.
                    if ("0".equals(mNewCommentResult.data.count)) {
                        watchAllComment.setVisibility(View.GONE);
                        evaluationNum.setText(getString(R.string.zero_reviews));
                        btnWantEvaluate.setVisibility(View.VISIBLE);
                        // The same PublishEvaluationActivity intent is built either way. Guests
                        // pass it to toLoginView, presumably for after login, while logged-in
                        // users open it directly.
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

                        return;
                    }

                    // Reached only when the count is not "0". The view is shown again in case an
                    // earlier load hid it.
                    watchAllComment.setVisibility(View.VISIBLE);
                    watchAllComment.setText(String.format(getString(R.string.num_text), mNewCommentResult.data.count));
                    // This click passes the activity's id field, while btnWatchMore below passes
                    // the hid parameter. Both open LiuXuePingJiaActivity under "object".
                    watchAllComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LiuXuePingJiaActivity.class);
                            intent.putExtra("object", id);
                            startActivity(intent);
                        }
                    });

                    evaluationNum.setText(String.format(getString(R.string.review_num_text),
                            mNewCommentResult.data.count));
                    btnWantEvaluate.setVisibility(View.GONE);

                    containerSingleEvaluation.setVisibility(View.VISIBLE);

                    // The featured comment comes from up_max_count_data when it has a username,
                    // time and text. If any of them is null, or the object itself is null, the
                    // first entry of data.list supplies all four fields.
                    boolean isSingle = false;
                    if (null == mNewCommentResult.data.up_max_count_data
                            || null == mNewCommentResult.data.up_max_count_data.username
                            || null == mNewCommentResult.data.up_max_count_data.insert_time
                            || null == mNewCommentResult.data.up_max_count_data.comments)
                        isSingle = true;

                    btnWatchMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LiuXuePingJiaActivity.class);
                            intent.putExtra("object", hid);
                            startActivity(intent);
                        }
                    });

                    // All four fields come from the same source, so the avatar, name, time and
                    // text always belong to one comment.
                    String profile_img_url = isSingle ? mNewCommentResult.data.list.get(0).profile_img_url : mNewCommentResult.data.up_max_count_data.profile_img_url;
                    String username = isSingle ? mNewCommentResult.data.list.get(0).username : mNewCommentResult.data.up_max_count_data.username;
                    String insert_time = isSingle ? mNewCommentResult.data.list.get(0).insert_time : mNewCommentResult.data.up_max_count_data.insert_time;
                    String comments = isSingle ? mNewCommentResult.data.list.get(0).comments : mNewCommentResult.data.up_max_count_data.comments;


                    // The time is split on dashes. For "2017-05-12 10:00" this gives "2017" and
                    // "05", shown as the year, then the year string, the month, then the month
                    // string.
                    String[] times = insert_time.split("-");
                    if (times.length < 2) {
                        // When insert_time has fewer than two dash-separated parts, a fixed year
                        // and month pair is shown instead, so times[1] below always exists.
                        times = new String[]{"2016", "2"};
                    }

                    criticPic.setImageURI(profile_img_url);
                    criticName.setText(username);
                    criticTime.setText(times[0] + getString(R.string.year) + times[1] + getString(R.string.month));

                    criticComment.setText(comments);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }));
    }

    /**
     * Builds the bookable room rows: title, rental period, short-rent flag, price, a status tag
     * and a booking button. The booking button checks the stored profile and login before it opens
     * the booking screen. It reads mResult.data for the currency sign and listing fields, so it is
     * only used after the detail load.
     */
    public class RoomAdapter extends BaseAdapter {
        public Activity mActivity;
        /**
         * Untyped list holding the response's rooms. getView casts each element to Room.
         */
        public List mList = new ArrayList<>();
        public LayoutInflater mInflater;

        public RoomAdapter(Activity context) {
            mActivity = context;
            mInflater = LayoutInflater.from(context);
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
            // Always returns 0, so item ids can't be used to tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are reused through the ViewHolder tag. Because of that, every branch below
            // sets the tag's visibility and the booking state explicitly.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.room_list_item1, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.riqi = (TextView) convertView.findViewById(R.id.riqi);
                holder.fangshi = (TextView) convertView.findViewById(R.id.fangshi);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                holder.yuding = (TextView) convertView.findViewById(R.id.yuding);
                holder.des = (TextView) convertView.findViewById(R.id.des);
                holder.tag = (TextView) convertView.findViewById(R.id.tag);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 设置tag 的样式
            final Room mRoom = (Room) getItem(position);

            // Status "1" and "2" show a tag and keep booking enabled, and "3" shows the no-room
            // tag and disables booking. Any other value hides the tag and still enables booking. A
            // null room_status throws here.
            if (mRoom.room_status.equals("1")) {
                holder.yuding.setEnabled(true);
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setText(getString(R.string.room_available));
                holder.tag.setBackgroundResource(R.drawable.room_type_available_4corner_selector);
            } else if (mRoom.room_status.equals("2")) {
                holder.yuding.setEnabled(true);
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setText(getString(R.string.limited_room));
                holder.tag.setBackgroundResource(R.drawable.room_type_limited_4corner_selector);
            } else if (mRoom.room_status.equals("3")) {
                holder.yuding.setEnabled(false);
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setText(getString(R.string.no_room));
                holder.tag.setBackgroundResource(R.drawable.room_type_noroom_4corner_selector);
            } else {
                holder.yuding.setEnabled(true);
                holder.tag.setVisibility(View.GONE);
            }

            holder.name.setText(mRoom.title);

            holder.riqi.setText(mRoom.rent_time);

            // shortlyrent "0" shows the no-short-rent text, and any other value shows the
            // short-rent text.
            if (mRoom.shortlyrent.equals("0")) {
                holder.fangshi.setText(R.string.unavailable_short);
            } else {
                holder.fangshi.setText(R.string.available_short);
            }
            holder.fangshi.setSingleLine(false);
            // The price is the listing's currency sign joined to the room amount with no
            // separator.
            holder.price.setText(mResult.data.sign + mRoom.amount);
            holder.yuding.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 点击预定租房
                    try {
                        StatisticsManager.onEvent(mContext, "book", "apartment");
                        Intent intent;
                        // If any of the stored name, email or phone-with-code preferences is
                        // empty, the user goes to PersonalInfoActivity first, with the booking
                        // activity's class name passed as "object3".
                        if (TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext,
                                "USERINFO_NAME", ""))
                                || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext,
                                "USERINFO_EMAIL", ""))
                                || TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext,
                                "USERINFO_QUHAOPHONE", ""))) {
                            intent = new Intent(mActivity, PersonalInfoActivity.class);
                            intent.putExtra("object3", RentHouseBookingActivity.class.getName());
                        } else {

                            intent = new Intent(mActivity, RentHouseBookingActivity.class);
                        }

                        // The booking screen gets a HouseDetailResult that mixes room fields such
                        // as description, title, rent unit and images with listing fields such as
                        // sku, type, type id and currency sign.
                        HouseDetailResult houseDetailResult = new HouseDetailResult();
                        houseDetailResult.description = mRoom.description;// 房源描述
                        houseDetailResult.title = mRoom.title;// 房间名字
                        houseDetailResult.sku = mResult.data.sku; // 房源编号
                        houseDetailResult.housetype = mResult.data.housetype; // 房源类型
                        houseDetailResult.price = mResult.data.sign + mRoom.amount + getString(R.string.per_person);
                        houseDetailResult.rentunit = mRoom.rentunit;
                        // 从rent_time中提取开头的数字
                        char[] string = mRoom.rent_time.toCharArray();
                        StringBuffer sb = new StringBuffer();
                        // Copies only the leading digits of rent_time. For "12 months" this gives
                        // 12. If rent_time starts with a non-digit, the text is empty and parseInt
                        // throws, so the catch prints it and no screen opens.
                        for (char st : string) {
                            if (st >= '0' && st <= '9') {
                                sb.append(st);
                            } else
                                break;
                        }
                        houseDetailResult.maxrenttime = Integer.parseInt(sb.toString());
                        houseDetailResult.roomId = mRoom.id;
                        houseDetailResult.hid = mRoom.hid;
                        houseDetailResult.typeid = mResult.data.typeid;// typeid

                        // The first non-empty image becomes the thumbnail, and otherwise an empty
                        // string is sent.
                        if (null != mRoom.imglist && mRoom.imglist.size() > 0
                                && !StringUtils.isKong(mRoom.imglist.get(0))) {
                            houseDetailResult.thumburl = mRoom.imglist.get(0);
                        } else {
                            houseDetailResult.thumburl = "";
                        }

                        intent.putExtra("object", houseDetailResult);

                        // "object1" is always "2" for rooms booked from this screen.
                        intent.putExtra("object1", "2");

                        // Guests go through toLoginView with the prepared intent. Logged-in users
                        // open it directly.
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

            holder.des.setText(mRoom.description);
            // The image and its full-screen viewer are set only when the first image URL is
            // non-empty. A reused row without images keeps the earlier image and listener.
            if (null != mRoom.imglist && mRoom.imglist.size() > 0 && !StringUtils.isKong(mRoom.imglist.get(0))) {
                if (!StringUtils.isKong(mRoom.imglist.get(0)))
                    holder.icon.setImageURI(Uri.parse(mRoom.imglist.get(0)));
                holder.icon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ViewPicActivity.class);
                        // The cast requires imglist to be an ArrayList at runtime.
                        intent.putStringArrayListExtra("object", (ArrayList<String>) mRoom.imglist);
                        startActivity(intent);
                    }
                });
            }

            return convertView;
        }

    }

    /**
     * Shows at most three similar houses from a shuffled array. Tapping a row opens another
     * instance of this same activity for that house's id.
     */
    public class SimilarHouseAdapter extends BaseAdapter {
        public Context mContext;
        public SimilarHousesEntity[] mList = new SimilarHousesEntity[0];
        public LayoutInflater mInflater;

        public SimilarHouseAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Caps the count at three, so a 10-house array shows only its first three positions
            // after each shuffle.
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
            ViewHolder2 holder;
            if (convertView == null) {
                holder = new ViewHolder2();
                convertView = mInflater.inflate(R.layout.zhoubian_fangyuan_item_liuxue, null);
                holder.image = (MySimpleDraweeView) convertView.findViewById(R.id.image);
                holder.address = (TextView) convertView.findViewById(R.id.address);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }

            final SimilarHousesEntity mItem = getItem(position);

            if (!StringUtils.isKong(mItem.thumburl)) {
                holder.image.setImageURI(Uri.parse(mItem.thumburl));
            }
            // The listener is replaced on each bind, so a reused row always opens the house it
            // currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, XQLiuXueApartmentActivity.class);
                    intent.putExtra("id", mItem.id);
                    mContext.startActivity(intent);
                }
            });

            holder.address.setText(mItem.address);
            holder.price.setText(mItem.sign + mItem.price);

            return convertView;
        }
    }

    /**
     * Supplies one avatar cell per person in the roommate grid. Tapping an avatar opens that
     * person's home page.
     */
    public class RoomMateAdapter extends BaseAdapter {

        public Activity mActivity;

        public LayoutInflater mInflater;

        public List<RecommendRoommateBean> mList = new ArrayList<>();


        public RoomMateAdapter(Activity activity) {
            this.mActivity = activity;
            mInflater = LayoutInflater.from(activity);
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public RecommendRoommateBean getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is ignored, so cells are never
            // reused. This costs more for long lists of up to 300 people.
            convertView = mInflater.inflate(R.layout.roommate_list_item, null);

            ViewHolder3 holder3 = new ViewHolder3(convertView);
            final RecommendRoommateBean person = getItem(position);

            holder3.icon.setImageURI(person.userInfo.profileimgurl);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The else branch also runs when the logged-in user taps their own avatar,
                    // which then sends them to toLoginView as well.
                    UserInfo mIinfo = mApplication.mUserInfo;
                    // 已登录且点的不是自己时打开对方主页
                    if ((null != mIinfo) && !TextUtils.equals(mIinfo.id, person.cust_id)) {
                        Intent intent = new Intent(mActivity, RMHomePageActivity.class);
                        intent.putExtra("object", person.cust_id);
                        intent.putExtra("object1", person.userInfo.username);
                        intent.putExtra("object2", person.userInfo.profileimgurl);
                        intent.putExtra("ALLOW_SEND_MSG", true);
                        startActivity(intent);
                    } else {
                        mApplication.toLoginView(mActivity);
                    }

                }
            });

            return convertView;
        }
    }

    /**
     * Row holder for RoomAdapter. The fields are filled once by findViewById when a row is first
     * inflated.
     */
    class ViewHolder {
        public TextView name;
        public TextView price;
        public TextView des;
        public ImageView icon;
        public TextView fangshi;
        public TextView riqi;
        public TextView tag;
        public TextView yuding;
    }

    /**
     * Row holder for SimilarHouseAdapter: thumbnail, address and price.
     */
    class ViewHolder2 {
        public MySimpleDraweeView image;
        public TextView price;
        public TextView address;
    }

    /**
     * Holder for a roommate cell, bound with ButterKnife against the inflated cell view rather
     * than the activity.
     */
    class ViewHolder3 {
        @Bind(R.id.icon)
        MySimpleDraweeView icon;

        ViewHolder3(View view) {
            // Binding to the cell view means R.id.icon is looked up inside that cell only.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Central click handler for the buttons registered with this activity. The two translation
     * branches read data.id, which is why their listeners are set only after data is loaded.
     */
    @Override
    public void onClick(View view) {
        if (zixunPhone == view) {
            // The number shown comes from the phone_number string resource, not from the listing
            // or broker.
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        } else if (zixunOnline == view) {
            // Builds labelled fields for the support chat from the listing title, sku and page
            // URL. When mResult is null the title and sku are sent empty, so this works before the
            // detail load.
            Map<String, String> params = new HashMap<String, String>();
            params.put("房源名称", mResult == null ? "" : mResult.data.title);
            params.put("房源编号", mResult == null ? "" : mResult.data.sku);
            params.put("房源链接", "http://www.rentals.example/houses/detail-apartment?hid=" + id);
            params.put("来源", "留学公寓");
            mApplication.onlineSupportURL(params, mActivity);
        } else if (backBtn == view) {
            // 网页打开的页面做栈情况的判断
            final ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(ACTIVITY_SERVICE);
            // Inspects up to 10 running tasks and looks at the base activity of the first one
            // returned.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(10);

            if (runningTaskInfos != null) {
                // If MainActivity is the base of the first task, finishing is enough. Otherwise
                // MainActivity is started before finishing, so leaving this page never ends with
                // no app screen. A null task list does nothing.
                if (TextUtils.equals(runningTaskInfos.get(0).baseActivity.getClassName(), "com.braredex.norbeza.activitys.MainActivity")) {
                    finish();
                } else {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);

                    finish();
                }
            }
        } else if (translationBtn == view) {//该楼栋设施
            // Asks the translate service for the listing's "nearbyfacilities" field in the stored
            // "language" preference, which defaults to "zh".
            Map<String, String> params = new HashMap<String, String>();
            params.put("field", "nearbyfacilities");
            params.put("hid", data.id);
            params.put("tolang", (String) SharedPreferencesUtils.getParam(mContext, "language", "zh"));
            showDialog();
            // This request goes straight to the shared request queue rather than through
            // addToRequestQueue.
            mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.rentals.example/index.php/bservice/translate/comply", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        TranslationResult mResult = new Gson().fromJson(response.toString(), TranslationResult.class);
                        // Code 0 shows the translated text in a TranslationDialog. Other codes
                        // only close the waiting dialog, with no message.
                        if (mResult.code == 0) {
                            //弹框显示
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
                public void onErrorResponse(VolleyError error) {
                    showNetError(1);
                    cancelDialog();
                }
            }));
        } else if (mAboutApaertmentTran == view) {//关于该公寓
            // Same flow as the facilities translation, but for the "about" field.
            Map<String, String> params = new HashMap<String, String>();
            params.put("field", "about");
            params.put("hid", data.id);
            params.put("tolang", (String) SharedPreferencesUtils.getParam(mContext, "language", "zh"));
            showDialog();
            mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.rentals.example/index.php/bservice/translate/comply", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        TranslationResult mResult = new Gson().fromJson(response.toString(), TranslationResult.class);
                        if (mResult.code == 0) {
                            //弹框显示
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
                public void onErrorResponse(VolleyError error) {
                    showNetError(1);
                    cancelDialog();
                }
            }));
        }
    }

    /**
     * Forwards results to the share manager when sharing was set up, which happens only after a
     * successful detail load.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != shareManager) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getTitleString() {
        // Page title text comes from the search_type_txt_2 resource.
        return getString(R.string.search_type_txt_2);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // 被inject的view 被set监听之前必须先被bind
        zixunPhone.setOnClickListener(XQLiuXueApartmentActivity.this);
        backBtn.setOnClickListener(XQLiuXueApartmentActivity.this);
        zixunOnline.setOnClickListener(XQLiuXueApartmentActivity.this);
    }

    /**
     * Resumes the map and reloads comments if the activity was paused. The flag is false on the
     * first resume, so the first comments come from firstRequest instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

        if (shouldRefreshComment) {
            invokeInitComment(id);
            shouldRefreshComment = false;
        }
    }

    /**
     * Every pause, even a brief one, sets the flag, so each return to this page triggers a new
     * comment request.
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
     * The map is destroyed before the superclass runs its own teardown.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The map's state is saved into the same bundle that onCreate later passes to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The first back press, with repeat count 0, goes through backBtn's click path, so the back
     * key and the toolbar button do the same task check. Held-key repeats are passed to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.backBtn.performClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
