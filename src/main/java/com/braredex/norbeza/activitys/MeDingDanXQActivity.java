/*
 * Shows one rental order's details: it reads an order id, order type and a show-actions flag from
 * the launching intent, posts them to an order-detail endpoint and fills the screen from the
 * parsed reply. A successful reply also drives the neighborhood map, which places the house, and
 * for types other than "8" a school, on a MapView and asks the Mapbox Directions service for a
 * driving route between them. The reply's status decides which of the pay, cancel, refund and
 * delete actions are visible; pay and refund open other screens, while cancel and delete post a
 * request that closes this screen on success. The MapView gets each lifecycle callback forwarded,
 * and dataEntity, addressLatlng and schoolLatlng, set during loading, are read later by click
 * handlers and the map callback.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.TwoChoiceDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.DingDanXQResult;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.model.bean.JWDBean;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements View.OnClickListener itself so the four order action views and the service button all
 * route into one onClick, which tells them apart by identity.
 */
public class MeDingDanXQActivity extends BaseActivity implements View.OnClickListener {


    ImageView pic;
    TextView name;
    TextView address;
    TextView dingdanprice;
    TextView textView4;
    TextView dingdannum;
    TextView dingdantype;
    TextView textView8;
    TextView textView11;
    ScrollView scrollView1;
    LinearLayout priceDetailLayout;
    View btnGroup;
    TextView username;
    TextView dingdan_zuqi;
    TextView phone;
    TextView email;
    TextView beizhu;
    Button zhifubtn;
    TextView tuikuan;
    TextView cancel;
    TextView delete;
    TextView dingjin;
    TextView fuwufei;
    TextView gold;
    TextView daijinquan;
    TextView date_commit;
    TextView changePrice;
    TextView price;
    TextView gai;
    /**
     * Whole parsed detail reply, replaced on each parsed firstRequest response; only its data part
     * is used, and only when code is 0.
     */
    public DingDanXQResult mData;

    //map相关==========================================================
    ImageView placeholderNeighborhoodMap;
    MapView mapView;
    TextView mapAddress;
    View zhoubianMap;
    View navigation;
    /**
     * Assigned in onMapReady and null until the map has loaded; drawRoute draws on it.
     */
    private MapboxMap mapboxMap;
    private Position addressLatlng; //当前显示地点坐标
    private LatLng centroid;    //两个点地图放大展示时的缩放中心
    //====================================================

    ImageButton rightBtn;
    LinearLayout mLinearLayout1;
    private boolean isShow = true; //是否显示操作按钮

    /**
     * Order id from the intent extra "object"; sent as orderId by the detail, cancel and delete
     * requests and passed on to the refund screen.
     */
    private String orderId;
    /**
     * The value "8" switches to the nestOrderDetail endpoint, skips the school point and shows the
     * price with a lease unit.
     */
    private String orderType;//订单类型
    /**
     * Set only when a detail reply has code 0; the map, the online branch of the service dialog
     * and the pay button all read it, so they depend on a successful load.
     */
    public DingDanXQResult.DataEntity dataEntity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liuxue_ddxq);

        // mapView is assigned only in initView, so this line needs initView to have run already.
        mapView.setAccessToken(mApplication.mapbox_access_token);
        // MapView needs the activity lifecycle forwarded to it, starting here with onCreate and
        // the saved state; the lifecycle overrides at the end of the class continue this.
        mapView.onCreate(savedInstanceState);
    }


    @Override
    public String getTitleString() {
        return getString(R.string.order_detail);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Extras are keyed "object", "object1" and "object2"; a missing show flag defaults to
            // true, so the action buttons appear.
            orderId = getIntent().getStringExtra("object");

            orderType = getIntent().getStringExtra("object1");
            isShow = getIntent().getBooleanExtra("object2", true);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; without it the checks below
        // would reread the old extras.
        setIntent(intent);
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("object");

            orderType = getIntent().getStringExtra("object1");
            isShow = getIntent().getBooleanExtra("object2", true);
        }
    }

    @Override
    public void firstRequest(final int mState) {
        // Both orderId and orderType go in the request body for either endpoint; a null orderType
        // never equals "8", so it takes the general orderDetail path.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderType", orderType);
        String orderDetail;
        if (TextUtils.equals(orderType, "8")) {
            orderDetail = "https://api.rental.example/api3.7/index.php/wechatapp/House/nestOrderDetail";
        } else {
            orderDetail = "https://api.rental.example/api3.7/index.php/wechatapp/House/orderDetail";
        }

        mApplication.addToRequestQueue(new MyJsonObjectRequest(orderDetail, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    Gson gson = new Gson();
                    // Any parse failure or exception thrown while filling the views lands in the
                    // catch, which shows the json_error toast; views filled before the failure
                    // keep their new values.
                    mData = gson.fromJson(response.toString(), DingDanXQResult.class);

                    if (mData.code == 0) {
                        dataEntity = mData.data;
                        // Only the first image is shown, and only when the list exists and its
                        // first URL is non-empty; otherwise pic keeps its current image.
                        if (dataEntity.imglist != null && dataEntity.imglist.size() > 0 && !TextUtils.isEmpty(dataEntity.imglist.get(0))) {
                            pic.setImageURI(Uri.parse(dataEntity.imglist.get(0)));
                        }

                        // Runs before the text fields, so an exception during map setup skips the
                        // rest of this fill through the catch below.
                        invokeInitNeighborhoodMap();

                        // Reapplies the show flag, which may have changed through onNewIntent
                        // since initView ran.
                        btnGroup.setVisibility(isShow ? View.VISIBLE : View.GONE);

                        name.setText(dataEntity.housename);
                        address.setText(dataEntity.address);
                        dingdanprice.setText("¥" + dataEntity.amount);
                        dingdannum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + dataEntity.payid);
                        // This only ever turns the type row on; when roomtitle is empty the row
                        // keeps whatever visibility it already had, while its text is set either
                        // way.
                        if (!TextUtils.isEmpty(dataEntity.roomtitle)) {
                            dingdantype.setVisibility(View.VISIBLE);
                        }

                        dingdantype.setText(getString(R.string.text3_activity_liuxue_ddxq) + dataEntity.roomtitle);

                        if (!TextUtils.isEmpty(dataEntity.username)) {
                            username.setText(dataEntity.username);
                        }
                        // Types "6" and "7" hide the whole parent row of the lease period; other
                        // types show it as datefrom, "--", dateto, two spaces and the date field,
                        // for example "a--b  c".
                        if (TextUtils.equals("6", mData.data.ordertype) || TextUtils.equals("7", mData.data.ordertype)) {
                            ((View) dingdan_zuqi.getParent()).setVisibility(View.GONE);
                        } else {
                            dingdan_zuqi.setText(dataEntity.datefrom + "--" + dataEntity.dateto + "  " + dataEntity.date);
                        }

                        phone.setText(dataEntity.countrycode + " " + dataEntity.phonenumber);

                        if (!TextUtils.isEmpty(dataEntity.email)) {
                            email.setText(dataEntity.email);
                        } else {
                            // An empty email shows a placeholder string rather than leaving the
                            // previous text in place.
                            email.setText(getString(R.string.text4_activity_liuxue_ddxq));
                        }

                        // Notes are shown only when StringUtils.isKong returns false; otherwise
                        // the row is hidden.
                        if (!StringUtils.isKong(dataEntity.notes)) {
                            beizhu.setText(dataEntity.notes);
                            beizhu.setVisibility(View.VISIBLE);
                        } else {
                            beizhu.setVisibility(View.GONE);
                        }


                        // Deposit and service fee are shown as plain amounts, coupon and gold coin
                        // values with a leading minus, all with a fixed ¥ regardless of
                        // dataEntity.sign.
                        dingjin.setText("¥" + dataEntity.deposit);
                        daijinquan.setText("-¥" + dataEntity.coupon_price);
                        fuwufei.setText("¥" + dataEntity.service_amount);
                        gold.setText("-¥" + dataEntity.goldcoin_number);
                        date_commit.setText(dataEntity.createtime);

                        // The unit price uses the reply's own currency sign, falling back to
                        // roomamount when price is empty.
                        if (!TextUtils.isEmpty(dataEntity.price)) {
                            price.setText(dataEntity.sign + dataEntity.price);
                        } else {
                            price.setText(dataEntity.sign + dataEntity.roomamount);
                        }

                        // Type "8" shows the title as the name, hides the address and price
                        // breakdown, and rewrites the price with a lease unit: sign "¥", price
                        // "1200" and lease_unit "3" give "¥1200/" followed by the month string.
                        if (TextUtils.equals(orderType, "8")) {
                            name.setText(dataEntity.title);
                            address.setVisibility(View.GONE);
                            priceDetailLayout.setVisibility(View.GONE);
                            HashMap<String, String> leaseUnits = new HashMap<>();
                            leaseUnits.put("3", getString(R.string.month));
                            leaseUnits.put("2", getString(R.string.week));
                            leaseUnits.put("1", getString(R.string.day));
                            price.setText(dataEntity.sign + dataEntity.price + "/" + leaseUnits.get(dataEntity.lease_unit));
                        }

                        // A price change is shown only when both the old and new prices are
                        // non-empty: the new price in red in changePrice, the old one struck
                        // through in black in dingdanprice, and the gai label made visible.
                        if (dataEntity.change_price != null && !TextUtils.isEmpty(dataEntity.change_price.from_price) && !TextUtils.isEmpty(dataEntity.change_price.to_price)) {
                            changePrice.setVisibility(View.VISIBLE);
                            changePrice.setText("¥" + dataEntity.change_price.to_price);
                            changePrice.setTextColor(getResources().getColor(R.color.red));
                            dingdanprice.setTextColor(getResources().getColor(R.color.black));
                            dingdanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            dingdanprice.setText("¥" + dataEntity.change_price.from_price);
                            gai.setVisibility(View.VISIBLE);
                        }
                        //重置
                        zhifubtn.setVisibility(View.GONE);
                        // Hiding all four action views first means a repeated load after a status
                        // change cannot leave a button from the earlier status visible.
                        tuikuan.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        //状态
                        if (TextUtils.equals(dataEntity.status, "1")) {
                            // Statuses "1" and "6" offer cancel and pay, "2" and "5" refund, "4",
                            // "7" and "9" delete, and "3" or any other value none of them.
                            cancel.setVisibility(View.VISIBLE);
                            zhifubtn.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(dataEntity.status, "2")) {
                            tuikuan.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(dataEntity.status, "3")) {
                            // 此状态不显示任何操作按钮
                        } else if (TextUtils.equals(dataEntity.status, "4")) {
                            delete.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(dataEntity.status, "5")) {
                            tuikuan.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(dataEntity.status, "6")) {
                            zhifubtn.setVisibility(View.VISIBLE);
                            cancel.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(dataEntity.status, "7")) {
                            delete.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(dataEntity.status, "9")) {
                            delete.setVisibility(View.VISIBLE);
                        }

                        // The service button is wired only after a successful load, so test2 can
                        // read dataEntity.
                        rightBtn.setOnClickListener(MeDingDanXQActivity.this);
                        rightBtn.setVisibility(View.VISIBLE);


                        // Returns the scroll view to the top so a reload does not keep an old
                        // scroll position.
                        scrollView1.scrollTo(0, 0);


                        showData(1);

                    } else {

                        // A non-zero code shows the server's message and leaves the views from any
                        // earlier load unchanged.
                        ToastFactory.showToast(mContext, mData.message);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures hand the caller's state to showNetError, as delOrder and
                // cancelOrder also do.
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                showNetError(mState);

            }
        }));
    }


    /**
     * Holds the first route of the last successful directions reply; it is assigned only in
     * getRoute's callback and passed straight to drawRoute.
     */
    private DirectionsRoute currentRoute = null;

    /**
     * Decodes the route geometry as an encoded polyline with precision 5 and draws it as one line
     * of width 5; Position holds longitude and latitude, and each point is rebuilt in LatLng's
     * latitude-first order. It relies on mapboxMap being set, which holds because its only caller
     * runs after onMapReady.
     */
    private void drawRoute(DirectionsRoute route) {
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 5);
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(
                    coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude());
        }
        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#3887be"))
                .width(5));
    }

    /**
     * 起始点获取路线
     */
    private void getRoute(Position origin, Position destination) throws ServicesException {

        // The list order makes origin the start and destination the end of the request; the call
        // runs asynchronously, so the route line appears some time after the markers.
        ArrayList<Position> positions = new ArrayList<>();
        positions.add(origin); positions.add(destination);

        MapboxDirections client = new MapboxDirections.Builder()
                .setAccessToken(mApplication.mapbox_access_token)
                .setCoordinates(positions)
                .setProfile("driving")
                .setSteps(true)
                .build();

        // Only the first route is drawn; an empty or missing body draws nothing, and onFailure
        // does nothing, so the map stays without a line.
        client.enqueueCall(new retrofit2.Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, retrofit2.Response<DirectionsResponse> response) {
                List<DirectionsRoute> directionsRoutes = response.body() == null ? null : response.body().getRoutes();

                if (directionsRoutes != null && directionsRoutes.size() > 0){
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
     * 初始化周边信息地图：计算房源与学校坐标及地图中心点，设置点击事件并添加标记和路线
     */
    private void invokeInitNeighborhoodMap() {
        // The map caption repeats the order's address.
        mapAddress.setText(dataEntity.address);

        JWDBean mJwdBean = new JWDBean();
        try {
            // posx is taken as latitude and posy as longitude. If either fails to parse, both fall
            // back to 0.
            mJwdBean.posx = Double.parseDouble(mData.data.posx);//lat纬度
            mJwdBean.posy = Double.parseDouble(mData.data.posy);//lng经度
        } catch (Exception e) {
            e.printStackTrace();
            mJwdBean.posx = 0d;
            mJwdBean.posy = 0d;
        }


        // 房源经纬度点坐标
        addressLatlng = Position.fromCoordinates(mJwdBean.posy, mJwdBean.posx);
        // Position.fromCoordinates above takes longitude first, so posx "51.5" and posy "-0.12"
        // give latitude 51.5 and longitude -0.12. A school point is computed only for types other
        // than "8"; for "8" this method leaves schoolLatlng as it was.
        if (!TextUtils.equals(orderType, "8")) {
            // 学校经纬度
            try {
                // The school follows the same convention, schoolposy as longitude and schoolposx
                // as latitude; the centroid is the plain average, so house (51.50, -0.12) and
                // school (51.52, -0.10) centre the map on (51.51, -0.11).
                schoolLatlng = Position.fromCoordinates(Double.parseDouble(dataEntity.schoolposy), Double.parseDouble(dataEntity.schoolposx));
                // 计算中心（方便地图 Zoom）
                centroid = new LatLng((addressLatlng.getLatitude() + schoolLatlng.getLatitude()) / 2, (addressLatlng.getLongitude() + schoolLatlng.getLongitude()) / 2);
            } catch (Exception e) {
                e.printStackTrace();
                // A school coordinate that fails to parse drops the school altogether, and the map
                // centres on the house alone.
                schoolLatlng = null;
                centroid = new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude());
            }
        } else {
            centroid = new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude());
        }

        // 初始化周边地图
        placeholderNeighborhoodMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The full map screen gets the house as "object" and, only when a school is known, the
        // school as "object1", each with its name as both title and content.
        zhoubianMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MapJuliActivity.class);
                PointInfo roomPoint = new PointInfo();
                roomPoint.lat = addressLatlng.getLatitude();
                roomPoint.lng = addressLatlng.getLongitude();
                roomPoint.title = dataEntity.housename;
                roomPoint.content = dataEntity.housename;
                PointInfo schoolPoint = new PointInfo();
                if (!TextUtils.equals(orderType, "8") && schoolLatlng != null) {
                    schoolPoint.lat = schoolLatlng.getLatitude();
                    schoolPoint.lng = schoolLatlng.getLongitude();
                    schoolPoint.title = dataEntity.schoolname;
                    schoolPoint.content = dataEntity.schoolname;
                    intent.putExtra("object1", schoolPoint);
                }
                intent.putExtra("object", roomPoint);
                startActivity(intent);
            }
        });

        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the house to the application's navigation helper as a "latitude,longitude"
                // string such as "51.5,-0.12".
                mApplication.googleNavigation(mActivity, addressLatlng.getLatitude() + "," + addressLatlng.getLongitude());
            }
        });


        // Camera, markers and route are set up only once the map is ready, which is also where
        // mapboxMap is first assigned for drawRoute.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap map) {
                mapboxMap = map;
                mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");

                IconFactory iconFactory = IconFactory.getInstance(mActivity);
                Drawable iconhouseDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_house);
                Icon map_house = iconFactory.fromDrawable(iconhouseDrawable);
                Drawable iconschoolDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_school);
                Icon map_school = iconFactory.fromDrawable(iconschoolDrawable);

                // With a school, both markers are placed and a route is requested, centred on
                // their midpoint at zoom 10. addressLatlng and centroid are always set by the code
                // above, so the second branch covers exactly the missing-school case and centres
                // on the house.
                if (centroid != null && addressLatlng != null && schoolLatlng != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(centroid)
                            .zoom(10)
                            .build();
                    mapboxMap.moveCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition));

                    mapboxMap.addMarker(new MarkerOptions()
                            .icon(map_house)
                            .position(new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude())));
                    mapboxMap.addMarker(new MarkerOptions()
                            .icon(map_school)
                            .position(new LatLng(schoolLatlng.getLatitude(), schoolLatlng.getLongitude())));
                    try {
                        // A ServicesException from building the directions client is only logged,
                        // leaving the two markers without a line.
                        getRoute(addressLatlng, schoolLatlng);
                    } catch (ServicesException e) {
                        e.printStackTrace();
                    }
                } else if (addressLatlng != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(centroid)
                            .zoom(10)
                            .build();
                    mapboxMap.moveCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition));

                    mapboxMap.addMarker(new MarkerOptions()
                            .icon(map_house)
                            .position(new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude())));
                }

            }
        });
    }

    // 学校经纬度
    private Position schoolLatlng;

    @Override
    public void onClick(View view) {
        // Refund and pay open other screens, cancel and delete send requests, and rightBtn opens a
        // choice between phone and online consulting.
        if (tuikuan == view) {

            // The refund screen receives the same extras layout this screen reads: the order id as
            // "object" and the type as "object1".
            Intent intent = new Intent(mActivity, AboutTuiKuanActivity.class);//退款详情页面
            intent.putExtra("object", orderId);
            intent.putExtra("object1", orderType);
            startActivity(intent);

        } else if (cancel == view) {
            cancelOrder(0);
        } else if (rightBtn == view) {
            TwoChoiceDialog serviceDialog = new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {
                @Override
                public void test1() {
                    // 拨打电话
                    mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));

                }

                @Override
                public void test2() {
                    // 在线咨询
                    Map<String, String> userInfoExtra = new HashMap<>();
                    // The extras map uses Chinese keys for listing name, listing number, link,
                    // order number, listing type and source, and goes to the online support
                    // helper.
                    userInfoExtra.put("房源名称", dataEntity == null ? "" : dataEntity.housename);
                    userInfoExtra.put("房源编号", dataEntity == null ? "" : dataEntity.sku);
                    // The link depends on the reply's ordertype: "4" and "7" use the house page,
                    // "2" the apartment page, "6" the detail-new page, and other types send no
                    // link.
                    if (TextUtils.equals("4", dataEntity.ordertype) || TextUtils.equals("7", dataEntity.ordertype)) {
                        userInfoExtra.put("房源链接", "http://www.rental.example/houses/detail-house?hid=" + dataEntity.hid);
                    } else if (TextUtils.equals("2", dataEntity.ordertype)) {
                        userInfoExtra.put("房源链接", "http://www.rental.example/houses/detail-apartment?hid=" + dataEntity.hid);
                    } else if (TextUtils.equals("6", dataEntity.ordertype)) {
                        userInfoExtra.put("房源链接", "http://www.rental.example/houses/detail-new?hid=" + dataEntity.hid);
                    }
                    userInfoExtra.put("订单号", dataEntity.orderid);
                    // The listing type sent is the intent's orderType, while the link above
                    // follows the reply's ordertype.
                    userInfoExtra.put("房源类型", orderType);
                    userInfoExtra.put("来源", getString(R.string.order_detail));
                    mApplication.onlineSupportURL(userInfoExtra, mActivity);
                }
            }, getString(R.string.phone_consult), getString(R.string.online_consult));
            serviceDialog.show();
        } else if (delete == view) {
            delOrder(0);
        } else if (zhifubtn == view) {

            Intent intent = new Intent(mContext, ZhiFuDingJinActivity.class);
            // The payment screen gets a DingDan built from the intent's type and the loaded
            // amount, order id and pay id.
            DingDan mDan = new DingDan();
            mDan.orderType = orderType;
            mDan.amount = dataEntity.amount;
            mDan.orderId = dataEntity.orderid;
            mDan.payid = dataEntity.payid;
            intent.putExtra("object", mDan);
            startActivity(intent);
        }
    }

    /**
     * Sends a delete for the current orderId; on code 0 it closes this screen and posts
     * AddAndDelEvent on the default EventBus for any subscriber, and for any parsed reply it
     * toasts the server's message.
     */
    public void delOrder(final int mState) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/api3.7/index.php/wechatapp/House/delOrder", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                Gson gson = new Gson();
                BaseData mData = gson.fromJson(response.toString(), BaseData.class);

                try {

                    if (mData.code == 0) {

                        finish();
                        EventBus.getDefault().post(new AddAndDelEvent());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastFactory.showToast(mData.message);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(getString(R.string.network_error));
                showNetError(mState);

            }
        }));
    }

    /**
     * Same flow as delOrder against the cancelOrder endpoint: code 0 finishes this screen and
     * posts AddAndDelEvent, and the server's message is toasted either way.
     */
    public void cancelOrder(final int mState) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/api3.7/index.php/House/cancelOrder", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                Gson gson = new Gson();
                BaseData mData = gson.fromJson(response.toString(), BaseData.class);

                try {
                    if (mData.code == 0) {
                        finish();
                        EventBus.getDefault().post(new AddAndDelEvent());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ToastFactory.showToast(mData.message);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(getString(R.string.network_error));
                showNetError(mState);

            }
        }));
    }


    @Override
    public void initView() {
        pic = (ImageView) findViewById(R.id.pic);
        name = (TextView) findViewById(R.id.name);
        address = (TextView) findViewById(R.id.address);
        dingdanprice = (TextView) findViewById(R.id.dingdan_price);
        textView4 = (TextView) findViewById(R.id.textView4);
        dingdannum = (TextView) findViewById(R.id.dingdan_num);
        dingdantype = (TextView) findViewById(R.id.dingdan_type);
        textView8 = (TextView) findViewById(R.id.textView8);
        textView11 = (TextView) findViewById(R.id.textView11);
        scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
        priceDetailLayout = (LinearLayout) findViewById(R.id.price_detail_layout);
        btnGroup = findViewById(R.id.btnGroup);
        username = (TextView) findViewById(R.id.username);
        dingdan_zuqi = (TextView) findViewById(R.id.dingdan_zuqi);
        phone = (TextView) findViewById(R.id.phone);
        email = (TextView) findViewById(R.id.email);
        beizhu = (TextView) findViewById(R.id.beizhu);
        zhifubtn = (Button) findViewById(R.id.zhifu_btn);
        tuikuan = (TextView) findViewById(R.id.tuikuan);
        cancel = (TextView) findViewById(R.id.cancel);
        delete = (TextView) findViewById(R.id.delete);
        dingjin = (TextView) findViewById(R.id.dingjin);
        fuwufei = (TextView) findViewById(R.id.fuwufei);
        gold = (TextView) findViewById(R.id.gold);
        daijinquan = (TextView) findViewById(R.id.daijinquan);
        date_commit = (TextView) findViewById(R.id.date_commit);
        changePrice = (TextView) findViewById(R.id.changePrice);
        price = (TextView) findViewById(R.id.price);
        gai = (TextView) findViewById(R.id.gai);

        placeholderNeighborhoodMap = (ImageView) findViewById(R.id.placeholder_neighborhood_map);
        mapView = (MapView) findViewById(R.id.neighborhood_map);
        mapAddress = (TextView) findViewById(R.id.mapAddress);
        zhoubianMap = findViewById(R.id.zhoubianMap);
        navigation = findViewById(R.id.navigation);

        rightBtn = (ImageButton) findViewById(R.id.rightBtn);
        rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.service_online_icon));

        zhifubtn.setOnClickListener(this);
        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);
        tuikuan.setOnClickListener(this);

        // Uses the isShow value read so far; firstRequest applies it again after each load.
        btnGroup.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView is resumed first, then CheckFirstRequest(0) runs on every resume, not only
        // the first.
        mapView.onResume();
        CheckFirstRequest(0);

    }

    @Override
    public void onPause() {
        // onPause, onLowMemory, onDestroy and onSaveInstanceState each forward to mapView, so its
        // state follows the activity's lifecycle.
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

}
