/*
 * Shows one property listing. It takes a HouseInfo from the launching intent, requests the house
 * detail by its hid, and fills the carousel, price, school, detail rows, facilities, broker,
 * similar houses, map and share data from the JSON answer. initData must run before initView and
 * getTitleString, because both read type. The response callback stores the parsed result in
 * mResult and mData, which later click listeners, the map setup and onClick read. The MapView gets
 * each lifecycle call forwarded, and once the map is ready a driving route between house and
 * school is requested and drawn.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.braredex.norbeza.adapters.ImageViewPageAdapter;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BuyAndRentXQResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.bean.Facilities;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.model.bean.JWDBean;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.SimilarHousesEntity;
import com.braredex.norbeza.utils.RandomUtils;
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
 * 房源介绍页
 */
public class YulanFangyuanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The generated binder fills the fields below when initView calls ButterKnife.bind; until then
     * they are null.
     */
    @Bind(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.icon)
    MySimpleDraweeView icon;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.zbs_name)
    TextView zbsName;
    @Bind(R.id.zbs_name_es)
    TextView zbsNameEs;
    @Bind(R.id.zbs_image)
    MySimpleDraweeView zbsImage;
    @Bind(R.id.zbs_address)
    TextView zbsAddress;
    @Bind(R.id.zbs_paiming)
    TextView zbsPaiming;
    @Bind(R.id.zbs_shengxuelv)
    TextView zbsShengxuelv;
    @Bind(R.id.zbs_xq)
    Button zbsXq;
    @Bind(R.id.textView6)
    TextView textView6;
    @Bind(R.id.weizhi_map)
    MapView weizhiMap;
    @Bind(R.id.map1)
    ImageView map1;
    @Bind(R.id.juli_address)
    TextView juliAddress;
    @Bind(R.id.juli_count)
    TextView juliCount;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.abaut_des)
    TextView abautDes;
    @Bind(R.id.abaut_btn)
    Button abautBtn;
    @Bind(R.id.title1)
    TextView title1;
    @Bind(R.id.value1)
    TextView value1;
    @Bind(R.id.rlayout1)
    RelativeLayout rlayout1;
    @Bind(R.id.title2)
    TextView title2;
    @Bind(R.id.value21)
    TextView value21;
    @Bind(R.id.value2)
    TextView value2;
    @Bind(R.id.rlayout2)
    RelativeLayout rlayout2;
    @Bind(R.id.title3)
    TextView title3;
    @Bind(R.id.value3)
    TextView value3;
    @Bind(R.id.rlayout3)
    RelativeLayout rlayout3;
    @Bind(R.id.title4)
    TextView title4;
    @Bind(R.id.value4)
    TextView value4;
    @Bind(R.id.rlayout4)
    RelativeLayout rlayout4;
    @Bind(R.id.title5)
    TextView title5;
    @Bind(R.id.value5)
    TextView value5;
    @Bind(R.id.rlayout5)
    RelativeLayout rlayout5;
    @Bind(R.id.title6)
    TextView title6;
    @Bind(R.id.value6)
    TextView value6;
    @Bind(R.id.rlayout6)
    RelativeLayout rlayout6;
    @Bind(R.id.title7)
    TextView title7;
    @Bind(R.id.value7)
    TextView value7;
    @Bind(R.id.rlayout7)
    RelativeLayout rlayout7;
    @Bind(R.id.textView10)
    TextView textView10;
    /**
     * Holds peitao1 to peitao4 by index so the facility loop can address them as peitaos[i].
     * initView fills only slots 0 to 3, and every loop stops at index 3, so slot 4 stays empty.
     */
    MySimpleDraweeView[] peitaos = new MySimpleDraweeView[5];
    @Bind(R.id.peitao1)
    MySimpleDraweeView peitao1;
    @Bind(R.id.peitao2)
    MySimpleDraweeView peitao2;
    @Bind(R.id.peitao3)
    MySimpleDraweeView peitao3;
    @Bind(R.id.peitao4)
    MySimpleDraweeView peitao4;
    @Bind(R.id.peitao5)
    TextView peitao5;
    @Bind(R.id.peitao_xq)
    Button peitaoXq;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.zbfy_change)
    Button zbfyChange;
    @Bind(R.id.zbfy_listView1)
    MyListView zbfyListView1;
    @Bind(R.id.jjr_icon)
    MySimpleDraweeView jjrIcon;
    @Bind(R.id.jjr_star)
    RatingBar jjrStar;
    @Bind(R.id.jjr_info)
    TextView jjrInfo;
    @Bind(R.id.jjr_xq)
    Button jjrXq;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.zixun_phone)
    Button zixunPhone;
    @Bind(R.id.textView17)
    TextView textView17;
    @Bind(R.id.zixun_online)
    Button zixunOnline;
    @Bind(R.id.fyName)
    TextView fyName;
    @Bind(R.id.fyNum)
    TextView fyNum;
    @Bind(R.id.layout_ershou_bottom_button)
    LinearLayout layoutErshouBottomButton;
    @Bind(R.id.layout_rent_bottom_button)
    LinearLayout layoutRentBottomButton;
    @Bind(R.id.nearbyHouse)
    LinearLayout nearbyHouse;
    @Bind(R.id.facilities)
    LinearLayout facilities;

    @Bind(R.id.mapAddress)
    TextView mapAddress;
    @Bind(R.id.zhoubianMap)
    Button zhoubianMap;
    @Bind(R.id.navigation)
    Button navigation;
    /**
     * Built only after a successful detail response. ShareManager is created from it, and
     * onActivityResult forwards results to that manager only once it exists.
     */
    private ShareItem shareItem;

    private ShareManager shareManager;
    /**
     * mResult is the whole parsed response and mData is its data part. Both are set in the
     * response callback and read by the later click listeners, so nothing that reads them may run
     * before a load succeeds.
     */
    private BuyAndRentXQResult mResult;
    private HouseInfo houseInfo;
    /**
     * id is the hid sent as the request parameter and placed in the online-support link. type
     * decides the title, the bottom bar, the detail rows and what the similar-house rows pass on.
     */
    private String id, type;
    private BuyAndRentXQResult.DataEntity mData;
    private SimilarAdapter mAdapter;
    private MapboxMap mapboxMap;
    /**
     * House and school positions in Mapbox order (longitude, latitude). addressLatlng stays null
     * when the house coordinates do not parse, and that disables the school and route part of the
     * map.
     */
    private Position addressLatlng;
    private Position schoolLatlng;
    /**
     * Midpoint of house and school, used as the camera target; it is null until both positions
     * exist.
     */
    private LatLng centroid;
    /**
     * Read from the intent extra "hasPrice", false when the extra is absent. Together with type
     * "1" it selects the rent bottom bar.
     */
    private boolean hasPrice = false;

    /**
     * Caches the three child views of a similar-house row. It is stored as the row's tag so
     * recycled rows skip findViewById.
     */
    private class ViewHolder{
        public MySimpleDraweeView image;
        public TextView address;
        public TextView price;
    }
    /**
     * Set in the directions callback to the first returned route just before it is drawn; it stays
     * null if no route comes back.
     */
    private DirectionsRoute currentRoute = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yulan_fangyuan);
        // Relies on weizhiMap already being bound, and the only binding shown is in initView. The
        // access token comes from the application object, and the saved state goes to the
        // MapView's own onCreate, because the MapView needs every lifecycle step forwarded.
        weizhiMap.setAccessToken(mApplication.mapbox_access_token);
        weizhiMap.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if(mIntent!=null){
            houseInfo = getIntent().getParcelableExtra("object");
            id = houseInfo.hid;
            type = "1";
            hasPrice = mIntent.getBooleanExtra("hasPrice",false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach shareManager only after a successful load has created it; before that only
        // the base class sees them.
        super.onActivityResult(requestCode, resultCode, data);
        if (shareManager != null) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getTitleString() {
        // Type "2" yields search_type_txt_5, and anything else yields search_type_txt_1. initData
        // must set type first, or this throws NullPointerException. onClick also reuses this title
        // as the "来源" value.
        return type.equals("2") ? getString(R.string.search_type_txt_5) : getString(R.string.search_type_txt_1);
    }

    @Override
    public void initView() {
        // Must come first, because every bound field used below is null until the binder runs.
        ButterKnife.bind(this);

        // Fills the array used by the facility loop; these are the same four views as peitao1 to
        // peitao4.
        peitaos[0] = (MySimpleDraweeView) findViewById(R.id.peitao1);
        peitaos[1] = (MySimpleDraweeView) findViewById(R.id.peitao2);
        peitaos[2] = (MySimpleDraweeView) findViewById(R.id.peitao3);
        peitaos[3] = (MySimpleDraweeView) findViewById(R.id.peitao4);
        // The adapter starts with an empty array, so the list shows no rows until the response
        // replaces mList.
        mAdapter = new SimilarAdapter(mContext);
        zbfyListView1.setAdapter(mAdapter);
        // Only the phone button is wired to this activity's onClick here. zixunOnline is wired
        // after data arrives, because its branch in onClick reads mResult.
        zixunPhone.setOnClickListener(this);
        // Type "1" with hasPrice true shows the rent bar. Any other combination, such as hasPrice
        // false, shows the other bar, so exactly one bar is visible.
        if (type.equals("1") && hasPrice) {
            layoutErshouBottomButton.setVisibility(View.GONE);
            layoutRentBottomButton.setVisibility(View.VISIBLE);
        } else {
            layoutErshouBottomButton.setVisibility(View.VISIBLE);
            layoutRentBottomButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        params.put("hid", id);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(Request.Method.GET,
                "http://api.house-app.example/v3.7/index.php/wechatapp/House/houseDetail",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // Gson maps the JSON into BuyAndRentXQResult. Any exception inside this try,
                    // including a dereference of a null field, ends in showNetError with the
                    // caller's state.
                    mResult = new Gson().fromJson(response.toString(), BuyAndRentXQResult.class);
                    // A non-zero code shows the server message as a toast and leaves the page
                    // unfilled.
                    if (mResult.code == 0) {
                        mData = mResult.data;
                        // Builds the items for ImageViewPageAdapter: all head image URLs, then the
                        // videos object as the last item. For example, three images and a video
                        // give four items.
                        List<Object> headImagesList = new LinkedList<>();
                        if (mData.headimglist != null) {
                            headImagesList.addAll(mData.headimglist);
                        }
                        if (mData.videos != null) {
                            headImagesList.add(mData.videos);
                        }
                        ImageViewPageAdapter imageViewPageAdapter
                                = new ImageViewPageAdapter(mActivity, headImagesList);
                        // Looping and the 5000 ms auto-scroll are switched on only when there is
                        // more than one item; with one item or none, auto-scroll is never started.
                        imageViewPageAdapter.setInfiniteLoop(headImagesList.size() > 1);
                        viewPager.setAdapter(imageViewPageAdapter);
                        if (headImagesList.size() > 1) {
                            viewPager.setInterval(5000L);
                            viewPager.startAutoScroll();
                        }
                        if (!StringUtils.isKong(mData.title)) {
                            fyName.setText(mData.title.trim());
                        }
                        if (!StringUtils.isKong(mData.sku)) {
                            // The label string comes first, then the trimmed sku. When
                            // StringUtils.isKong accepts the title or sku, that text is left as it
                            // was.
                            fyNum.setText(getString(R.string.constant4_YulanFanyuanActivity) + mData.sku.trim());
                        }
                        // A click on icon here, or on jjrXq further down, opens JingJiRenActivity
                        // with the same extras: broker id, title, sku and the detail link built
                        // from mData.id.
                        if (mData.broker != null) {
                            icon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatisticsManager.onEvent(mContext,"viewBrokers",TAG);
                                    Intent intent = new Intent(mContext, JingJiRenActivity.class);
                                    intent.putExtra("bid", mData.broker.id);
                                    intent.putExtra("title", mData.title);
                                    intent.putExtra("sku", mData.sku);
                                    intent.putExtra("url", "http://www.house-app.example/houses/detail-house?hid=" + mData.id);
                                    mContext.startActivity(intent);
                                }
                            });
                            if (!TextUtils.isEmpty(mData.broker.profileimgurl)) {
                                icon.setImageURI(Uri.parse(mData.broker.profileimgurl));
                            }
                        }
                        // sign and price are joined as given, so sign "$" and price "1200" display
                        // "$1200"; value2 repeats this text further down.
                        price.setText(mData.sign + mData.price);
                        if (mData.schools != null && mData.schools.size() > 0) {
                            // Only the first school is shown. With no schools, the school texts
                            // and both distance texts keep their layout defaults.
                            BuyAndRentXQResult.DataEntity.SchoolsEntity mSchool = mData.schools.get(0);
                            zbsName.setText(mSchool.chinesename);
                            zbsNameEs.setText(mSchool.englishname);
                            if (!TextUtils.isEmpty(mSchool.imgjson)) {
                                zbsImage.setImageURI(Uri.parse(mSchool.imgjson));
                            }
                            zbsAddress.setText(mSchool.address);

                            // Every space is removed and each "|" becomes a line break, so "Top 10
                            // | 95%" turns into "Top10\n95%". A null info throws into the outer
                            // catch.
                            zbsPaiming.setText(mSchool.info.replace(" ", "").replace("|", "\n"));
                            zbsXq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent mIntent = new Intent(mContext, AboutSchoolActivity.class);
                                    mIntent.putExtra("sid", mData.schools.get(0).id);
                                    startActivity(mIntent);
                                }
                            });
                            juliAddress.setText(mResult.data.address);
                            // The format resource receives the school's Chinese name and then
                            // mData.distance, in that order.
                            juliCount.setText(String.format(getString(R.string.constant4_SCLiuXiuFragment),
                                    mSchool.chinesename, mData.distance));
                        }
                        abautDes.setText(mData.about);
                        abautBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The full result is stored on the application object just before
                                // AboutApartmentActivity starts; only the house id travels in the
                                // intent.
                                mApplication.mResult = mResult;
                                Intent intent = new Intent(mContext, AboutApartmentActivity.class);
                                intent.putExtra("object",mData.id);
                                startActivity(intent);
                            }
                        });

                        //二手房小区
                        if (type.equals("2")) {
                            // Type "2" fills seven rows: house type, price with the rate beside
                            // it, area with a square-metre suffix, unit price, then bedroom,
                            // washingroom and parking.
                            title1.setText(getString(R.string.constant7_YulanFanyuanActivity));
                            title2.setText(getString(R.string.constant8_YulanFanyuanActivity));
                            title3.setText(getString(R.string.constant9_YulanFanyuanActivity));
                            title4.setText(getString(R.string.constant10_YulanFanyuanActivity));
                            title5.setText(getString(R.string.constant11_YulanFanyuanActivity));
                            title6.setText(getString(R.string.constant12_YulanFanyuanActivity));
                            title7.setText(getString(R.string.constant13_YulanFanyuanActivity));
                            value1.setText(mData.housetype);
                            value2.setText(mData.sign + mData.price);
                            value21.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rate_bg, 0, 0, 0);
                            value21.setText(mData.rate);
                            value3.setText(mData.area + "㎡");
                            value4.setText(mData.sign + mData.unitprice);
                            value5.setText(mData.bedroom);
                            value6.setText(mData.washingroom);
                            value7.setText(mData.parking);
                        } else {
                            // The other branch fills six rows. Row 3 shows a fixed resource string
                            // where the area would be, and unit price is dropped, so bedroom,
                            // washingroom and parking move up to rows 4 to 6. The titles
                            // constant11 to constant13 shift the same way, and rlayout7 is hidden.
                            title1.setText(getString(R.string.constant7_YulanFanyuanActivity));
                            title2.setText(getString(R.string.constant15_YulanFanyuanActivity));
                            title3.setText(getString(R.string.constant16_YulanFanyuanActivity));
                            title4.setText(getString(R.string.constant11_YulanFanyuanActivity));
                            title5.setText(getString(R.string.constant12_YulanFanyuanActivity));
                            title6.setText(getString(R.string.constant13_YulanFanyuanActivity));
                            value1.setText(mData.housetype);
                            value2.setText(mData.sign + mData.price);
                            value21.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rate_bg, 0, 0, 0);
                            value21.setText(mData.rate);
                            value3.setText(getString(R.string.numbers_identity_items_character));
                            value4.setText(mData.bedroom);
                            value5.setText(mData.washingroom);
                            value6.setText(mData.parking);
                            rlayout7.setVisibility(View.GONE);
                        }

                        // size is how many of the four image slots receive a facility: 4 when
                        // there are five or more facilities, otherwise the list size. With 7
                        // facilities size is 4 and peitao5 shows "+3". With 3, slots 0 to 2 show
                        // images and slot 3 is hidden. With exactly 4, all slots show and peitao5
                        // is hidden.
                        int size = 0;
                        if(mData.facilities!=null){
                            if (mData.facilities.size() > 0 && mData.facilities.size() >= 5) {
                                size = 4;
                            } else {
                                size = mData.facilities.size();
                            }
                        }
                        if (mData.facilities != null && mData.facilities.size() > 0) {
                            for (int i = 0; i < 4; i++) {
                                if (i >= 0 && i <= size - 1) {
                                    FacilitiesEntity entity = mData.facilities.get(i);
                                    peitaos[i].setImageURI(Uri.parse(entity.url));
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
                            // With a null or empty list, the whole facilities section and all four
                            // slots are hidden.
                            facilities.setVisibility(View.GONE);
                            for (int i = 0; i < 4; i++) {
                                peitaos[i].setVisibility(View.GONE);
                            }
                        }
                        peitaoXq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent = new Intent(mContext, SheBeiXQActivity.class);
                                // The details screen receives whatever facility list the response
                                // held, wrapped in the Facilities parcel.
                                List<FacilitiesEntity> mFacilities = mData.facilities;
                                mIntent.putExtra("object", new Facilities(mFacilities));
                                startActivity(mIntent);
                            }
                        });

                        // star must parse as a float. Otherwise the exception lands in the outer
                        // catch, everything after this point is skipped and the error view shows.
                        if (mData.broker != null) {
                            if (!TextUtils.isEmpty(mData.broker.profileimgurl)) {
                                jjrIcon.setImageURI(Uri.parse(mData.broker.profileimgurl));
                            }
                            jjrStar.setRating(Float.parseFloat(mData.broker.star));
                            // Each "|" in the broker info becomes a line break. A null info throws
                            // and ends the same way as a bad star value.
                            jjrInfo.setText(mData.broker.info.replace("|", "\n"));
                            jjrXq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatisticsManager.onEvent(mContext,"viewBrokers",TAG);
                                    Intent intent = new Intent(mContext, JingJiRenActivity.class);
                                    intent.putExtra("bid", mData.broker.id);
                                    intent.putExtra("title", mData.title);
                                    intent.putExtra("sku", mData.sku);
                                    intent.putExtra("url", "http://www.house-app.example/houses/detail-house?hid=" + mData.id);
                                    mContext.startActivity(intent);
                                }
                            });
                        }

                        // 随机取两张头图（未使用）
                        if (mData.headimglist != null && mData.headimglist.size() > 0) {

                            String rendering = mData.headimglist.get((int) (Math.random() * mData.headimglist.size()));
                            String live = mData.headimglist.get((int) (Math.random() * mData.headimglist.size()));
                        }
                        // A null similarHouses makes size() throw into the outer catch. The list
                        // is copied to an array and passed through RandomUtils.shuffle before the
                        // adapter gets it. The adapter shows at most three entries, and zbfyChange
                        // shuffles that same array again and redraws the list.
                        if (mData.similarHouses.size() > 0) {
                            SimilarHousesEntity[] arrays = new SimilarHousesEntity[mData.similarHouses.size()];
                            arrays = mData.similarHouses.toArray(arrays);
                            RandomUtils.shuffle(arrays);
                            mAdapter.mList = arrays;
                            mAdapter.notifyDataSetChanged();
                            zbfyListView1.setFocusable(false);
                            zbfyListView1.setListViewHeightBasedOnChildren();
                            zbfyChange.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    RandomUtils.shuffle(mAdapter.mList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            nearbyHouse.setVisibility(View.GONE);
                        }
                        // Runs before the share setup.
                        invokeInitNeighborhoodMap();
                        shareItem = new ShareItem();
                        shareItem.title = mResult.data.title;
                        shareItem.targetUrl = "http://www.house-app.example/houses/detail-house?hid=" + mResult.data.id;
                        shareItem.shareContent = mResult.data.about + shareItem.targetUrl;
                        shareItem.umImage = new UMImage(mActivity, mResult.data.thumburl);
                        shareManager = new ShareManager(mActivity, shareItem);
                        // zixunOnline gets its listener only here, after mResult is set, because
                        // its branch in onClick reads mResult.data.
                        zixunOnline.setOnClickListener(YulanFangyuanActivity.this);
                        // Returns the page to the top after every section above has been filled.
                        scrollView1.scrollTo(0, 0);
                        showData(1, "");
                    } else {
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    // A failure inside this handler and a network error both end in showNetError,
                    // with the state this request was started with.
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));
    }
    /**
     * Decodes the route geometry as an encoded polyline at precision 5 and turns each Position
     * into a LatLng, latitude first. It then adds one polyline in colour #3887be, width 5. It
     * needs mapboxMap, and its only caller path runs inside onMapReady after that field is set.
     */
    private void drawRoute(DirectionsRoute route) {
        // Convert LineString coordinates into LatLng[]
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 5);
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(
                    coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude());
        }
        // Draw the route as a polyline on the map
        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#3887be"))
                .width(5));
    }

    /**
     * Requests a driving route from origin to destination, with step details, from the Mapbox
     * Directions service; the call is asynchronous through Retrofit's enqueue. On an empty body or
     * no routes nothing is drawn, and failures are ignored, so the map keeps its markers without a
     * line. The ServicesException this declares is caught and printed in onMapReady.
     */
    private void getRoute(Position origin, Position destination) throws ServicesException {

        ArrayList<Position> positionList = new ArrayList<>();

        positionList.add(origin);
        positionList.add(destination);

        MapboxDirections client = new MapboxDirections.Builder()
                .setAccessToken(mApplication.mapbox_access_token)
                .setCoordinates(positionList)
                .setProfile("driving")
                .setSteps(true)
                .build();

        client.enqueueCall(new retrofit2.Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, retrofit2.Response<DirectionsResponse> response) {

                if (response.body() == null) {
                    return;
                }
                List<DirectionsRoute> routeList = response.body().getRoutes();

                if (routeList != null && routeList.size() > 0){
                    // Only the first route is drawn, even when the answer holds more.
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
     * Sets up the map section from mResult: the house position, the first school, the centroid,
     * the two map buttons, the async map with markers and route, and the address line. It runs
     * from the response handler, and a school coordinate that does not parse throws out of here
     * into that handler's catch.
     */
    private void invokeInitNeighborhoodMap() {
        JWDBean mJwdBean = new JWDBean();
        // Coordinates that are missing or not numeric leave addressLatlng null, which skips the
        // school section below; the caller's remaining setup still runs.
        try {
            mJwdBean.posx = Double.parseDouble(mResult.data.posx);
            mJwdBean.posy = Double.parseDouble(mResult.data.posy);

            // Position.fromCoordinates takes longitude first, so posy is used as longitude and
            // posx as latitude, and later code reads them back through getLatitude and
            // getLongitude.
            addressLatlng = Position.fromCoordinates(mJwdBean.posy, mJwdBean.posx);
        } catch (NumberFormatException | NullPointerException e) {
            addressLatlng = null;
        }


        // The school part needs a parsed house position and at least one school. Otherwise
        // zhoubianMap and navigation get no listener here, centroid is not set, and the map shows
        // only its style.
        if (addressLatlng != null && mResult.data.schools != null && mResult.data.schools.size() > 0) {
            final BuyAndRentXQResult.DataEntity.SchoolsEntity schoolsEntity  = mResult.data.schools.get(0);
            // School coordinates are parsed outside any try. A bad value throws
            // NumberFormatException out of this method into the response handler's catch, which
            // skips the share setup.
            schoolLatlng = Position.fromCoordinates(Double.parseDouble(schoolsEntity.posy),
                    Double.parseDouble(schoolsEntity.posx));

            // Plain average of the two positions. For example, latitudes 40.0 and 40.2 with
            // longitudes -74.0 and -74.4 give (40.1, -74.2).
            centroid = new LatLng((addressLatlng.getLatitude() + schoolLatlng.getLatitude())/2,
                    (addressLatlng.getLongitude() + schoolLatlng.getLongitude())/2);

            map1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            zhoubianMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.onEvent(mContext, "viewMap", TAG);
                    // Passes both points as PointInfo extras, the house under "object" and the
                    // school under "object1", each with coordinates, a title and an address.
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

            navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the house position as "lat,lng" using Java's default double
                    // formatting, e.g. "40.1,-74.2".
                    mApplication.googleNavigation(mActivity, addressLatlng.getLatitude()
                            +","+
                            addressLatlng.getLongitude());
                }
            });
        }
        // create your map here
        weizhiMap.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMapReady) {
                // Runs once the map has loaded, after the fields above are set. It stores the map
                // for drawRoute, applies the streets style, and builds the house and school icons
                // from drawables.
                mapboxMap = mapboxMapReady;
                mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");

                IconFactory iconFactory = IconFactory.getInstance(mActivity);
                Drawable iconhouseDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_house);
                Icon map_house = iconFactory.fromDrawable(iconhouseDrawable);
                Drawable iconschoolDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_school);
                Icon map_school = iconFactory.fromDrawable(iconschoolDrawable);

                // The camera move to zoom 10 on the midpoint, both markers and the route request
                // happen only when both positions and the centroid exist.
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


                    //增加路线

                    try {
                        getRoute(addressLatlng, schoolLatlng);
                    } catch (ServicesException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The address under the map is hidden when it is null or empty.
        if (!TextUtils.isEmpty(mResult.data.address)){
            mapAddress.setText(mResult.data.address);
        }else {
            mapAddress.setVisibility(View.GONE);
        }

    }

    /**
     * Feeds the similar-houses list from mList, which the response handler replaces. getCount caps
     * the rows at three, so 5 entries show 3 rows and 2 entries show 2. getItemId returns 0 for
     * every row.
     */
    private class SimilarAdapter extends BaseAdapter{
        private Context mContext;
        private LayoutInflater mInflater;

        public SimilarAdapter(Context mContext){
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }
        public SimilarHousesEntity[] mList = new SimilarHousesEntity[0];
        @Override
        public int getCount() {
            return mList.length<3?mList.length:3;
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
            final ViewHolder holder;
            // A new row is inflated and its child views cached in a ViewHolder tag; a recycled row
            // reuses that tag.
            if(convertView==null){
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.zhoubian_fangyuan_item,null);
                holder.image = (MySimpleDraweeView) convertView.findViewById(R.id.image);
                holder.address = (TextView) convertView.findViewById(R.id.address);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            final SimilarHousesEntity mItem = getItem(position);
            // An empty thumburl leaves a recycled row showing its previous image.
            if(!TextUtils.isEmpty(mItem.thumburl)){
                holder.image.setImageURI(Uri.parse(mItem.thumburl));
            }
            holder.address.setText(mItem.address);
            if(type.equals("2")){
                holder.price.setText(mItem.sign + mItem.price);
            }else{
                holder.price.setText(mItem.sign + mItem.price);
            }
            // Each call replaces the click listener so that it captures this row's item; the
            // opened screen receives the item id and the activity's type.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext,XQBuyAndRentActivity.class);
                    intent.putExtra("id",mItem.id);
                    intent.putExtra("type", type);
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }
    }
    /**
     * In the code above, only zixunPhone and zixunOnline are registered with this listener. The
     * online branch reads mResult.data, which is always set before zixunOnline receives this
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (icon == v || jjrIcon == v) {
        } else if (zixunPhone == v) {
            mApplication.showPhoneDialog(mActivity,getResources().getString(R.string.phone_number));
        } else if (zixunOnline == v) {
            // The support session gets four labelled fields: the title, the sku, the detail link
            // built from the intent's id, and the screen title under "来源".
            Map<String, String> userInfoExtra = new HashMap<>();
            // 项目名
            userInfoExtra.put(getString(R.string.constant_YulanFanyuanActivity),mResult.data.title);
            // 项目编号
            userInfoExtra.put(getString(R.string.fangyuan_num),mResult.data.sku);
            // 房源链接
            userInfoExtra.put(getString(R.string.constant2_YulanFanyuanActivity),
                    "http://www.house-app.example/houses/detail-house?hid=" + id);
            // 来源
            userInfoExtra.put("来源",getTitleString());
            mApplication.onlineSupportURL(userInfoExtra,mActivity);
        }
    }
    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof LoginSuccessEvent) {

        } else if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
        }
    }
    @Override
    public void onResume(){
        super.onResume();
        // The MapView must receive each activity lifecycle step, so this method and the overrides
        // below forward resume, pause, low memory, destroy and saved state.
        weizhiMap.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        weizhiMap.onPause();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        weizhiMap.onLowMemory();
    }

    @Override
    public void onDestroy() {
        // The map is destroyed before the base class tears the activity down.
        weizhiMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        weizhiMap.onSaveInstanceState(outState);
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
        }
    }
}
